/*
 * Fills recycled feed rows for topic posts: plain posts with a picture grid, reposts of another
 * subject, articles and game cards. The adapter's item view type is a layout resource id, and the
 * shared RENDERER picks the matching render method for it. The plain, repost and game paths first
 * draw a shared header, summary and action bar, then their own body. The article path draws only
 * its own row. The renderer holds no state, so each bind rewrites the views from the item alone,
 * and the same views can serve any row.
 */
package com.misavan.android.lib.weibo.ui.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity;
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameLayout;
import com.misavan.android.lib.game.weibo.bean.GameInfoBean;
import com.misavan.android.lib.game.weibo.bean.GamePartInfoBean;
import com.misavan.android.lib.weibo.bean.SourceSubjectSimpleBean;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;
import com.misavan.android.lib.weibo.bean.TopicSimpleListBean;
import com.misavan.android.lib.weibo.ui.dynamic.view.OnItemClickListener;
import com.misavan.android.lib.weibo.ui.dynamic.view.PicGridHelper;

import app.ui.android.base.R;
import app.ui.util.UiExtensions;
import app.ui.richtext.OnPicClickListener;
import app.ui.richtext.RichTextHelper;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds the single stateless renderer that adapters call from their convert step.
 */
public final class TopicCardViews {
    /**
     * One shared instance is enough because every render method works only on its arguments.
     */
    public static final Renderer RENDERER = new Renderer();

    public static final class Renderer {

        /**
         * The private constructor keeps RENDERER as the only instance.
         */
        private Renderer() {
        }

        /**
         * Binds with the follow button allowed; callers that must never show it use bindItem with
         * false.
         */
        public final void bind(BaseActivity context, BaseViewHolder holder, TopicSimpleListBean item) {
            bindItem(context, holder, item, true);
        }

        /**
         * View types are compared with layout ids, so an adapter must create rows from these four
         * layouts; any other type leaves the holder unbound.
         */
        public final void bindItem(BaseActivity context, BaseViewHolder holder, TopicSimpleListBean item, boolean hasFocusBtn) {
            int itemViewType = holder.getItemViewType();
            if (itemViewType == R.layout.item_subject_normal_layout) {
                renderNormal(context, holder, item, hasFocusBtn);
            } else if (itemViewType == R.layout.item_subject_transmit_layout) {
                renderTransmit(holder, item, hasFocusBtn);
            } else if (itemViewType == R.layout.item_subject_article_layout) {
                renderArticle(holder, item);
            } else if (itemViewType == R.layout.item_subject_game_layout) {
                renderGame(holder, item, hasFocusBtn);
            }
        }

        /**
         * The picture grid is built from the middle-size images, and a null topic or properties
         * hands the helper a null list.
         */
        private final void renderNormal(
                final BaseActivity activity,
                BaseViewHolder holder,
                final TopicSimpleListBean item,
                boolean hasFocusBtn) {
            renderHeader(holder, item, hasFocusBtn);
            renderSummary(holder, item);
            renderActions(holder, item);
            LinearLayout photoView = (LinearLayout) holder.getView(R.id.photo_recycler);
            List<TopicObjectBean.PropertiesBean.MiddleImageListBean> imageList = (item.getTopicObject() != null && item.getTopicObject().getProperties() != null)
                    ? item.getTopicObject().getProperties().getMiddleImageList()
                    : null;
            PicGridHelper picGridHelper = new PicGridHelper(activity, imageList);
            // The tapped position from the grid is passed on unchanged, so it indexes into the
            // large-image URL list built below.
            picGridHelper.setItemClickListener(new OnItemClickListener<String>() {
                @Override
                public final void onItemClick(String data, int position) {
                    // The gallery shows the large versions, starting at the tapped picture.
                    List<TopicObjectBean.PropertiesBean.SimpleImageBean> images = item.getTopicObject().getProperties().getLargerImageList();
                    ArrayList<String> photos = new ArrayList<>(images.size());
                    for (TopicObjectBean.PropertiesBean.SimpleImageBean image : images) {
                        photos.add(image.getUrl());
                    }
                    FullScreenImageGalleryActivity.a(activity, photos, position);
                }
            });
            // Populating after the listener is set means every cell the helper creates can carry
            // the click handler.
            picGridHelper.populate(photoView);
        }

        /**
         * Both card areas are registered for child clicks before visibility is decided, so the
         * adapter receives taps on whichever one ends up shown.
         */
        private final void renderTransmit(
                BaseViewHolder holder,
                TopicSimpleListBean item,
                boolean hasFocusBtn) {
            renderHeader(holder, item, hasFocusBtn);
            renderSummary(holder, item);
            renderActions(holder, item);
            holder.addOnClickListener(new int[]{R.id.transCard_container_layout});
            holder.addOnClickListener(new int[]{R.id.transCard_delete_layout});
            // A missing or deleted source shows the deleted placeholder and hides the repost card.
            // In the BaseViewHolder helper, true for setGone means visible and false means gone.
            if (item.getTopicObject().getSourceSubjectSimple() == null || item.getTopicObject().getSourceSubjectSimple().isDeleted()) {
                holder.setGone(R.id.transCard_container_layout, false);
                holder.setGone(R.id.transCard_delete_layout, true);
                return;
            }
            // At this point the source exists and is not deleted, so the card is shown and the
            // placeholder hidden.
            holder.setGone(R.id.transCard_container_layout, !item.getTopicObject().getSourceSubjectSimple().isDeleted());
            holder.setGone(R.id.transCard_delete_layout, item.getTopicObject().getSourceSubjectSimple().isDeleted());
            if (item.getTopicObject().getSourceSubjectSimple().isDeleted()) {
                return;
            }
            SourceSubjectSimpleBean subject = item.getTopicObject().getSourceSubjectSimple();
            String image;
            // Any failure in the chain, such as null properties or an empty image list, falls back
            // to an empty URL instead of stopping the bind.
            try {
                image = subject.getProperties().getMiddleImageList().get(0).getUrl();
            } catch (Exception e) {
                image = "";
            }
            if (image == null) {
                image = "";
            }
            // Personal articles get the article placeholder and show their title. Every other
            // source type gets the generic placeholder and a clickable summary.
            if ("PERSONAL_ARTICLE".equals(subject.getObjectType().getName())) {
                UiExtensions.loadImage(holder, R.id.transform_iv, image, R.drawable.empty_article);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = subject.getCommonObjectName();
                // For example, a source name "abc" becomes the title "@abc". A null name passes
                // through %s as "@null".
                String sourceName = String.format("@%s", Arrays.copyOf(formatArgs, formatArgs.length));
                holder.setText(R.id.transform_title, sourceName);
                String articleTitle = subject.getTitle();
                if (articleTitle == null) {
                    articleTitle = "";
                }
                holder.setText(R.id.transform_content, articleTitle);
                return;
            }
            UiExtensions.loadImage(holder, R.id.transform_iv, image, R.drawable.empty_sub_object);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = subject.getCommonObjectName();
            String sourceName = String.format("@%s", Arrays.copyOf(formatArgs, formatArgs.length));
            holder.setText(R.id.transform_title, sourceName);
            String summary = item.getTopicObject().getSourceSubjectSimple().getSummary();
            final TextView summaryTv = (TextView) holder.getView(R.id.transform_content);
            // When the summary is null, the text of transform_content is cleared.
            if (summary != null) {
                // Pictures inside the summary get their own tap handler, which passes a
                // one-element list holding the tapped URL, with start index 0, to the gallery.
                summaryTv.setText(RichTextHelper.toClickableText(summaryTv, summary, new OnPicClickListener() {
                    @Override
                    public final void onPicClick(View view, String url) {
                        TextView textView = summaryTv;
                        Context context = textView.getContext();
                        FullScreenImageGalleryActivity.a(context, new ArrayList<>(Arrays.asList(url)), 0);
                    }
                }));
            } else {
                summaryTv.setText("");
            }
        }

        /**
         * The game card area and the deleted placeholder are swapped the same way as the repost
         * cards. Which one shows depends on whether the matching info object is present.
         */
        private final void renderGame(
                BaseViewHolder holder,
                TopicSimpleListBean item,
                boolean hasFocusBtn) {
            renderHeader(holder, item, hasFocusBtn);
            renderSummary(holder, item);
            renderActions(holder, item);
            holder.addOnClickListener(new int[]{R.id.gameCard_delete_layout});
            SimpleGameLayout layout = (SimpleGameLayout) holder.getView(R.id.simpleGameLayout);
            // The object type is a plain string here, compared directly and not through a name
            // getter as in the repost path.
            if ("GAME_PART".equals(item.getTopicObject().getObjectType())) {
                if (item.getTopicObject().getGamePartInfo() == null) {
                    // Missing part info means the part is gone, so the placeholder shows and
                    // binding stops.
                    holder.setGone(R.id.simpleGameLayout, false);
                    holder.setGone(R.id.gameCard_delete_layout, true);
                    return;
                }
                holder.setGone(R.id.simpleGameLayout, true);
                holder.setGone(R.id.gameCard_delete_layout, false);
                final GamePartInfoBean gamePartInfo = item.getTopicObject().getGamePartInfo();
                if (gamePartInfo == null) {
                    return;
                }
                // The part form of the bean adds part id, name, open time and version, with null
                // in the sixth slot. For example, an online count of 1500 is passed as the text
                // "1500".
                layout.bind(
                        new SimpleGameBean(
                                gamePartInfo.getGame().getGameId(),
                                gamePartInfo.getGame().getGameLogoUrl(),
                                gamePartInfo.getGame().getGameName(),
                                gamePartInfo.getGame().getTagNames(),
                                String.valueOf(gamePartInfo.getGame().getOnlineMember()), null,
                                gamePartInfo.getPartId(),
                                gamePartInfo.getPartName(),
                                gamePartInfo.getOpenTime(),
                                gamePartInfo.getPartVersion()));
                // Each bind replaces the layout's listener, so a recycled row never opens the
                // previous row's game.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Opening with both ids leads to the specific part, not only the game.
                        GameNavigatorKt.openGameDetail(
                                gamePartInfo.getGame().getGameId(),
                                gamePartInfo.getPartId());
                    }
                });
            } else if (item.getTopicObject().getGameInfo() == null) {
                // With no game info the card is hidden and the placeholder shown. The old click
                // listener stays on the hidden layout.
                holder.setGone(R.id.simpleGameLayout, false);
                holder.setGone(R.id.gameCard_delete_layout, true);
            } else {
                holder.setGone(R.id.simpleGameLayout, true);
                holder.setGone(R.id.gameCard_delete_layout, false);
                final GameInfoBean gameInfo = item.getTopicObject().getGameInfo();
                if (gameInfo == null) {
                    return;
                }
                // The five-argument bean carries only game-level fields, so no part details are
                // shown.
                layout.bind(
                        new SimpleGameBean(
                                gameInfo.getGameId(),
                                gameInfo.getGameLogoUrl(),
                                gameInfo.getGameName(),
                                gameInfo.getTagNames(),
                                String.valueOf(gameInfo.getOnlineMember())));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GameNavigatorKt.openGameDetail(gameInfo.getGameId());
                    }
                });
            }
        }

        /**
         * Article rows reuse the header's portrait, name and time views for the cover, title and
         * meta line. A null topic leaves the row as it was.
         */
        private final void renderArticle(BaseViewHolder holder, TopicSimpleListBean item) {
            TopicObjectBean topic = item.getTopicObject();
            if (topic == null) {
                return;
            }
            List<TopicObjectBean.PropertiesBean.SimpleImageBean> smallImageList = topic.getProperties() != null
                    ? topic.getProperties().getSmallImageList()
                    : null;
            // Only the first small image is used. A missing or empty list, a null first entry or a
            // null URL leave the URL empty.
            String image = "";
            if (smallImageList != null && !smallImageList.isEmpty()) {
                TopicObjectBean.PropertiesBean.SimpleImageBean simpleImageBean = smallImageList.get(0);
                if (simpleImageBean != null) {
                    String url = simpleImageBean.getUrl();
                    if (url != null) {
                        image = url;
                    }
                }
            }
            // An empty URL hands the loader the generic sub-object placeholder.
            UiExtensions.loadImage(holder, R.id.user_portrait_iv, image, R.drawable.empty_sub_object);
            holder.setText(R.id.user_name_tv, topic.getTitle());
            // The meta line joins source name, creation time and formatted read count with two
            // spaces. For example, "A", "B" and "12" give "A  B  12" followed by the fixed suffix.
            holder.setText(R.id.user_time_tv, topic.getCommonObjectName() + "  " + topic.getGmtCreate() + "  " + topic.getFormatAccessCount() + "阅读");
            holder.addOnClickListener(new int[]{R.id.user_action_more});
        }

        private final void renderSummary(BaseViewHolder holder, TopicSimpleListBean item) {
            String content;
            final TextView summaryTv = (TextView) holder.getView(R.id.item_summary_tv);
            // When the summary is null the old text is left in place, but the view is hidden just
            // below, so a recycled row never shows stale text.
            if (item.getTopicObject() != null && (content = item.getTopicObject().getSummary()) != null) {
                // Pictures in the rich text open the gallery at index 0 with just the tapped URL.
                summaryTv.setText(RichTextHelper.toClickableText(summaryTv, content, new OnPicClickListener() {
                    @Override
                    public final void onPicClick(View view, String url) {
                        TextView textView = summaryTv;
                        Context context = textView.getContext();
                        FullScreenImageGalleryActivity.a(context, new ArrayList<>(Arrays.asList(url)), 0);
                    }
                }));
            }
            // The summary is shown only when the topic and its summary are both non-null.
            holder.setGone(R.id.item_summary_tv, (item.getTopicObject() != null ? item.getTopicObject().getSummary() : null) != null);
        }

        @SuppressLint("ResourceType")
        private final void renderActions(BaseViewHolder holder, TopicSimpleListBean item) {
            // The like icon follows the liked flag on each bind, so a recycled row does not keep
            // another row's state.
            int likeIcon = item.getTopicObject().isLiked() ? R.drawable.icon_list_liked : R.drawable.icon_list_unliked;
            // The counts come already formatted from the topic, and the three setText calls chain
            // because each returns the holder.
            holder.setText(R.id.transmit_action_tv, item.getTopicObject().getFormatTransmitCount())
                    .setText(R.id.reply_action_tv, item.getTopicObject().getFormatReplyCount())
                    .setText(R.id.like_action_tv, item.getTopicObject().getFormatLikeCount());
            // Only the first drawable slot gets the icon, and the other three are passed 0.
            UiExtensions.setDrawables(holder, R.id.like_action_tv, likeIcon, 0, 0, 0);
            // Each action is registered separately so the adapter's child-click callback can tell
            // transmit, reply and like apart by view id.
            holder.addOnClickListener(new int[]{R.id.transmit_action_tv});
            holder.addOnClickListener(new int[]{R.id.reply_action_tv});
            holder.addOnClickListener(new int[]{R.id.like_action_tv});
        }

        private final void renderHeader(BaseViewHolder holder, TopicSimpleListBean item, boolean hasFocusBtn) {
            boolean showAttention = true;
            // The avatar and name tolerate a null topic, but the time line and the follow check
            // below read the topic directly.
            UiExtensions.loadAvatar(holder, R.id.user_portrait_iv, item.getTopicObject() != null ? item.getTopicObject().getCommonObjectLogoUrl() : null);
            holder.setText(R.id.user_name_tv, item.getTopicObject() != null ? item.getTopicObject().getCommonObjectName() : null);
            holder.setText(R.id.user_time_tv, item.getTopicObject().getTag());
            holder.addOnClickListener(new int[]{R.id.user_action_more});
            holder.addOnClickListener(new int[]{R.id.attention_tv});
            holder.addOnClickListener(new int[]{R.id.user_portrait_iv});
            int attentionId = R.id.attention_tv;
            // The follow button only shows for other users that are not followed yet.
            if (!hasFocusBtn || Objects.equals(item.getTopicObject().getCommonObjectId(), ViewUtilsKt.getUserId()) || item.getTopicObject().isFocus()) {
                showAttention = false;
            }
            // The flag is passed straight through, so false makes the follow button gone.
            holder.setGone(attentionId, showAttention);
        }
    }
}
