/*
 * A multi-choice list of people for building or changing a group. initView picks the source from
 * the isDeleteGroupMember extra: the group's members when removing, and the user's friends
 * otherwise. onSuccess turns either result into Friend objects kept in people, in step with the
 * names in the adapter. The confirm button collects the checked rows into picked. Depending on the
 * extras, it then either returns them at once or first sends a remove or invite request and
 * returns them when that request succeeds.
 */
package com.misavan.android.kkbuluo.chat.ui.friend;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend;

import java.util.ArrayList;
import java.util.List;

import io.rong.contactcard.config.GroupMemberBean;
import io.rong.contactcard.config.GroupUrlEnum;
import io.rong.contactcard.config.bean.FriendListBean;
import io.rong.contactcard.config.bean.UserSimpleBean;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;

/**
 * Picks friends for a new group (extra createGroup; answers "GroupMember"), friends to invite into
 * group GroupId (isAddGroupMember; answers "newAddMember") or members to remove from it
 * (isDeleteGroupMember; answers "deleteMember"). Invites and removals are sent before answering.
 */
public class SelectFriendsActivity extends BaseCommonActivity {
    /**
     * Holds the same entries in the same order as the adapter's names, so a checked row position
     * indexes straight into this list. show() is the only place that adds to either.
     */
    private final List<Friend> people = new ArrayList<>();
    /**
     * Rebuilt on every confirm and put into the result intent by answer(). It is declared as
     * ArrayList, so putExtra resolves to its Serializable overload.
     */
    private final ArrayList<Friend> picked = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private boolean deleting;
    private String groupId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void initView() {
        deleting = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        groupId = getIntent().getStringExtra("GroupId");
        listView = (ListView) findViewById(R.id.lv_select_friends);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        listView.setAdapter(adapter);
        setTitleWithRight(R.string.rc_item_create_group, R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        HttpRequest request;
        // Removal picks from the group's own members and needs the group id. Creating or adding
        // picks from the friend list, which takes no group id.
        if (deleting) {
            request = new HttpRequest(GroupUrlEnum.GROUP_MEMBER_QUERY, true);
            request.setType(GroupMemberBean.class);
            request.addField("groupId", groupId);
        } else {
            request = new HttpRequest(ContactsEnum.USER_FRIEND_QUERY, true);
            request.setType(FriendListBean.class);
        }
        mHttpHelper.send(request);
    }

    private void confirm() {
        picked.clear();
        List<String> ids = new ArrayList<>();
        // Positions missing from the array read as false, so a row never touched counts as
        // unchecked.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Loops over people rather than the adapter, relying on the two holding the same order.
        for (int i = 0; i < people.size(); i++) {
            if (checked.get(i)) {
                picked.add(people.get(i));
                ids.add(people.get(i).getUserId());
            }
        }
        // Creating a group sends no request here; the picked people go back under GroupMember even
        // when none were checked.
        if (getIntent().getBooleanExtra("createGroup", false)) {
            answer("GroupMember");
            return;
        }
        // With nothing checked there is nothing to invite or remove, so the screen closes without
        // setting a result.
        if (ids.isEmpty()) {
            finish();
            return;
        }
        // Both actions use the same request shape; only the endpoint differs, chosen by the
        // deleting flag read in initView.
        HttpRequest request = new HttpRequest(deleting ? GroupUrlEnum.GROUP_USER_REMOVE : GroupUrlEnum.GROUP_USER_INVITE_JOIN, true);
        request.addField("groupId", groupId);
        request.addField("userIdList", ids);
        mHttpHelper.send(request);
    }

    private void answer(String key) {
        setResult(RESULT_OK, new Intent().putExtra(key, picked));
        finish();
    }

    /**
     * The two queries are told apart by result type. The remove and invite requests set no result
     * type, so they are told apart by endpoint.
     */
    @Override
    public void onSuccess(BaseRequest request, Object result) {
        if (result instanceof FriendListBean) {
            for (UserSimpleBean user : ((FriendListBean) result).getUserSimpleList()) {
                show(new Friend(user.getUserId(), user.getLoginName(), Uri.parse(user.getUserLogoUrl())));
            }
        } else if (result instanceof GroupMemberBean) {
            for (GroupMemberBean.GroupUserSimplesBean user : ((GroupMemberBean) result).getGroupUserSimples()) {
                // Skips the member whose id equals ViewUtilsKt.getUserId(). For example, members
                // A, B and that id give rows for A and B only.
                if (!user.getUserId().equals(ViewUtilsKt.getUserId())) {
                    show(new Friend(user.getUserId(), user.getLoginName(), Uri.parse(user.getUserLogoUrl())));
                }
            }
        } else if (request.getEndpoint() == GroupUrlEnum.GROUP_USER_REMOVE) {
            answer("deleteMember");
        } else if (request.getEndpoint() == GroupUrlEnum.GROUP_USER_INVITE_JOIN) {
            answer("newAddMember");
        }
    }

    /**
     * Adds to both lists together, keeping row positions and people indexes aligned.
     */
    private void show(Friend friend) {
        people.add(friend);
        adapter.add(friend.getName());
    }
}
