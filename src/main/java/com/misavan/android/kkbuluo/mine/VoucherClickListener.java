/*
 * Opens the voucher H5 page through jumpToH5 on every click, using the address DomainConfig.url
 * builds from a fixed path.
 */
package com.misavan.android.kkbuluo.mine;

import com.android.library.tools.domain.base.DomainConfig;
import android.view.View;

import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;

final class VoucherClickListener implements View.OnClickListener {
    /**
     * Holds no state, so MineFragment attaches this one shared instance.
     */
    public static final VoucherClickListener INSTANCE = new VoucherClickListener();

    VoucherClickListener() { }

    @Override
    public final void onClick(View it) {
        BusinessHelperKt.jumpToH5(DomainConfig.url("https://m.app.example/h5/voucher"));
    }
}
