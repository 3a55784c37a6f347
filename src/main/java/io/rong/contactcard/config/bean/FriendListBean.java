/*
 * Response model exposing a list of UserSimpleBean entries through a getter with no setter.
 */
package io.rong.contactcard.config.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

public class FriendListBean extends BaseResponse {

    private List<UserSimpleBean> userSimpleList;

    public List<UserSimpleBean> getUserSimpleList() {
        return userSimpleList;
    }

}
