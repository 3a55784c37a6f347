/*
 * Lists friend applications under section titles, keeping title rows and application rows in one
 * data list whose item layout is chosen by ApplyItemType. addAllData rebuilds that list from an
 * ApplyFriendBean. Each application row shows avatar, name and a status button that is clickable
 * only while the application is pending. Accepting takes two calls in order: getApplyBean records
 * the position being handled, and agreeFriend later marks that row AGREED, refreshes it and clears
 * the stored position.
 */
package io.rong.contactcard.ui.contacts.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.ItemLayoutProvider;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;

import io.rong.contactcard.R;
import io.rong.contactcard.ui.contacts.bean.AppliesBean;
import io.rong.contactcard.ui.contacts.bean.ApplyFriendBean;
import io.rong.contactcard.ui.contacts.bean.FriendApplyStatusEnum;

import java.util.List;

public class NewFriendListAdapter extends BaseAdapter<NewFriendListAdapter.ApplyFriendTypeBean> {

    public NewFriendListAdapter() {
        super(new ItemLayoutProvider<ApplyFriendTypeBean>() {
            @Override
            protected int getItemResId(ApplyFriendTypeBean data) {
                // TITLE rows get the title layout; NEARLY and AGO rows both use the application
                // layout.
                if (data.type == ApplyItemType.TITLE)
                    return R.layout.kk_rs_ada_user_ship_title;
                else
                    return R.layout.kk_rs_ada_user_ship;
            }
        });
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder helper, ApplyFriendTypeBean item) {
        if (item.type == ApplyItemType.TITLE) {
            helper.setText(R.id.tv_ship_title, item.titleText);

        } else {

            AppliesBean bean = item.getApplyBean();

            ImageRequest imageRequest = ImageLoader.getInstance().load(bean.getUserLogoUrl());
            imageRequest.placeholder(R.drawable.de_default_portrait);
            imageRequest.circle(true);
            imageRequest.into(helper.getView(R.id.new_header));

            helper.setText(R.id.ship_name, bean.getLoginName());

            helper.addOnClickListener(R.id.ship_state);
            TextView btnState = (TextView) helper.getView(R.id.ship_state);

            btnState.setClickable(false);
            // Forwards a button click to the child click listener with the layout position minus
            // the header count, the same data index that getApplyBean expects.
            btnState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(NewFriendListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
                    }

                }
            });
            btnState.setClickable(false);

            // Colour and padding are reset before the switch because a recycled view may still
            // carry the pending-state styling of another row.
            btnState.setTextColor(mContext.getResources().getColor(R.color.colorTextG2));
            btnState.setPadding(0, 0, 0, 0);
            Drawable drawable = null;
            // Only APPLYING makes the button clickable, with agree text, white text and the button
            // background; AGREED, REFUSED and EXPRIED leave drawable null.
            switch (bean.getStatus().getName()) {
                case "APPLYING":
                    btnState.setClickable(true);
                    btnState.setText(R.string.agree);
                    btnState.setTextColor(mContext.getResources().getColor(R.color.white));
                    drawable = mContext.getResources().getDrawable(R.drawable.common_btn_bg);
                    break;
                case "AGREED":
                    btnState.setText(R.string.has_agree);
                    break;
                case "REFUSED":
                    btnState.setText("已拒绝");
                    break;
                case "EXPRIED":
                    btnState.setText("已过期");
                    break;
                default:
                    // other states leave the background untouched
                    return;
            }
            // A null drawable clears any background left from a previous binding.
            btnState.setBackgroundDrawable(drawable);
        }
    }


    public void addAllData(ApplyFriendBean bean) {
        // Cleared first, so a null bean leaves an empty list but still triggers a redraw.
        mData.clear();
        if (bean == null) {
            notifyDataSetChanged();
            return;
        }
        // A title row is added only for a non-empty group; e.g. two recent and zero older
        // applications give three rows, one title then two application rows.
        if (bean.getNearlyThreeDaysApplies().size() > 0) {
            mData.add(new ApplyFriendTypeBean(ApplyItemType.TITLE, "近三天", null));
            addApplies(bean.getNearlyThreeDaysApplies(), ApplyItemType.NEARLY);
            if (bean.getThreeDaysAgoApplies().size() > 0) {
                mData.add(new ApplyFriendTypeBean(ApplyItemType.TITLE, "三天前", null));
                addApplies(bean.getThreeDaysAgoApplies(), ApplyItemType.AGO);
            }
        } else if (bean.getThreeDaysAgoApplies().size() > 0) {
            mData.add(new ApplyFriendTypeBean(ApplyItemType.TITLE, "三天前", null));
            addApplies(bean.getThreeDaysAgoApplies(), ApplyItemType.AGO);
        }
        notifyDataSetChanged();
    }


    private void addApplies(List<AppliesBean> applies, int type) {
        for (AppliesBean apply : applies) {
            // Each application becomes a row of the given type with empty title text.
            mData.add(new ApplyFriendTypeBean(type, "", apply));
        }
    }


    /**
     * Row wrapper: title rows carry titleText and a null application, application rows carry the
     * application and an empty title.
     */
    public class ApplyFriendTypeBean {
        int type;
        String titleText;
        AppliesBean mApplyBean;

        public ApplyFriendTypeBean(int type, String titleText, AppliesBean applyBean) {
            this.type = type;
            this.titleText = titleText;
            this.mApplyBean = applyBean;
        }

        public AppliesBean getApplyBean() {
            return mApplyBean;
        }

        public String getTitleText() {
            return titleText;
        }

        public int getType() {
            return type;
        }

        public void setApplyBean(AppliesBean applyBean) {
            this.mApplyBean = applyBean;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface ApplyItemType {
        /**
         * 标题
         **/
        int TITLE = 1;
        /**
         * 近三天
         **/
        int NEARLY = 2;
        /**
         * 三天前
         **/
        int AGO = 3;
    }


    /**
     * -1 means no application is selected; getApplyBean sets it and agreeFriend resets it.
     */
    private int mApplyPosition = -1;

    /**
     * Must follow getApplyBean, since with the position still -1 the lookup in mData fails. The
     * new status carries the name AGREED and its message from FriendApplyStatusEnum, so the next
     * bind shows the agreed text on a non-clickable button.
     */
    public void agreeFriend() {
        AppliesBean.StatusBean statusBean = new AppliesBean.StatusBean();
        statusBean.setName("AGREED");
        statusBean.setMessage(FriendApplyStatusEnum.getMessage("AGREED"));
        mData.get(mApplyPosition).getApplyBean().setStatus(statusBean);
        notifyItemChanged(mApplyPosition);
        mApplyPosition = -1;

    }

    public AppliesBean getApplyBean(int applyPosition) {
        // Remembering the position here is what lets agreeFriend update the same row later.
        mApplyPosition = applyPosition;
        ApplyFriendTypeBean applyFriendTypeBean = getData().get(mApplyPosition);
        return applyFriendTypeBean.getApplyBean();
    }
}
