/*
 * Binds each UserSimple to one list_item_select_role row, marking checked, default and stopped
 * entries; setSelectedUserId supplies the id that convert compares against, so it must be set
 * before rows are bound for the default label to appear.
 */
package c.j.a.a.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.kkbuluo.R;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;

import com.common.lib.login.bean.UserSimple;

import java.util.List;

/**
 * @describe (角色选择Adapter)
 */

public class RoleSelectAdapter extends BaseQuickAdapter<UserSimple, BaseViewHolder> {

    private String selectedUserId;

    public RoleSelectAdapter(List<UserSimple> data) {
        super(LayoutRes.list_item_select_role, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSimple item) {
        // setGone shows a view when the flag is true and hides it as GONE otherwise;
        // TextUtils.equals treats two nulls as equal, so with no selected id set, an item whose id
        // is null still gets the default label.
        helper.setGone(ViewIds.iv_role_checked, item.isChecked());
        if (TextUtils.equals(selectedUserId, item.getUserId())) {
            helper.setGone(ViewIds.tv_default, true);
        } else {
            helper.setGone(ViewIds.tv_default, false);
        }
        // Both branches set the color as well as the text, so a recycled row never keeps the
        // previous row's color.
        if (item.isForbidden()) {
            helper.setTextColor(ViewIds.tv_role_name, ContextCompat.getColor(mContext, R.color.color_forbidden));
            helper.setText(ViewIds.tv_role_name, String.format("%s(停用)", item.getUserName()));
        } else {
            helper.setTextColor(ViewIds.tv_role_name, ContextCompat.getColor(mContext, R.color.colorTextG4));
            helper.setText(ViewIds.tv_role_name, item.getUserName());
        }
        helper.setGone(ViewIds.line, helper.getAdapterPosition() != mData.size());
    }

    public void setSelectedUserId(String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }
}
