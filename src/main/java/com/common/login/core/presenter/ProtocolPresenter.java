/*
 * loadProtocol sends one PROTOCOL_QUERY carrying the protocolType field through the shared request
 * manager. onSuccess then hands the reply's content string to the view.
 */
package com.common.login.core.presenter;

import app.login.AccountApi;
import app.login.presenter.BasePresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.login.core.view.ProtocolView;
import org.json.JSONObject;

/**
 * Loads an agreement ("user_protocol", "real_name_protocol") as an HTML body.
 */
public class ProtocolPresenter extends BasePresenter<ProtocolView> {

    public ProtocolPresenter(ProtocolView view) {
        super(view);
    }

    public void loadProtocol(String protocolType) {
        HttpRequest request = createRequest(AccountApi.PROTOCOL_QUERY, true);
        request.addField("protocolType", protocolType);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // Answers for other endpoints, and bodies that are not a JSONObject, are dropped without
        // touching the view. A reply lacking the content field still reaches the view, as
        // optString's default.
        if (request.getEndpoint() == AccountApi.PROTOCOL_QUERY && data instanceof JSONObject) {
            mView.showProtocol(((JSONObject) data).optString("content"));
        }
    }
}
