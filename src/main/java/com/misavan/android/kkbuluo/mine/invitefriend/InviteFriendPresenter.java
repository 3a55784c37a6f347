/*
 * Invites people to the app with the same invitation link, either by text message or through a
 * share builder. Both paths go through share(), which records the chosen path, opens a progress
 * dialog and asks the base presenter for the popularization URL. When that URL arrives,
 * onPopularizationUrlReady closes the dialog and either opens the SMS composer or builds a share.
 * The chosen path and the phone number are kept in fields between those two calls.
 */
package com.misavan.android.kkbuluo.mine.invitefriend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import app.login.presenter.PopularizationPresenter;

import com.android.library.View.IBaseView;
import com.android.library.dialog.DialogUtils;
import com.android.library.util.Logger;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.social.AppInstallChecker;
import com.misavan.android.lib.commonbusiness.social.ShareHelper;

public class InviteFriendPresenter
        extends PopularizationPresenter<IBaseView> {

    /**
     * Set in share() and read back in onPopularizationUrlReady. A later share() call before that
     * callback overwrites both fields.
     */
    private boolean sendBySms;

    /**
     * Read only on the SMS path. It is set by inviteBySms and otherwise keeps its last value,
     * which the share path does not read.
     */
    private String phoneNumber;

    public InviteFriendPresenter(IBaseView view) {
        super(view);
    }

    @Override
    protected void onPopularizationUrlReady(String sharePageExpirationDatetime, String popularizationUrl) {
        // Hides the progress dialog that share() opened before the URL request.
        mView.hideProgressDialog();
        Logger.d("开始分享");
        if (sendBySms) {
            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number,
            // with the link appended to the body text.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", "kk部落邀请你的加入" + popularizationUrl);
            getContext().startActivity(intent);
        } else {
            ShareHelper.ShareBuilder builder = ShareHelper.newBuilder((Activity) getContext());
            builder.setTitle("kk部落邀请链接");
            builder.setDescription("加入KK,畅想世界");
            builder.setTargetUrl(popularizationUrl);
            builder.setImageResId(R.drawable.ic_launcher);
            builder.share(0);
        }
    }

    private void share(boolean sendBySms){
        this.sendBySms = sendBySms;
        mView.showProgressDialog("");
        requestPopularizationUrl("kkbuluo");
    }

    public void inviteBySms(String phone) {
        // Stored before share() so the SMS branch of the callback can read it.
        phoneNumber = phone;
        share(true);
    }

    private void shareToWeChat() {
        // Sharing starts only when this package is installed; otherwise only a toast is shown and
        // no request is made.
        if (AppInstallChecker.isAppInstalled(getContext(), "com.tencent.mm")) {
            share(false);
        } else {
            mView.showToast("您未安装微信");
        }
    }

    public void showWeChatDialog() {
        // The confirm button leads to the install check and share; the cancel listener is empty.
        DialogUtils.showDialogWithMessageRes(getContext(), "", "打开",  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat();
            }
        }, "取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }, "“KK部落”想要打开“微信”", Gravity.CENTER).show();
    }
}
