/*
 * Binds one comment and its replies into a list row held by a BaseViewHolder. convert runs the
 * header, image and reply steps in turn; each step reads the same CommentSimpleBean, writes views
 * in the holder, and registers child click listeners so the adapter's item-child click handling
 * receives taps. Replies are rebuilt on every bind: the reply container is cleared, one inflated
 * row is appended per reply, and a "show all" footer is appended when the comment's total reply
 * count exceeds three. Pictures inside rich text go to FullScreenImageGalleryActivity as a
 * one-element list.
 */
package com.misavan.android.lib.commonbusiness.dynamicdetail.item;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import app.drawable.StringResources;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean.CommentReplyBean;
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentSimpleBean;

import app.ui.richtext.OnPicClickListener;
import app.ui.richtext.RichTextHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommentItemConverter {

	/**
	 * Converter holds no state, so this single instance serves every row.
	 */
	public static final Converter Companion = new Converter();

	public static final class Converter {

		/**
		 * Private so that Companion stays the only instance.
		 */
		private Converter() {
		}

		/**
		 * Call on each bind. A null or empty itemResult hides the reply container instead of
		 * failing.
		 */
		public final void convert(@NotNull BaseViewHolder helper, @NotNull CommentSimpleBean item,
				@Nullable List<? extends CommentReplyBean> itemResult) {
			//头 图片 回复
			bindHeader(item, helper);

			bindImage(item, helper);

			bindReplies(helper, itemResult, item);
		}

		private void bindReplies(BaseViewHolder helper, List<? extends CommentReplyBean> itemResult,
				CommentSimpleBean item) {
			LinearLayout linearLayout = helper.getView(ViewIds.rv_dynamic_detail_item_reply);
			// A layout without the reply container skips replies, but the click listener below is
			// still registered.
			if (linearLayout != null) {
				if (itemResult == null || itemResult.isEmpty()) {
					linearLayout.setVisibility(View.GONE);
				} else {
					linearLayout.setVisibility(View.VISIBLE);
					addReplies(itemResult, linearLayout, item);
				}
			}

			// Registered whether or not replies are visible.
			helper.addOnClickListener(ViewIds.rv_dynamic_detail_item_reply);
		}

		private void bindImage(@NotNull CommentSimpleBean item,
				@NotNull BaseViewHolder helper) {
			// setGone's flag means "visible": false hides the image view, true shows it.
			if (item.getProperties() == null) {
				helper.setGone(ViewIds.iv_dynamic_detail_item_desc, false);
			} else {
				// Any exception while reaching the first middle image, such as an empty list at
				// get(0), hides the image instead of crashing the bind.
				try {
					helper.setGone(ViewIds.iv_dynamic_detail_item_desc, true);
					ImageRequest request = ImageLoader.getInstance().load(item.getProperties().getMiddleImageList().get(0).getUrl());
					request.placeholder(DrawableResourceIds.ic_default_head);
					request.into(helper.getView(ViewIds.iv_dynamic_detail_item_desc));
				} catch (Exception e) {
					helper.setGone(ViewIds.iv_dynamic_detail_item_desc, false);
				}
			}

			helper.addOnClickListener(ViewIds.iv_dynamic_detail_item_desc);
		}

		private void addReplies(@NotNull List<? extends CommentReplyBean> repliesReplyBeans,
				@NotNull LinearLayout recyclerView,
				CommentSimpleBean item) {
			// The row is recycled, so earlier reply views must be removed first; without this,
			// replies from previous binds would pile up.
			recyclerView.removeAllViews();
			for (CommentReplyBean repliesReplyBean : repliesReplyBeans) {
				addReplyView(repliesReplyBean, recyclerView);
			}

			// Uses the comment's total reply count, not the list size. For example, a count of 5
			// with 3 replies passed shows 3 rows plus a footer reading 5; a count of exactly 3
			// shows no footer.
			if (item.getReplyCount() > 3) {
				addReplyFooter(recyclerView, item);
			}
		}

		private void addReplyView(final CommentReplyBean item, LinearLayout recyclerView) {
			// attachToRoot is false so the view gets the parent's layout params but is attached
			// only once, by the addView at the end.
			View inflate = LayoutInflater.from(recyclerView.getContext())
					.inflate(CommonBusinessLayoutIds.dynamic_detail_reply_item,
							recyclerView, false);
			TextView nameTextView = inflate.findViewById(ViewIds.dynamic_detail_reply_name);
			// The name view is optional in the reply layout.
			if (nameTextView != null) {
				nameTextView.setText(item.getCommonObjectName());
			}

			final TextView textView = inflate.findViewById(ViewIds.dynamic_detail_reply_content);
			// Content becomes clickable rich text. A tapped picture's url is wrapped alone in a
			// new ArrayList and passed with index 0.
			textView.setText(RichTextHelper.toClickableText(textView, item.getContent(), new OnPicClickListener() {
				@Override
				public void onPicClick(View v, String url1) {
					FullScreenImageGalleryActivity.a(textView.getContext(), new ArrayList<>(Collections.singletonList(url1)), 0);
				}
			}));

			recyclerView.addView(inflate);
		}

		private void addReplyFooter(LinearLayout recyclerView, @NotNull CommentSimpleBean item) {
			View inflate = LayoutInflater.from(recyclerView.getContext())
					.inflate(CommonBusinessLayoutIds.dynamic_detail_reply_item_footer,
							recyclerView, false);
			TextView textView = inflate.findViewById(ViewIds.tv_dynamic_detail_reply_item_footer);
			Resources resources = recyclerView.getContext().getResources();
			// The reply count is formatted into the show_all_comment string as text.
			textView.setText(resources.getString(StringResources.show_all_comment, String.valueOf(item.getReplyCount())));
			recyclerView.addView(inflate);
		}

		private void bindHeader(@NotNull final CommentSimpleBean item,
				@NotNull BaseViewHolder helper) {
			// Avatar is cropped to a circle, with a default head shown while loading.
			ImageRequest request = ImageLoader.getInstance().load(item.getCommonObjectLogoUrl());
			request.placeholder(DrawableResourceIds.ic_default_head);
			request.circle(true);
			request.into(helper.getView(ViewIds.iv_dynamic_detail_item_icon));

			helper.setText(ViewIds.tv_dynamic_detail_item_name, item.getCommonObjectName());
			helper.setText(ViewIds.tv_dynamic_detail_item_tag, item.getTag());
			helper.setText(ViewIds.tv_dynamic_detail_item_liked, item.getFormatLikeCount());
			// The count text is hidden when likeCount is zero or less, while the liked or unliked
			// icon stays visible.
			helper.setGone(ViewIds.tv_dynamic_detail_item_liked, item.getLikeCount() > 0);
			helper.setImageResource(ViewIds.iv_dynamic_detail_item_liked, item.isLiked() ? DrawableResourceIds.icon_list_liked : DrawableResourceIds.icon_list_unliked);
			helper.addOnClickListener(ViewIds.ll_dynamic_detail_item_liked);
			helper.addOnClickListener(ViewIds.iv_dynamic_detail_item_icon);

			final TextView summaryTv = helper.getView(ViewIds.tv_dynamic_detail_item_desc);
			// An empty summary hides the view, and its text is set only when non-empty.
			boolean isHide = item.getSummary().isEmpty();
			if (isHide) {
				summaryTv.setVisibility(View.GONE);
			} else {
				summaryTv.setVisibility(View.VISIBLE);
				summaryTv.setText(RichTextHelper.toClickableText(summaryTv, item.getSummary(),
						new OnPicClickListener() {
							@Override
							public void onPicClick(View view, String url) {
								FullScreenImageGalleryActivity.a(summaryTv.getContext(), new ArrayList<>(Collections.singletonList(url)), 0);
							}
						}));
			}
		}
	}
}
