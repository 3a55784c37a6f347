/*
 * Binds one AccountSimple row of the account list: the nick name, the creation time as "创建:"
 * followed by yyyy.MM.dd HH:mm, and the money through BusinessHelperKt.setPriceText.
 */
package com.misavan.android.lib.game.accounts;

import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.util.DateFormatter;
import app.game.login.ViewIds;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.game.accounts.bean.AccountSimple;

public final class AccountSimpleAdapter extends BaseAdapter<AccountSimple> {
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, AccountSimple accountSimple) {
        baseViewHolder.setText(ViewIds.tv_game_account_name, accountSimple.getNick_name());
        baseViewHolder.setText(ViewIds.tv_account_create, "创建:" + DateFormatter.formatDate(accountSimple.getCreate_time(), "yyyy.MM.dd HH:mm"));
        BusinessHelperKt.setPriceText(baseViewHolder, ViewIds.tv_account_money, accountSimple.getMoney());
    }

    /**
     * Package-private; GameAccountDetailActivity passes its item layout id here.
     */
    AccountSimpleAdapter(int i) {
        super(i);
    }
}
