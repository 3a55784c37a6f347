/*
 * A FrameLayout that inflates one fixed layout in its constructor and fills it from a
 * SimpleGameBean in bind. Child views are reached through getCachedView, which remembers
 * findViewById results per id in viewCache. bind chooses between two displays by whether the bean
 * has a part id. A whole game gets its space-joined tags in the tag view and its player count in
 * the region view. A part gets its version, its player count in the tag view and its name in the
 * region view. circleAvatar and defaultIcon are read on each bind, so setDefaultIcon only affects
 * later binds.
 */
package com.misavan.android.lib.commonbusiness.widget.simplegame;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.util.UiExtensions;

import com.android.library.tools.ImageLoader.RoundImageView;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;
import com.misavan.android.lib.commonbusiness.ViewIds;

import java.util.HashMap;
import java.util.Iterator;

public final class SimpleGameLayout extends FrameLayout {
    /**
     * Created on first lookup; maps Integer view ids to views, and also stores null when an id was
     * not found.
     */
    private HashMap viewCache;

    /**
     * Starts false and is handed to UiExtensions.loadImage together with the image url and
     * defaultIcon.
     */
    private boolean circleAvatar;

    private int defaultIcon = DrawableResourceIds.empty_sub_object;

    public SimpleGameLayout(Context context) {
        this(context, null);
    }

    public SimpleGameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleGameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // All three constructors end here, so the child views exist before any getCachedView or
        // bind call.
        inflateLayout(context);
    }

    private final void inflateLayout(Context context) {
        // Passing this as root attaches the inflated views directly as children of this layout.
        LayoutInflater.from(context).inflate(CommonBusinessLayoutIds.layout_simple_game, this);
    }

    /**
     * The first call for an id runs findViewById and stores the result. An id stored as null
     * misses the cache on later calls and is searched again, and such a call returns null.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            if (findViewById == null) {
                return findViewById;
            }
            view = findViewById;
        }
        return view;
    }

    public final void bind(SimpleGameBean simpleGameBean) {
        // The casts expect these exact view types in the inflated layout; any other type throws
        // ClassCastException.
        RoundImageView roundImageView = (RoundImageView) getCachedView(ViewIds.iv_simple_game_avatar);
        UiExtensions.loadImage(roundImageView, simpleGameBean.getImgUrl(), this.circleAvatar, this.defaultIcon);

        TextView textView = (TextView) getCachedView(ViewIds.tv_simple_game_name);
        textView.setText(simpleGameBean.getName());

        /* 版本号, 预留位置 */
        TextView textView2 = (TextView) getCachedView(ViewIds.tv_simple_game_version);
        // The version is hidden on every bind so a reused layout never keeps the previous bean's
        // version. It is shown again only for a part with a non-empty partVersion.
        textView2.setVisibility(View.GONE);
        // The tag view is shown on every bind and hidden below only for a part with no player
        // count.
        getCachedView(ViewIds.tv_simple_game_tag).setVisibility(View.VISIBLE);

        String partId = simpleGameBean.getPartId();
        // Text for the region view; it stays "" when nothing is appended, which clears text left
        // by an earlier bind.
        String str = "";
        // Without a part id the tags and player count are shown, otherwise the part's version and name
        if (partId == null) {
            Iterable tags = simpleGameBean.getTags();
            String str2 = "";
            if (tags != null) {
                Iterator it = tags.iterator();
                // Each tag gets a trailing space, so ["RPG", "Online"] gives "RPG Online ", and
                // null or empty tags give "".
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str2);
                    sb3.append(str3);
                    sb3.append(' ');
                    str2 = sb3.toString();
                }
            }
            TextView textView3 = (TextView) getCachedView(ViewIds.tv_simple_game_tag);
            textView3.setText(str2);
            String onlineNumber = simpleGameBean.getOnlineNumber();
            // An onlineNumber of "120" makes the region text "120人在玩 "; a null count leaves it "".
            if (onlineNumber != null) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(str);
                sb5.append(onlineNumber);
                sb5.append("人在玩 ");
                str = sb5.toString();
            }
        } else {
            CharSequence partVersion = simpleGameBean.getPartVersion();
            // A null or empty version leaves the view hidden.
            if (!(partVersion == null || partVersion.length() == 0)) {
                TextView textView4 = (TextView) getCachedView(ViewIds.tv_simple_game_version);
                textView4.setVisibility(View.VISIBLE);
                TextView textView5 = (TextView) getCachedView(ViewIds.tv_simple_game_version);
                textView5.setText(partVersion);
            }
            String onlineNumber2 = simpleGameBean.getOnlineNumber();
            String playingText = "";
            if (onlineNumber2 != null) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append(onlineNumber2);
                sb6.append("人在玩 ");
                playingText = sb6.toString();
            }
            // Empty only when onlineNumber2 is null, because otherwise the suffix is always
            // appended; an empty string "" still shows "人在玩 ".
            if (TextUtils.isEmpty(playingText)) {
                TextView textView6 = (TextView) getCachedView(ViewIds.tv_simple_game_tag);
                textView6.setVisibility(View.GONE);
            } else {
                TextView textView7 = (TextView) getCachedView(ViewIds.tv_simple_game_tag);
                textView7.setText(playingText);
            }
            String partName = simpleGameBean.getPartName();
            // A partName of "S2" makes the region text "S2 "; in this branch the region never
            // shows the player count.
            if (partName != null) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append(str);
                sb7.append(partName);
                sb7.append(' ');
                str = sb7.toString();
            }
        }
        TextView textView8 = (TextView) getCachedView(ViewIds.tv_simple_game_region);
        textView8.setText(str);
    }

    /**
     * Takes effect on the next bind, not on an image already loaded.
     */
    public final void setDefaultIcon(int i) {
        this.defaultIcon = i;
    }

    public final void setIconCornerRadius(float radius) {
        ((RoundImageView) getCachedView(ViewIds.iv_simple_game_avatar)).setCornerRadius(radius);
    }
}
