/*
 * Takes its provider and six listeners at construction. In onInit it registers the seven message
 * types with RongIM and then their seven row templates, handing each listener to the row provider
 * of its card type. The newest instance is also kept in a static field, so code without a
 * reference, such as the friend picker, can reach the contacts provider. Nothing happens on
 * connect.
 */
package io.rong.contactcard;

import io.rong.contactcard.message.app.AppMessage;
import io.rong.contactcard.message.app.AppMessageItemProvider;
import io.rong.contactcard.message.app.IAppClickListener;
import io.rong.contactcard.message.article.ArticleMessage;
import io.rong.contactcard.message.article.ArticleMessageItemProvider;
import io.rong.contactcard.message.article.IArticleClickListener;
import io.rong.contactcard.message.contact.ContactMessage;
import io.rong.contactcard.message.contact.ContactMessageItemProvider;
import io.rong.contactcard.message.contact.IContactCardClickListener;
import io.rong.contactcard.message.esport.GameRoomMessage;
import io.rong.contactcard.message.esport.GameRoomMessageItemProvider;
import io.rong.contactcard.message.game.GameMessage;
import io.rong.contactcard.message.game.GameMessageItemProvider;
import io.rong.contactcard.message.game.GamePartMessage;
import io.rong.contactcard.message.game.GamePartMessageItemProvider;
import io.rong.contactcard.message.game.IGameClickListener;
import io.rong.contactcard.message.game.IGamePartClickListener;
import io.rong.contactcard.message.share.IShareCardClickListener;
import io.rong.contactcard.message.share.ShareMessage;
import io.rong.contactcard.message.share.ShareMessageItemProvider;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongIM;

/**
 * The chat card plug-in: registers the seven card types and the rows that show them, each tap
 * going to its listener, and keeps the contacts provider the friend picker lists.
 */
public class ContactCardExtensionModule implements IExtensionModule {
    /**
     * Every constructor call sets it, so the last module built wins, and it is null until one is
     * built.
     */
    private static ContactCardExtensionModule instance;
    /**
     * Only handed out by getContactCardInfoProvider; the module itself never calls it.
     */
    private final IContactCardInfoProvider infoProvider;
    /**
     * Held until onInit, which passes it to ContactMessageItemProvider. Each listener below goes
     * the same way to its own card type's provider.
     */
    private final IContactCardClickListener contactListener;
    private final IShareCardClickListener shareListener;
    private final IAppClickListener appListener;
    private final IArticleClickListener articleListener;
    private final IGameClickListener gameListener;
    private final IGamePartClickListener gamePartListener;

    public ContactCardExtensionModule(IContactCardInfoProvider infoProvider, IContactCardClickListener contactListener,
                                      IShareCardClickListener shareListener, IAppClickListener appListener,
                                      IArticleClickListener articleListener, IGameClickListener gameListener,
                                      IGamePartClickListener gamePartListener) {
        this.infoProvider = infoProvider;
        this.contactListener = contactListener;
        this.shareListener = shareListener;
        this.appListener = appListener;
        this.articleListener = articleListener;
        this.gameListener = gameListener;
        this.gamePartListener = gamePartListener;
        // Stored before onInit runs, so getInstance works as soon as the module exists.
        instance = this;
    }

    public static ContactCardExtensionModule getInstance() {
        return instance;
    }

    public IContactCardInfoProvider getContactCardInfoProvider() {
        return infoProvider;
    }

    /**
     * appKey is not used, so registration is the same whatever key is given. Each card type is
     * registered before its row template.
     */
    @Override
    public void onInit(String appKey) {
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageType(ShareMessage.class);
        RongIM.registerMessageType(ArticleMessage.class);
        RongIM.registerMessageType(AppMessage.class);
        RongIM.registerMessageType(GameMessage.class);
        RongIM.registerMessageType(GamePartMessage.class);
        RongIM.registerMessageType(GameRoomMessage.class);
        RongIM.registerMessageTemplate(new ContactMessageItemProvider(contactListener));
        RongIM.registerMessageTemplate(new ShareMessageItemProvider(shareListener));
        RongIM.registerMessageTemplate(new ArticleMessageItemProvider(articleListener));
        RongIM.registerMessageTemplate(new AppMessageItemProvider(appListener));
        RongIM.registerMessageTemplate(new GameMessageItemProvider(gameListener));
        RongIM.registerMessageTemplate(new GamePartMessageItemProvider(gamePartListener));
        // The game-room row is the only one built with null instead of a held listener, and the
        // constructor takes no listener for it.
        RongIM.registerMessageTemplate(new GameRoomMessageItemProvider(null));
    }

    /**
     * Nothing to do per connection; the token is ignored.
     */
    @Override
    public void onConnect(String token) {
    }
}
