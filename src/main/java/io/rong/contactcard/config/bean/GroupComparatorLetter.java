/*
 * Orders GroupBean objects by the initial that InitialHelper derives from each group name,
 * comparing the initials as strings.
 */
package io.rong.contactcard.config.bean;

import com.android.library.util.InitialHelper;

import java.util.Comparator;

public final class GroupComparatorLetter implements Comparator<GroupBean> {

    @Override
    public int compare(GroupBean o1, GroupBean o2) {
        // Returns 0 (equal) when either bean or either initial is null, so such groups keep their
        // relative order under a stable sort.
        int result = 0;
        if (o1 != null && o2 != null) {
            String l1 = InitialHelper.getInitial(o1.getGroupName());
            String l2 = InitialHelper.getInitial(o2.getGroupName());
            if (l1 != null && l2 != null) {
                result = l1.compareTo(l2);
            }
        }
        return result;
    }
}
