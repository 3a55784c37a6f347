/*
 * Shows the user's friend list in a RecyclerView, with a header row leading to friend requests and
 * a letter side bar for jumping through the list. initData sends a friends request and a
 * read-record request together. onSuccess tells the two replies apart by the request's endpoint:
 * it sorts the friends by letter before giving them to the adapter, and puts the read record's
 * new-friend count on a red dot over the header row. Data is fetched again when the fragment
 * becomes visible, when the new-friend screen returns a result, and when a conversation-removal
 * event arrives on the main thread. Views are found by id through a per-fragment cache that is
 * emptied in onDestroyView.
 */
package io.rong.contactcard.ui.contacts;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.session.info.SessionType;
import app.chat.session.conversation.ConversationOpener;
import com.misavan.android.lib.kk_common_sdk.widget.RedDotView;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;
import com.misavan.android.lib.lib_mim_rong.rong.server.pinyin.SideBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.contactcard.R;
import io.rong.contactcard.config.bean.FriendListBean;
import io.rong.contactcard.config.bean.UserComparatorLetter;
import io.rong.contactcard.config.bean.UserSimpleBean;
import io.rong.contactcard.ui.contacts.adapter.FriendListAdapter;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;
import io.rong.contactcard.ui.contacts.bean.UserReadRecordBean;
import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ContactsFragment extends BaseFragment {
    /**
     * Property references for the three lazy members, filled in the static block. The getters read
     * indexes 0, 1 and 2 but take their value only from the Lazy delegate.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Maps a view id to the View found under this fragment's root. It is created on the first
     * lookup and cleared in onDestroyView, so views from a destroyed layout are not handed out
     * again.
     */
    private HashMap _$_findViewCache;
    /**
     * Null until initView or a friend reply sets it, and the getters throw an
     * uninitialized-property exception if it is read while null. After a friend reply it is the
     * same list the adapter shows, so a click position indexes both.
     */
    protected List<UserSimpleBean> mFriendList;
    /**
     * Set by initHeadView, which must run before initView adds the header to the adapter.
     */
    public View mHeadView;
    /**
     * Built on first use and then reused, so the RecyclerView and scrollToPosition share one
     * layout manager and its visible-row positions.
     */
    private final Lazy linearLayoutManager$delegate = LazyKt.lazy(new Function0() {
        public final LinearLayoutManager invoke() {
            return new LinearLayoutManager(ContactsFragment.this.mActivity);
        }
    });
    private final Lazy mFriendListAdapter$delegate = LazyKt.lazy(new Function0() {
        public final FriendListAdapter invoke() {
            return new FriendListAdapter(ContactsFragment.this.getActivity());
        }
    });
    /**
     * Request code for opening NewFriendListActivity. onActivityResult reloads all data when this
     * code comes back, whatever the result code is.
     */
    public static final int REQUEST_NEW_FRIEND = 60;
    /**
     * The red dot is built lazily with getMContext and anchored to the header's new-friends row in
     * initHeadView.
     */
    private final Lazy contactsDot$delegate = LazyKt.lazy(new Function0() {
        public final RedDotView invoke() {
            return new RedDotView(ContactsFragment.this.getMContext());
        }
    });
    public static final Companion Companion = new Companion();

    private final LinearLayoutManager getLinearLayoutManager() {
        Lazy delegate = this.linearLayoutManager$delegate;
        KProperty property = $$delegatedProperties[0];
        return (LinearLayoutManager)delegate.getValue();
    }

    protected final FriendListAdapter getMFriendListAdapter() {
        Lazy delegate = this.mFriendListAdapter$delegate;
        KProperty property = $$delegatedProperties[1];
        return (FriendListAdapter)delegate.getValue();
    }

    private final RedDotView getContactsDot() {
        Lazy delegate = this.contactsDot$delegate;
        KProperty property = $$delegatedProperties[2];
        return (RedDotView)delegate.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ((SideBar)this._$_findCachedViewById(R.id.sidebar_contacts)).setTextView((TextView)this._$_findCachedViewById(R.id.tv_side_tip));
        ((SideBar)this._$_findCachedViewById(R.id.sidebar_contacts)).setOnTouchingLetterChangedListener((SideBar.OnTouchingLetterChangedListener)(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public final void onTouchingLetterChanged(String s) {
                // The adapter returns the first row whose section matches the touched letter's
                // first character. A result of -1 means no friend is under that letter, so the
                // list does not scroll.
                int positionForSection = ContactsFragment.this.getMFriendListAdapter().getPositionForSection(s.charAt(0));
                if(positionForSection != -1) {
                    // Header rows sit above the friends, so the header count turns a friend index
                    // into a RecyclerView position; for example, friend index 5 with one header
                    // becomes position 6.
                    ContactsFragment.this.scrollToPosition(positionForSection + ContactsFragment.this.getMFriendListAdapter().getHeaderLayoutCount());
                }

            }
        }));
        // Starts with an empty list, so the search and click handlers have a list before the first
        // friend reply arrives.
        this.mFriendList = (List)(new ArrayList());
        // The header must exist before the adapter gets it below; without this call mHeadView is
        // null and the check throws.
        this.initHeadView();
        RecyclerView contactsView = (RecyclerView)this._$_findCachedViewById(R.id.rv_contacts);
        Intrinsics.checkExpressionValueIsNotNull(contactsView, "rv_contacts");
        contactsView.setLayoutManager((RecyclerView.LayoutManager)this.getLinearLayoutManager());
        BaseQuickAdapter adapter = (BaseQuickAdapter)this.getMFriendListAdapter();
        View headView = this.mHeadView;
        if(headView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeadView");
        }

        adapter.addHeaderView(headView);
        // Keeps the header visible while the empty view is shown, with no footer, so the
        // new-friends row stays reachable when the user has no friends.
        this.getMFriendListAdapter().setHeaderFooterEmpty(true, false);
        this.getMFriendListAdapter().setEmptyView(this.getString(R.string.empty_friend), R.drawable.empty_friends_icon, (RecyclerView)this._$_findCachedViewById(R.id.rv_contacts));
        this.getMFriendListAdapter().setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from mFriendList by position and opens a one-to-one conversation
                // using that friend's user id and login name.
                UserSimpleBean friend = (UserSimpleBean)ContactsFragment.this.getMFriendList().get(position);
                ConversationOpener.open(ContactsFragment.this.getContext(), SessionType.Sole, friend.getUserId(), friend.getLoginName());
            }
        }));
        RecyclerView listView = (RecyclerView)this._$_findCachedViewById(R.id.rv_contacts);
        Intrinsics.checkExpressionValueIsNotNull(listView, "rv_contacts");
        listView.setAdapter(this.getMFriendListAdapter());
    }

    public final void startContactsSearch() {
        Intent intent = new Intent(this.mActivity, SearchContactsFriendActivity.class);
        // The whole current list goes to the search screen as a parcelable extra under
        // "friend_list", so the search screen works on the friends already loaded here.
        List friendList = this.mFriendList;
        if(friendList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFriendList");
        }

        ArrayList friends = (ArrayList)friendList;
        this.startActivity(intent.putParcelableArrayListExtra("friend_list", friends));
    }

    protected final List<UserSimpleBean> getMFriendList() {
        List<UserSimpleBean> friendList = this.mFriendList;
        if(friendList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFriendList");
        }

        return friendList;
    }

    /**
     * Rejects null with an exception, so mFriendList is never null after this call.
     */
    protected final void setMFriendList(List<UserSimpleBean> mFriendList) {
        Intrinsics.checkParameterIsNotNull(mFriendList, "<set-?>");
        this.mFriendList = mFriendList;
    }

    public final View getMHeadView() {
        View headView = this.mHeadView;
        if(headView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeadView");
        }

        return headView;
    }

    public final void setMHeadView(View mHeadView) {
        Intrinsics.checkParameterIsNotNull(mHeadView, "<set-?>");
        this.mHeadView = mHeadView;
    }

    public void initHeadView() {
        // Inflated with no parent because the adapter, not this method, attaches it as a header.
        View headView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_contact_list_header, (ViewGroup)null);
        Intrinsics.checkExpressionValueIsNotNull(headView, "LayoutInflater.from(acti…ontact_list_header, null)");
        this.mHeadView = headView;
        // The red dot sits on the new-friends row; its count comes from the read-record reply in
        // onSuccess.
        this.getContactsDot().setTargetView((View)((ConstraintLayout)headView.findViewById(R.id.rl_new_friends)));
        this.getContactsDot().setMargin(0, 18, 40, 0);
        ((ConstraintLayout)headView.findViewById(R.id.rl_new_friends)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opened for a result, so returning from it reloads data through onActivityResult.
                // The badge is cleared at once because the user is now viewing the requests.
                ContactsFragment.this.startActivityForResult(new Intent(ContactsFragment.this.getActivity(), NewFriendListActivity.class), ContactsFragment.REQUEST_NEW_FRIEND);
                ContactsFragment.this.getContactsDot().setBadgeCount(0);
            }
        }));
    }

    @Override
    protected void initData() {
        // Both requests go out in one sendAll, and each reply is handled on its own in onSuccess.
        // This can run many times: on visibility, after the new-friend screen returns, and on
        // conversation-removal events.
        ArrayList requests = new ArrayList();
        HttpRequest friendRequest = new HttpRequest(ContactsEnum.USER_FRIEND_QUERY, true);
        friendRequest.setType(FriendListBean.class);
        requests.add((BaseRequest)friendRequest);
        HttpRequest readRecordRequest = new HttpRequest(ContactsEnum.USER_READ_RECORD_QUERY, true);
        readRecordRequest.setType(UserReadRecordBean.class);
        requests.add((BaseRequest)readRecordRequest);
        this.getMHttpHelper().sendAll(requests);
    }

    /**
     * Stores the reply's user list as mFriendList. onSuccess sorts and shows mFriendList right
     * after this call, so an override must leave the field set.
     */
    public void initFriendList(FriendListBean result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        List<UserSimpleBean> userSimpleList = result.getUserSimpleList();
        Intrinsics.checkExpressionValueIsNotNull(userSimpleList, "result.userSimpleList");
        this.mFriendList = userSimpleList;
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(result, "result");
        Object endpoint = request.getEndpoint();
        // A reply whose result type does not match its endpoint is dropped without any change to
        // the screen.
        if(endpoint == ContactsEnum.USER_FRIEND_QUERY) {
            if(result instanceof FriendListBean) {
                this.initFriendList((FriendListBean)result);
                // Sorts in place before the list reaches the adapter, so adapter rows and the
                // section lookups used by the side bar follow letter order.
                Collections.sort(this.mFriendList, new UserComparatorLetter());
                SideBar sideBar = (SideBar)this._$_findCachedViewById(R.id.sidebar_contacts);
                Intrinsics.checkExpressionValueIsNotNull(sideBar, "sidebar_contacts");
                // The side bar is shown here, once a friend reply has been handled.
                sideBar.setVisibility(View.VISIBLE);
                BaseQuickAdapter adapter = (BaseQuickAdapter)this.getMFriendListAdapter();
                List friendList = this.mFriendList;
                if(friendList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFriendList");
                }

                adapter.setNewData(friendList);
            }
        } else if(endpoint == ContactsEnum.USER_READ_RECORD_QUERY && result instanceof UserReadRecordBean) {
            // The count from the reply replaces whatever badge the dot showed before.
            this.getContactsDot().setBadgeCount(((UserReadRecordBean)result).getNewFriendCount());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views from the destroyed layout, so a recreated view is looked up fresh.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == REQUEST_NEW_FRIEND) {
            this.initData();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread when a conversation is removed; it fetches both lists
     * again.
     */
    public final void onEventMainThread(Event.ConversationRemoveEvent removeEvent) {
        Intrinsics.checkParameterIsNotNull(removeEvent, "removeEvent");
        this.initData();
    }

    /**
     * Brings position n into view. If n is at or above the first visible row, or below the last,
     * RecyclerView.scrollToPosition is used. Otherwise the row is already on screen and is found
     * by its offset from the first visible row: with rows 3 to 10 visible and n = 7, child 7 − 3 =
     * 4 is measured, and the list scrolls by that child's top.
     */
    private final void scrollToPosition(int n) {
        int firstItem = this.getLinearLayoutManager().findFirstVisibleItemPosition();
        int lastItem = this.getLinearLayoutManager().findLastVisibleItemPosition();
        if(n <= firstItem || n > lastItem) {
            ((RecyclerView)this._$_findCachedViewById(R.id.rv_contacts)).scrollToPosition(n);
        } else {
            // the target is already visible: scroll it up to the top
            View child = ((RecyclerView)this._$_findCachedViewById(R.id.rv_contacts)).getChildAt(n - firstItem);
            Intrinsics.checkExpressionValueIsNotNull(child, "rv_contacts.getChildAt(n - firstItem)");
            int top = child.getTop();
            ((RecyclerView)this._$_findCachedViewById(R.id.rv_contacts)).scrollBy(0, top);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Fetches data again each time the fragment becomes visible to the user.
            this.initData();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created on first use. On a miss, the view is searched under getView(); if
        // there is no root view yet, null is returned and nothing is cached.
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null found here is stored as null, which reads as a miss, so the next call
            // searches again.
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    static {
        // The order here must match the indexes 0, 1 and 2 used by the three getters.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactsFragment.class), "linearLayoutManager", "getLinearLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactsFragment.class), "mFriendListAdapter", "getMFriendListAdapter()Lio/rong/contactcard/ui/contacts/adapter/FriendListAdapter;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactsFragment.class), "contactsDot", "getContactsDot()Lcom/misavan/android/lib/kk_common_sdk/widget/RedDotView;"))};
        $$delegatedProperties = properties;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
