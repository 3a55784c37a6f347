/*
 * Builds one Rong contact-card extension module and registers it with RongExtensionManager. The
 * module combines a contact provider with six click listeners. The provider answers contact
 * requests by loading friends through UserInfoManager and adapting those asynchronous results to
 * the card callback, passing null on error. Each listener turns a tap on one card type into
 * navigation: a chat page, the dynamic detail screen, a web page through ARouter, or game detail.
 * The listeners are stateless singletons, while a new provider is created on each register() call,
 * which App makes only in the main process.
 */
package com.misavan.android.kkbuluo;

import android.content.Context;
import android.view.View;

import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend;
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity;

import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.contactcard.IContactCardInfoProvider;
import io.rong.contactcard.message.app.AppMessage;
import io.rong.contactcard.message.app.IAppClickListener;
import io.rong.contactcard.message.article.ArticleMessage;
import io.rong.contactcard.message.article.IArticleClickListener;
import io.rong.contactcard.message.contact.ContactMessage;
import io.rong.contactcard.message.contact.IContactCardClickListener;
import io.rong.contactcard.message.game.GameMessage;
import io.rong.contactcard.message.game.GamePartMessage;
import io.rong.contactcard.message.game.IGameClickListener;
import io.rong.contactcard.message.game.IGamePartClickListener;
import io.rong.contactcard.message.share.IShareCardClickListener;
import io.rong.contactcard.message.share.ShareMessage;
import io.rong.imkit.RongExtensionManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

public final class RongExtensionHolder {
   /**
    * Single entry point used by App; the private constructor keeps this the only instance.
    */
   public static final ExtensionRegistrar registrar = new ExtensionRegistrar();

   public static final class ExtensionRegistrar {
      private ExtensionRegistrar() {
      }

      public final void register() {
         // Each call registers a new module with a fresh provider but the same listener instances.
         RongExtensionManager.getInstance().registerExtensionModule(new ContactCardExtensionModule(new ContactCardInfoProvider(), ContactCardClickListener.instance, ShareCardClickListener.instance, AppClickListener.instance, ArticleClickListener.instance, GameClickListener.instance, GamePartClickListener.instance));
      }

      static final class ContactCardInfoProvider implements IContactCardInfoProvider {

         @Override
         public void getContactAllInfoProvider(IContactCardInfoProvider.IContactCardInfoCallback contactInfoCallback) {
            // The lookup is asynchronous, and the result reaches contactInfoCallback through
            // FriendListCallback.
            UserInfoManager.getInstance().loadFriends((SealAppContext.ResultCallback)(new FriendListCallback(contactInfoCallback)));
         }

         @Override
         public void getContactAppointedInfoProvider(String userId, String name, String portrait, IContactCardInfoProvider.IContactCardInfoCallback contactInfoCallback) {
            // Only userId is used for the lookup; name and portrait are ignored.
            UserInfoManager.getInstance().loadFriend(userId, new FriendCallback(contactInfoCallback));
         }

         private ContactCardInfoProvider() {
         }

         /**
          * Adapts a single-friend lookup to the list-based card callback.
          */
         static final class FriendCallback extends SealAppContext.ResultCallback<Friend> {
            final IContactCardInfoProvider.IContactCardInfoCallback callback;

            @Override
            public void onSuccess(Friend friend) {
               // Wraps the one friend in a one-element list because the callback takes a list.
               ArrayList list = new ArrayList();
               list.add(friend);
               this.callback.getContactCardInfoCallback(list);
            }

            @Override
            public void onError(String errString) {
               // Reports failure as null rather than as an empty list.
               this.callback.getContactCardInfoCallback(null);
            }

            FriendCallback(IContactCardInfoProvider.IContactCardInfoCallback callback) {
               this.callback = callback;
            }
         }

         /**
          * Passes the loaded friend list through unchanged, or null on error.
          */
         static final class FriendListCallback extends SealAppContext.ResultCallback<List<? extends Friend>> {
            final IContactCardInfoProvider.IContactCardInfoCallback callback;

            @Override
            public void onSuccess(List<? extends Friend> friendList) {
               this.callback.getContactCardInfoCallback(friendList);
            }

            @Override
            public void onError(String errString) {
               this.callback.getContactCardInfoCallback(null);
            }

            FriendListCallback(IContactCardInfoProvider.IContactCardInfoCallback callback) {
               this.callback = callback;
            }
         }
      }

      static final class ContactCardClickListener implements IContactCardClickListener {
         public static final ContactCardClickListener instance = new ContactCardClickListener();

         @Override
         public final void onContactCardClick(View view, ContactMessage content) {
            // Picks the chat kind from the card type. For example, type 2 with idStr "42" opens
            // the GUILD_INDEX chat for "42", and any type other than 1, 2 or 3 falls back to a
            // USER chat.
            switch(content.getType()) {
            case 1:
               ChatNavigator.routeToChatPage(view.getContext(), content.getIdStr(), "USER");
               break;
            case 2:
               ChatNavigator.routeToChatPage(view.getContext(), content.getIdStr(), "GUILD_INDEX");
               break;
            case 3:
               ChatNavigator.routeToChatPage(view.getContext(), content.getIdStr(), " TRIBE_CHANNEL");
               break;
            default:
               ChatNavigator.routeToChatPage(view.getContext(), content.getIdStr(), "USER");
            }

         }

         private ContactCardClickListener() {
         }
      }

      static final class ShareCardClickListener implements IShareCardClickListener {
         public static final ShareCardClickListener instance = new ShareCardClickListener();

         @Override
         public final void onShareCardClick(View view, ShareMessage content) {
            // Share cards open the same dynamic detail screen as article cards, keyed by the
            // card's idStr.
            DynamicDetailActivity.Launcher launcher = DynamicDetailActivity.Launcher;
            Context context = view.getContext();
            String idStr = content.getIdStr();
            launcher.launch(context, idStr);
         }

         private ShareCardClickListener() {
         }
      }

      static final class AppClickListener implements IAppClickListener {
         public static final AppClickListener instance = new AppClickListener();

         @Override
         public final void onAppClick(View view, AppMessage content) {
            // Opens the web activity route and passes the card's URL and id as string extras;
            // navigation() is called without a context argument.
            Postcard routeBuilder = ARouter.getInstance().build("/app/webActivity");
            routeBuilder.withString("web_url", content.getAppUrl());
            routeBuilder.withString("app_id", content.getIdStr());
            routeBuilder.navigation();
         }

         private AppClickListener() {
         }
      }

      static final class ArticleClickListener implements IArticleClickListener {
         public static final ArticleClickListener instance = new ArticleClickListener();

         @Override
         public final void onArticleClick(View view, ArticleMessage content) {
            // Same behaviour as the share listener, so article and share cards open the same
            // detail screen for a given id.
            DynamicDetailActivity.Launcher launcher = DynamicDetailActivity.Launcher;
            Context context = view.getContext();
            String idStr = content.getIdStr();
            launcher.launch(context, idStr);
         }

         private ArticleClickListener() {
         }
      }

      static final class GameClickListener implements IGameClickListener {
         public static final GameClickListener instance = new GameClickListener();

         @Override
         public final void onGameClick(View view, GameMessage content) {
            String idStr = content.getIdStr();
            // Opens game detail by game id only.
            GameNavigatorKt.openGameDetail(idStr);
         }

         private GameClickListener() {
         }
      }

      static final class GamePartClickListener implements IGamePartClickListener {
         public static final GamePartClickListener instance = new GamePartClickListener();

         @Override
         public final void onGamePartClick(View view, GamePartMessage content) {
            String idStr = content.getIdStr();
            String partIdStr = content.getPartIdStr();
            // Opens game detail for the game id, with the part id also passed.
            GameNavigatorKt.openGameDetail(idStr, partIdStr);
         }

         private GamePartClickListener() {
         }
      }
   }
}
