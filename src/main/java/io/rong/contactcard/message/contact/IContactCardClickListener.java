package io.rong.contactcard.message.contact;

import android.view.View;

/**
 * Implemented by the host to react to a tapped card, which passes the bound message.
 */
public interface IContactCardClickListener {
    /**
     * 名片点击事件的回调函数
     *
     * @param view 被点击的View
     * @param data 数据内容
     */
    void onContactCardClick(View view, ContactMessage data);
}
