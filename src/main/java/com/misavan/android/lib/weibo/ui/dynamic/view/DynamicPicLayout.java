/*
 * Renders the attachment area of a feed post, choosing a section by the post's object type string:
 * a repost card, a game card for a game or game part, or a grid of pictures built by
 * PicGridHelper. bind is the only public method besides the constructors, and it dispatches to a
 * private binder that toggles section visibility and fills the chosen section. Child views are
 * looked up once in initView and reused on every bind, so each path sets visibility explicitly
 * instead of relying on an earlier call. Taps open the source post, a game detail page or a
 * full-screen image gallery.
 */
package com.misavan.android.lib.weibo.ui.dynamic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.ui.richtext.OnPicClickListener;
import app.ui.richtext.RichTextHelper;

import com.android.library.toast.ToastUtils;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.util.DensityUtils;
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity;
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameLayout;
import com.misavan.android.lib.game.weibo.bean.GameInfoBean;
import com.misavan.android.lib.game.weibo.bean.GamePartInfoBean;
import com.misavan.android.lib.weibo.bean.SourceSubjectSimpleBean;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicPicLayout extends FrameLayout {

    LinearLayout picContainer;

    View transmitLayout;

    ImageView transmitIcon;

    TextView transmitName;

    TextView transmitDesc;

    View transCardDeleteLayout;

    View gameLayout;

    SimpleGameLayout simpleGameLayout;

    View gameCardDeleteLayout;

    public DynamicPicLayout(Context context) {
        this(context, null);
    }

    public DynamicPicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added by addView at the end, so the returned root
        // is the view searched for children.
        View root = inflater.inflate(LayoutIds.dynamic_pic_layout, this, false);

        picContainer = root.findViewById(ViewIds.rv_dynamic_list_item_pic);
        transmitLayout = root.findViewById(ViewIds.rl_dynamic_list_item_transmit);
        transmitIcon = root.findViewById(ViewIds.iv_transmit_icon);
        transmitName = root.findViewById(ViewIds.tv_transmit_name);
        transmitDesc = root.findViewById(ViewIds.tv_transmit_desc);
        transCardDeleteLayout = root.findViewById(ViewIds.transCard_delete_layout);
        gameCardDeleteLayout = root.findViewById(ViewIds.gameCard_delete_layout);
        gameLayout = root.findViewById(ViewIds.fl_simple_game_layout);
        simpleGameLayout = root.findViewById(ViewIds.simpleGameLayout);


        addView(root);
    }

    /**
     * 加载封面
     */
    private void loadCover(SourceSubjectSimpleBean beanSimple, ImageView imageView) {
        // The placeholder is the article drawable for PERSONAL_ARTICLE sources and the generic
        // drawable otherwise. It is shown both while the image loads and when there is no image.
        int empty;
        if (TextUtils.equals(beanSimple.getObjectType().getName(), "PERSONAL_ARTICLE")) {
            empty = DrawableIds.empty_article;
        } else {
            empty = DrawableIds.empty_sub_object;
        }
        // Falls back to the placeholder when properties or the middle-image list is null, the list
        // is empty, or its first entry has no URL. Only that first image is ever used as the
        // cover.
        if (beanSimple.getProperties() == null || beanSimple.getProperties().getMiddleImageList() == null
                || beanSimple.getProperties().getMiddleImageList().size() <= 0 || beanSimple.getProperties().getMiddleImageList().get(0).getUrl() == null) {
            imageView.setImageResource(empty);
        } else {
            ImageRequest imageRequest = ImageLoader.getInstance().load(beanSimple.getProperties().getMiddleImageList().get(0).getUrl());
            imageRequest.placeholder(empty);
            imageRequest.into(imageView);
        }
    }

    /**
     * 绑定转发frame
     */
    private void bindTransmitSubject(TopicObjectBean object) {
        SourceSubjectSimpleBean beanSimple = object.getSourceSubjectSimple();
        // Re-checks beanSimple when tapped. A present, undeleted source opens its detail screen by
        // subject id; otherwise a toast says the source was deleted.
        transmitLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanSimple != null && !beanSimple.isDeleted()) {
                    //如果原动态没被删除的情况下，点击可以跳转到原动态
                    DynamicDetailActivity.Launcher.launch(getContext(), beanSimple.getSubjectId());
                } else {
                    ToastUtils.showToast(transmitLayout.getContext(), transmitLayout.getContext().getString(StringResources.sorry_subject_source_deleted));
                }
            }
        });
        // A null source is treated like a deleted one: the deleted placeholder replaces the repost
        // card.
        if (beanSimple == null || beanSimple.isDeleted()) {
            //已删除
            transCardDeleteLayout.setVisibility(VISIBLE);
            transmitLayout.setVisibility(GONE);
        } else {
            transmitLayout.setVisibility(VISIBLE);
            transCardDeleteLayout.setVisibility(GONE);
            loadCover(beanSimple, transmitIcon);
            // Both branches show the common object name. An article repost shows its plain title
            // as the description, while other reposts show the summary as rich text whose embedded
            // pictures can be tapped.
            if (TextUtils.equals(beanSimple.getObjectType().getName(), "PERSONAL_ARTICLE")) {
                //如果是一篇文章转载
                transmitName.setText(beanSimple.getCommonObjectName());
                transmitDesc.setText(beanSimple.getTitle());
            } else {
                //普通动态转载
                transmitName.setText(beanSimple.getCommonObjectName());
                transmitDesc.setText(RichTextHelper.toClickableText(transmitDesc, beanSimple.getSummary(), new OnPicClickListener() {
                    @Override
                    public void onPicClick(View view, String url) {
                        // Opens the full-screen gallery with a one-item list holding only the
                        // tapped picture, starting at index 0.
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(url);
                        FullScreenImageGalleryActivity.a(transmitDesc.getContext(), imgs, 0);
                    }
                }));
            }
        }
    }

    private void bindGamePart(final TopicObjectBean object) {
        // Hides the picture grid and both repost views, then shows the game container; the branch
        // below chooses between the card and the deleted placeholder.
        picContainer.setVisibility(GONE);
        transmitLayout.setVisibility(GONE);
        transCardDeleteLayout.setVisibility(GONE);
        gameLayout.setVisibility(View.VISIBLE);

        final GamePartInfoBean partInfo = object.getGamePartInfo();
        if (partInfo != null) {
            gameCardDeleteLayout.setVisibility(View.GONE);
            simpleGameLayout.setVisibility(View.VISIBLE);
            GameInfoBean infoBean = partInfo.getGame();
            // Combines game-level fields with the part's id, name, open time and version. The
            // online member count becomes a String by concatenation, and null is passed for one
            // argument.
            SimpleGameBean simpleGameBean = new SimpleGameBean(infoBean.getGameId(),
                    infoBean.getGameLogoUrl(),
                    infoBean.getGameName(),
                    infoBean.getTagNames(),
                    partInfo.getGame().getOnlineMember() + "",
                    null,
                    partInfo.getPartId(),
                    partInfo.getPartName(),
                    partInfo.getOpenTime(),
                    partInfo.getPartVersion());
            simpleGameLayout.bind(simpleGameBean);
            simpleGameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page for this specific part, passing both the game id and
                    // the part id.
                    GameNavigatorKt.openGameDetail(partInfo.getGame().getGameId(), partInfo.getPartId());
                }
            });
        } else {
            gameCardDeleteLayout.setVisibility(View.VISIBLE);
            simpleGameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Like bindGamePart, this sets both the placeholder and the card visibility in each branch.
     */
    private void bindGame(final TopicObjectBean object) {
        picContainer.setVisibility(GONE);
        transmitLayout.setVisibility(GONE);
        transCardDeleteLayout.setVisibility(GONE);
        gameLayout.setVisibility(View.VISIBLE);

        final GameInfoBean gameInfoBean = object.getGameInfo();
        if (gameInfoBean != null) {
            gameCardDeleteLayout.setVisibility(View.GONE);
            simpleGameLayout.setVisibility(View.VISIBLE);

            // Uses the five-argument form, with no part id, name, time or version, unlike
            // bindGamePart.
            SimpleGameBean simpleGameBean = new SimpleGameBean(gameInfoBean.getGameId(),
                    gameInfoBean.getGameLogoUrl(),
                    gameInfoBean.getGameName(),
                    gameInfoBean.getTagNames(),
                    gameInfoBean.getOnlineMember() + "");
            simpleGameLayout.bind(simpleGameBean);
            simpleGameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates by game id alone, with no part id.
                    GameNavigatorKt.openGameDetail(gameInfoBean.getGameId());
                }
            });
        } else {
            gameCardDeleteLayout.setVisibility(View.VISIBLE);
            simpleGameLayout.setVisibility(View.GONE);
        }
    }

    private void bindPictures(final TopicObjectBean object) {
        // With no properties or no middle-image list, old rows are removed and nothing new is
        // drawn; the container stays visible as set by bind.
        if (object.getProperties() == null || object.getProperties().getMiddleImageList() == null) {
            picContainer.removeAllViews();
        } else {
            // A 15dp side margin is passed instead of PicGridHelper's 10dp default, which narrows
            // each computed item width.
            PicGridHelper helper = new PicGridHelper(getContext(),
                    object.getProperties().getMiddleImageList(),
                    DensityUtils.dp2px(getContext(), 15.0F));
            helper.setItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(String media, int position) {
                    // Thumbnails come from the middle-image list, but the gallery is built from
                    // the larger-image list, with the tapped grid position as its start index. For
                    // example, tapping the third thumbnail (position 2) opens the gallery on the
                    // third large image.
                    List<TopicObjectBean.PropertiesBean.SimpleImageBean> mediaList = object.getProperties().getLargerImageList();
                    ArrayList<String> largeImgList = new ArrayList<>();
                    for (int i = 0; i < mediaList.size(); i++) {
                        largeImgList.add(mediaList.get(i).getUrl());
                    }
                    FullScreenImageGalleryActivity.a(getContext(), largeImgList, position);
                }
            });
            // Clears the container and adds one horizontal row per three images, up to nine
            // images.
            helper.populate(picContainer);
        }
    }

    /**
     * 绑定数据
     */
    public void bind(final TopicObjectBean object) {
        // Here the object type is compared as a plain String, unlike the source bean's type object
        // in loadCover, which is read through getName.
        if (TextUtils.equals("TRANSMIT_SUBJECT", object.getObjectType())) {
            picContainer.setVisibility(View.GONE);
            gameLayout.setVisibility(View.GONE);
            bindTransmitSubject(object);
        } else if (TextUtils.equals("GAME_PART", object.getObjectType())) {
            bindGamePart(object);
        } else if (TextUtils.equals("GAME", object.getObjectType())) {
            bindGame(object);
        } else {
            // Any other type falls through to the picture grid, after the game and repost sections
            // are hidden.
            gameLayout.setVisibility(View.GONE);
            picContainer.setVisibility(View.VISIBLE);
            transmitLayout.setVisibility(GONE);
            transCardDeleteLayout.setVisibility(GONE);
            bindPictures(object);
        }
    }
}
