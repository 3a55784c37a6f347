/*
 * Emoji picker view that builds its pager content only when attached to a window. On attach it
 * inflates its layout into itself, makes one grid page per emoji page list from EmojiUtils, and
 * links a circle indicator to the pager. Detaching removes all children, so the next attach
 * inflates afresh instead of adding a second copy. The click listener must be set before
 * attaching, because it is handed to each grid adapter when the pages are built.
 */
package com.android.libEmoj.View.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import com.emoji.lib.ui.adapter.EmojiGridAdapter;
import com.emoji.lib.ui.listener.OnEmojClickListener;
import com.emoji.lib.ui.util.EmojiUtils;

import com.android.libEmoj.View.bean.EmojiBean;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/*主显示view*/
public class GifView extends LinearLayout {

    private ViewPager pager;
    private CirclePageIndicator indicator;
    private OnEmojClickListener emojClickListener;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GifView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initPager() {
        // All pages are built once up front and held in this list, so the adapter only adds and
        // removes existing views.
        final List<View> views = getViewList();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // An identity check is enough because instantiateItem returns the page view itself
                // as the key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });
        indicator.setViewPager(pager);
    }

    private List<View> getViewList() {
        List<View> views = new ArrayList<>();
        List<List<EmojiBean>> emojList = EmojiUtils.getEmojiPages(getContext());
        for (int i = 0; i < emojList.size(); i++) {
            // Inflated without a parent, so instantiateItem can later add it to the pager's
            // container.
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_gif, null);
            GridView gridView = (GridView) view.findViewById(ViewIds.gridView);
            List<EmojiBean> emojBeanList = emojList.get(i);
            // Each adapter gets its page's beans, the page index i and the listener as it is now;
            // a listener set afterwards does not reach these adapters.
            gridView.setAdapter(new EmojiGridAdapter(getContext(), emojBeanList, emojClickListener, i));
            views.add(view);
        }
        return views;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflating with this view as root attaches the layout's children here, where the
        // findViewById calls below look for them.
        LayoutInflater.from(getContext()).inflate(LayoutRes.emoj_lib_layout_emoj_show, this);
        pager = (ViewPager) findViewById(ViewIds.viewPager);
        indicator = (CirclePageIndicator) findViewById(ViewIds.circles);
        initPager();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the inflated children so the next onAttachedToWindow does not inflate a duplicate
        // layout.
        this.removeAllViews();
        super.onDetachedFromWindow();
    }

    public void setOnEmojClickListener(OnEmojClickListener emojClickListener) {
        this.emojClickListener = emojClickListener;
    }
}
