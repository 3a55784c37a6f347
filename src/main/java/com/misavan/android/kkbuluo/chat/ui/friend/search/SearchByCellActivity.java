/*
 * Looks a user up by the phone number typed and opens that user's page. The title bar's right
 * button reads the field and refuses an empty entry with a toast; otherwise it sends the lookup.
 * onSuccess takes the user id from the result and routes to the chat page with type USER.
 */
package com.misavan.android.kkbuluo.chat.ui.friend.search;

import android.view.View;
import android.widget.EditText;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.friend.bean.FriendUrlEnum;
import com.misavan.android.kkbuluo.chat.ui.recommend.bean.UserSimpleBean;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

/**
 * Add a friend: the user with the phone number typed is looked up and their page opened, where
 * the friend request is made.
 */
public class SearchByCellActivity extends BaseCommonActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_by_cell;
    }

    @Override
    protected void initView() {
        setTitleWithRight(R.string.add_friend, R.string.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty and nothing is sent.
                String cell = ((EditText) findViewById(R.id.et_search_cell)).getText().toString().trim();
                if (cell.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                HttpRequest request = new HttpRequest(FriendUrlEnum.USER_QUERY_BY_CELL, true);
                request.setType(UserSimpleBean.class);
                request.addParam("cell", cell);
                mHttpHelper.send(request);
            }
        });
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Casts without a type check. This relies on the lookup being the only request this screen
        // sends, with its type set to UserSimpleBean.
        ChatNavigator.routeToChatPage(this, ((UserSimpleBean) result).getUserId(), "USER");
    }
}
