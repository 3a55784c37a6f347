/*
 * Lists the login names of every member of one group. initView creates an empty list adapter first
 * and then sends the member query, using the group id from the targetId extra. onSuccess appends
 * each member's login name to that adapter, which updates the list.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import io.rong.contactcard.config.GroupMemberBean;
import io.rong.contactcard.config.GroupUrlEnum;

/**
 * Every member of the group named by the extra targetId.
 */
public class TotalGroupMemberActivity extends BaseCommonActivity {
    /**
     * Created in initView before the request is sent, so it always exists by the time onSuccess
     * adds names to it.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void initView() {
        setTitle(R.string.group_members);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_select_friends)).setAdapter(adapter);
        HttpRequest request = new HttpRequest(GroupUrlEnum.GROUP_MEMBER_QUERY, true);
        request.setType(GroupMemberBean.class);
        request.addField("groupId", getIntent().getStringExtra("targetId"));
        mHttpHelper.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Results of any other type are ignored. Names are appended in the order the member list
        // holds them, with no check for repeats.
        if (result instanceof GroupMemberBean) {
            for (GroupMemberBean.GroupUserSimplesBean user : ((GroupMemberBean) result).getGroupUserSimples()) {
                adapter.add(user.getLoginName());
            }
        }
    }
}
