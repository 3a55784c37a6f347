/*
 * Sends the trimmed feedback text to the feedback endpoint when the title's right button is
 * tapped, and refuses empty text with a toast. Any success answer shows a thank-you toast and
 * closes the page.
 */
package com.misavan.android.lib.kk_common_sdk.activity;

import android.view.View;
import android.widget.EditText;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

/**
 * Feedback: the text typed is sent with the title's confirm; the page closes once it is taken.
 */
public class UserFeedbackActivity extends BaseCommonActivity {

    /**
     * An endpoint whose name is the constant's own name, USER_FEEDBACK_ADD, at the path returned
     * by getUrl.
     */
    enum FeedbackApi implements Endpoint {
        USER_FEEDBACK_ADD;

        @Override
        public String getName() {
            return name();
        }

        @Override
        public String getUrl() {
            return "/client/service.json";
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.at_user_feedback;
    }

    @Override
    protected void initView() {
        setTitleWithRight(R.string.mine_feed_back, R.string.confirm_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((EditText) findViewById(R.id.et_feedback)).getText().toString().trim();
                // Text made only of spaces counts as empty after trim.
                if (content.isEmpty()) {
                    showToast("请输入反馈内容");
                    return;
                }
                HttpRequest request = new HttpRequest(FeedbackApi.USER_FEEDBACK_ADD, true);
                request.addParam("content", content);
                mHttpHelper.send(request);
            }
        });
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        showToast("感谢您的反馈");
        finish();
    }
}
