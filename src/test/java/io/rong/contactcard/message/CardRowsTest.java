/*
 * Drives the chat item providers for contact, app and article cards without a conversation screen.
 * Each test builds a row with newView and fills it through bindView using a message marked as
 * received. It then reads views, backgrounds and content summaries. The summary is the preview
 * text: "[tag]" for a contact card and empty for a short article.
 */
package io.rong.contactcard.message;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.rong.contactcard.R;
import io.rong.contactcard.message.app.AppMessage;
import io.rong.contactcard.message.app.AppMessageItemProvider;
import io.rong.contactcard.message.article.ArticleMessage;
import io.rong.contactcard.message.article.ArticleMessageItemProvider;
import io.rong.contactcard.message.contact.ContactMessage;
import io.rong.contactcard.message.contact.ContactMessageItemProvider;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CardRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The direction is set to RECEIVE before the message is wrapped, because the row's bubble side
     * depends on it.
     */
    private static UIMessage received(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        return new UIMessage(message);
    }

    @Test
    public void receivedContactCardSitsInTheLeftBubbleAndPreviewsItsTag() {
        // The provider is built with null and the row with a null parent, so neither step needs a
        // conversation list.
        ContactMessageItemProvider provider = new ContactMessageItemProvider(null);
        ContactMessage card = ContactMessage.obtain("42", "Ann", "", 1, "", null);
        View row = provider.newView(context, null);
        provider.bindView(row, 0, card, received(Message.obtain("8", Conversation.ConversationType.PRIVATE, card)));

        assertEquals("Ann", ((TextView) row.findViewById(R.id.rc_name)).getText().toString());
        // A received message gets the left file bubble, which is checked by the resource the
        // background was created from.
        assertEquals(R.drawable.rc_ic_bubble_left_file,
                Shadows.shadowOf(row.findViewById(R.id.rc_layout).getBackground()).getCreatedFromResId());
        // The summary wraps the tag in brackets: an empty tag gives "[名片]", and setting the tag to
        // "公会" gives "[公会]".
        assertEquals("[名片]", provider.getContentSummary(context, card).toString());
        card.setTagStr("公会");
        assertEquals("[公会]", provider.getContentSummary(context, card).toString());
        // Called only to show that a click with a null message does not throw.
        provider.onItemClick(row, 0, card, null);
    }

    @Test
    public void appCardShowsItsSummaryOnlyWhenThereIsOne() {
        AppMessageItemProvider provider = new AppMessageItemProvider(null);
        View row = provider.newView(context, null);
        // The fourth argument, the summary, is empty here, so the summary view is expected to be
        // GONE.
        AppMessage app = AppMessage.obtain("1", "Game", "", "", "推荐应用", "http://app", "");
        UIMessage message = received(Message.obtain("8", Conversation.ConversationType.PRIVATE, app));

        provider.bindView(row, 0, app, message);
        assertEquals(View.GONE, row.findViewById(R.id.rc_summary).getVisibility());
        // The same row is bound again with the summary "Fun", so bindView has to make the view
        // visible again and not leave a recycled row hidden.
        provider.bindView(row, 0, AppMessage.obtain("1", "Game", "", "Fun", "", "", ""), message);
        assertEquals("Fun", ((TextView) row.findViewById(R.id.rc_summary)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rc_summary).getVisibility());
    }

    @Test
    public void shortArticleArrivesWithoutTitleAndPreviewsAsEmpty() {
        ArticleMessageItemProvider provider = new ArticleMessageItemProvider(null);
        ArticleMessage post = ArticleMessage.obtain("7", "Title", "sum", "http://img/p.png", "动态", "");
        // Type 1 marks a short article, and its title is expected to be lost in the encode and
        // decode below.
        post.setType(1);

        ArticleMessage back = new ArticleMessage(post.encode());
        // The rebuilt short article previews as an empty string.
        assertEquals("", provider.getContentSummary(context, back).toString());
    }
}
