/*
 * Binds UserSimpleBean rows for an alphabetised friend list and answers section lookups by the
 * initial of each login name. A row shows its catalog header only when it is the first row with
 * its initial, as found by the linear scan in getPositionForSection. It shows its bottom divider
 * when the next row shares its initial or when it is the last row. Binding also loads the avatar
 * and refreshes RongIM's user info cache for that user.
 */
package io.rong.contactcard.ui.contacts.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseViewHolder;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.util.InitialHelper;

import io.rong.contactcard.R;
import io.rong.contactcard.config.bean.UserSimpleBean;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class FriendListAdapter extends BaseAdapter<UserSimpleBean> implements SectionIndexer {

    private Context context;

    public FriendListAdapter(Context context) {
        super(R.layout.item_friend);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UserSimpleBean item) {
        // Subtracting the header count gives an index into the data list, the same index space
        // getPositionForSection returns.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        int section = getPositionForSection(InitialHelper.getInstance().getInitial(item.getLoginName()).charAt(0));
        // Example: rows "Amy", "Alan", "Bob" with initials A, A, B give section 0 for A and 2 for
        // B, so only rows 0 and 2 show a header.
        if (position == section) {
            holder.setGone(R.id.catalog, true);
            holder.setText(R.id.catalog, InitialHelper.getInstance().getInitial(item.getLoginName()));
        } else {
            holder.setGone(R.id.catalog, false);
        }
        // isEnd is true when the next row shares this initial or this is the last row, and then
        // the divider is shown.
        holder.setGone(R.id.line_bottom, isEnd(item.getLoginName(), position));
        holder.setText(R.id.friendname, item.getLoginName());
        ImageLoader.getInstance().loadUrl(item.getUserLogoUrl()).into(holder.getView(R.id.frienduri));
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.getUserId(), item.getLoginName(), Uri.parse(item.getUserLogoUrl())));
        // Read from shared preferences on every bind; when the flag is set the row also shows the
        // user id.
        boolean isDbug = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isDebug", false);
        if (isDbug) {
            holder.setText(R.id.friend_id, item.getUserId());
            holder.setGone(R.id.friend_id, true);
        }
    }

    private boolean isEnd(String name, int position) {
        // The last row has no successor to compare with, so it falls through to true.
        if ((position + 1) < mData.size()) {
            String begin = InitialHelper.getInstance().getInitial(name);
            String end = InitialHelper.getInstance().getInitial(getData().get(position + 1).getLoginName());
            return begin.equals(end);
        }
        return true;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        return InitialHelper.getInstance().getInitial(getData().get(position).getLoginName()).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose initial starts with the given char, so headers sit at group
        // starts only if rows with the same initial are adjacent.
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = InitialHelper.getInstance().getInitial(getData().get(i).getLoginName());
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the position lookups above are used.
        return new Object[0];
    }

}
