/*
 * Wraps BaseJsonHandler's callback so that responses in a code/data/msg envelope are unpacked
 * before they reach the caller. A code from 200 to 299 passes on only the data part, and a
 * JSONArray is wrapped as {"list": [...]}. Any other code becomes an onFailure object built from
 * msg. A response without a code field is passed through unchanged, and errors and failures from
 * the lower layer go to the caller as they are.
 */
package com.misavan.android.lib.commonbusiness.network;

import com.android.library.kit.net.handler.BaseJsonHandler;
import com.android.library.net.http.response.HttpCallback;
import com.android.library.net.callback.BaseRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends BaseJsonHandler {

    @Override
    public void request(BaseRequest request, final HttpCallback callback, String requestTag) {
        super.request(request, new HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    JSONObject result = json;
                    if (json.has("code")) {
                        int code = json.getInt("code");
                        if (code >= 200 && code < 300) {
                            // json.get throws JSONException when data is absent, which sends the
                            // raw response to onFailure. For example, {"code":200,"data":[1,2]}
                            // reaches the caller as {"list":[1,2]}.
                            Object dataObj = json.get("data");

                            if (dataObj instanceof JSONArray) {
                                JSONObject jo = new JSONObject();
                                jo.put("list", dataObj);
                                result = jo;
                            } else {
                                result = (JSONObject) dataObj;
                            }

                        } else {
                            // For {"code":500,"msg":"x"} the caller gets
                            // {"name":"ShangHaiRequestFailed","message":"x","error":{"name":...,"message":"x"}}.
                            // The copy is taken before "error" is added, so it does not contain
                            // itself.
                            JSONObject error = new JSONObject();
                            error.put("name", "ShangHaiRequestFailed");
                            error.put("message",json.getString("msg"));
                            error.put("error", new JSONObject(error.toString()));
                            callback.onFailure(error);
                            return;
                        }
                    }
                    callback.onSuccess(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(json);
                }

            }

            @Override
            public void onError(int code, Exception e) {
                callback.onError(code, e);
            }


            @Override
            public void onFailure(JSONObject json) {
                callback.onFailure(json);
            }

        }, requestTag);
    }
}
