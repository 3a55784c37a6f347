/*
 * Binds each CommonUserBean to one item of the rc_user_item_vertical layout, which the constructor
 * hands to BaseQuickAdapter; convert fills in the item's name text and avatar image.
 */
package app.piazza.home.adapter;

import android.widget.ImageView;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.lib.weibo.bean.detail.CommonUserBean;

/**
 * The square tab's strip of followed users and guilds: a round avatar over the name.
 */
public class PiazzaFocusAdapter extends BaseQuickAdapter<CommonUserBean, BaseViewHolder> {

    public PiazzaFocusAdapter() {
        super(LayoutIds.rc_user_item_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonUserBean item) {
        helper.setText(ViewIds.tv_user_item_name, item.getCommonObjectName());
        // The logo url loads cropped to a circle into the item's icon view, with the default head
        // drawable as its placeholder.
        ImageLoader.getInstance().load(item.getCommonObjectLogoUrl()).placeholder(DrawableIds.ic_default_head)
                .circle(true).into((ImageView) helper.getView(ViewIds.iv_user_item_icon));
    }
}
