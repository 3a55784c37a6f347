/*
 * Extends Rong's ConversationFragment with an input menu built from a server reply. initFragment
 * parses the type and target id from the uri, then queries GUILD_GROUP_MENU_QUERY for "K_" guild
 * ids and for GROUP conversations. onSuccess turns the reply into menus on the RongExtensionEx. It
 * also shows a dialog when the guild is out of service, or starts GuildChatDetailActivity when
 * openGuildChat set pendingGuildChat. When the reply has no menus or the request fails,
 * showDefaultMenu installs one title entry whose click goes to a guild or group page. The menus
 * field keeps the reply beans in the order they were added, so onMenuClick can map the extension's
 * indexes back to them.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupMenuBean;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.lib_mim_rong.ui.widget.RongExtensionEx;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.android.library.dialog.DialogUtils;

import io.rong.contactcard.config.MineUrlEnum;
import io.rong.imkit.InputMenu;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class GuildConversationFragment extends ConversationFragment implements ResultListener {

    /**
     * Delivers replies to this fragment's onSuccess and onFailed. It is cancelled in onDetach.
     */
    private WrapperHttpHelper requestSender = new WrapperHttpHelper(this);

    private RongExtensionEx extension;
    private ListView messageList;

    /**
     * Empty until initFragment replaces it with the uri's targetId.
     */
    private String targetId = "";
    private Conversation.ConversationType conversationType;

    /**
     * Each bean becomes an InputMenu whose submenu titles are its children's names, in the same
     * order. This keeps onMenuClick's menuIndex and submenuIndex valid as list indexes into menus.
     * Returns without storing anything when menus is null or onCreateView has not yet set
     * extension.
     */
    protected void setMenuList(List<GroupMenuBean.MenusBean> menus) {

        List<InputMenu> inputMenus = new ArrayList<>();

        if (menus == null || extension == null) {
            return;
        }

        this.menus = menus;
        for (GroupMenuBean.MenusBean menusBean : menus) {

            InputMenu inputMenu = new InputMenu();
            inputMenu.title = menusBean.getName();
            inputMenu.subMenuList = new ArrayList<>();
            for (GroupMenuBean.MenusBean.ChildrenBean childrenBean : menusBean.getChildren()) {

                inputMenu.subMenuList.add(childrenBean.getName());
            }
            inputMenus.add(inputMenu);
        }
        extension.setInputMenu(inputMenus, true);


    }

    /**
     * Requires extension to be set by onCreateView. The single entry has no submenu, and its click
     * goes through the rc_menu_title view straight to handleMenuClick, bypassing onMenuClick.
     */
    protected void setSingleMenu(String title){
        List<InputMenu> inputMenus = new ArrayList<>();
        InputMenu inputMenu = new InputMenu();
        inputMenu.title = title;
        inputMenus.add(inputMenu);
        extension.setInputMenu(inputMenus, true);
        extension.findViewById(R.id.rc_menu_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMenuClick();
            }
        });
    }
    /**
     * For a PRIVATE id "K_42", routes to the guild index with id "42". Other private ids open a
     * plain chat. GROUP routes with the unchanged id, and other types do nothing.
     */
    private void handleMenuClick() {
        switch (conversationType) {
            case PRIVATE:
                if (targetId.startsWith("K_")) {
                    ChatNavigator.routeToChatPage(this.getContext(), targetId.replace("K_", ""), "GUILD_INDEX");
                } else {
                    ChatNavigator.openChat(this.getContext(), targetId);
                }
                break;
            case GROUP:
                ChatNavigator.routeToChatPage(this.getContext(), targetId, " TRIBE_CHANNEL");
                break;
        }
    }

    private List<GroupMenuBean.MenusBean> menus;

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
        if (uri != null) {

            targetId = uri.getQueryParameter("targetId");
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            //"K_"前缀的会话为公会号
            if (targetId.startsWith("K_")) {
                HttpRequest request = new HttpRequest(MineUrlEnum.GUILD_GROUP_MENU_QUERY, true);
                request.addField("extId", targetId.replace("K_", ""));
                request.addField("extIdType", "GUILD");
                request.setType(GroupMenuBean.class);
                requestSender.send(request);
            }
            // Checked separately from the K_ test, so a K_ id in a GROUP conversation sends two
            // queries.
            if(conversationType==Conversation.ConversationType.GROUP){
                HttpRequest request = new HttpRequest(MineUrlEnum.GUILD_GROUP_MENU_QUERY, true);
                request.addField("extId",targetId);
                request.addField("extIdType","GROUP");
                request.setType(GroupMenuBean.class);
                requestSender.send(request);
            }
        }
    }

    /**
     * Sets the flag before sending, so onSuccess opens the detail screen if the reply is not out
     * of service. The flag is cleared only there, so after a failure it stays set for the next
     * successful reply.
     */
    public void openGuildChat() {

        pendingGuildChat = true;
        HttpRequest request = new HttpRequest(MineUrlEnum.GUILD_GROUP_MENU_QUERY, true);
        request.addField("extId", targetId.replace("K_", ""));
        request.addField("extIdType", "GUILD");
        request.setType(GroupMenuBean.class);
        requestSender.send(request);
    }

    public boolean pendingGuildChat = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        extension = (RongExtensionEx) view.findViewById(R.id.rc_extension);
        // The message ListView is nested inside rc_layout_msg_list and is looked up through that
        // container.
        messageList = (ListView) findViewById(findViewById(view, R.id.rc_layout_msg_list), R.id.rc_list);
        return view;
    }

    @Override
    public boolean showMoreClickItem() {
        return true;
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
        // Only when the extension board is not expanded, waits 100 ms and then scrolls the message
        // list to its end, so the newest messages stay in view.
        if (!extension.isExtensionExpanded()) {
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.requestFocusFromTouch();
                    messageList.setSelection(messageList.getCount());
                }
            }, 100);
        }
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        // Same delayed scroll to the end as for the emoticon toggle.
        if (!extension.isExtensionExpanded()) {
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.requestFocusFromTouch();
                    messageList.setSelection(messageList.getCount());
                }
            }, 100);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        requestSender.cancel();
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        if (request.getEndpoint() == MineUrlEnum.GUILD_GROUP_MENU_QUERY && result instanceof GroupMenuBean) {

            GroupMenuBean menu = (GroupMenuBean) result;


            // The menus are applied before the out-of-service and pending checks, so they are
            // installed in both cases.
            this.setMenuList(menu.getMenus());

            if (menu.isGuildOutOfService()) {
                DialogUtils.showTitledDialog(getActivity(), "返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                }, "该公会号涉嫌违规，暂时被停用，相关人员正在处理中")
                        .show();
            } else if (pendingGuildChat) {
                pendingGuildChat = false;
                Intent intent = new Intent(getActivity(), GuildChatDetailActivity.class);
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("TargetId", targetId);
                // Uses the same request code 500 as ConversationActivity's detail screens.
                // requireNonNull throws if the fragment has no activity when the reply arrives.
                Objects.requireNonNull(getActivity()).startActivityForResult(intent, 500);
            }
            // Runs after the dialog or detail launch above. An empty or missing menu list falls
            // back to the single-entry menu.
            if (menu.getMenus() == null || menu.getMenus().isEmpty()) {
                showDefaultMenu();
            }
        }

    }

    @Override
    public void onFailed(BaseRequest request, JSONObject o, boolean noNetwork) throws Exception {

        // Any failure of the menu query also falls back to the single-entry menu.
        if (request.getEndpoint() == MineUrlEnum.GUILD_GROUP_MENU_QUERY) {
            showDefaultMenu();
        }
    }

    /**
     * A K_ id gets the guild label. A GROUP conversation then gets the group label, set after any
     * guild one, and calls change2Input on the extension.
     */
    private void showDefaultMenu(){
        if(targetId.startsWith("K_")){
            setSingleMenu("公会号主页");
        }
        if(conversationType==Conversation.ConversationType.GROUP){
            setSingleMenu("群主页");
            extension.change2Input();
        }
    }

    @Override
    public void onShowAnnounceView(String content, String url) {

        // Announcements are ignored while announceListener is null.
        if (announceListener != null) {
            announceListener.showAnnounce(content, url);
        }
    }

    private AnnounceListener announceListener;

    public interface AnnounceListener {
        void showAnnounce(String content, String url);
    }



    @Override
    public void onWarningDialog(String msg) {
        // Warning dialogs are suppressed only for uris whose last segment is exactly "chatroom".
        if (!this.getUri().getLastPathSegment().equals("chatroom")) {
            super.onWarningDialog(msg);
        }
    }

    @Override
    public void onMenuClick(int menuIndex, int submenuIndex) {
        // Returns while no menu reply has been stored, such as when showDefaultMenu built the
        // menu.
        if (menus == null) {
            return;
        }
        GroupMenuBean.MenusBean menus = this.menus.get(menuIndex);
        // A negative submenuIndex means the top-level entry was clicked; for (1, 0), the first
        // child of the second menu is used. URL-type entries open /app/webActivity with their url,
        // and any other type falls through to handleMenuClick.
        if (submenuIndex >= 0) {
            GroupMenuBean.MenusBean.ChildrenBean childMenu = menus.getChildren().get(submenuIndex);
            //url类型的menu直接跳转
            if (childMenu.getMenuType().equals("URL")) {
                String url = childMenu.getUrl();
                ARouter.getInstance().build("/app/webActivity").withString("web_url", url).navigation();
                return;
            }
        } else {
            //url类型的menu直接跳转
            if (menus.getMenuType().equals("URL")) {
                String url = menus.getUrl();
                ARouter.getInstance().build("/app/webActivity").withString("web_url", url).navigation();
                return;
            }
        }
        handleMenuClick();
    }
}
