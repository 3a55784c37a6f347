/*
 * Users with the same initial compare as equal, so a stable sort such as Collections.sort keeps
 * them in their input order.
 */
package io.rong.contactcard.config.bean;

import com.android.library.util.InitialHelper;

import java.util.Comparator;

public final class UserComparatorLetter implements Comparator<UserSimpleBean> {

    @Override
    public int compare(UserSimpleBean o1, UserSimpleBean o2) {
        // Orders by the initial of the login name, as GroupComparatorLetter does for groups.
        return InitialHelper.getInitial(o1.getLoginName()).compareTo(InitialHelper.getInitial(o2.getLoginName()));
    }
}
