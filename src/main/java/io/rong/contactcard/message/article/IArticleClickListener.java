package io.rong.contactcard.message.article;

import android.view.View;

/**
 * Implemented by the host and passed to ArticleMessageItemProvider. It is called on each tap.
 */
public interface IArticleClickListener {
    /**
     * 文章点击监听
     * @param view 点击的view
     * @param content 消息实体
     */
    void onArticleClick(View view,ArticleMessage content);
}
