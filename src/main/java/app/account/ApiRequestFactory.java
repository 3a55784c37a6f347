/*
 * Sends the sign-in screens' requests through WrapperHttpHelper and adds the shared app key to
 * each one just before it goes out.
 */
package app.account;

import android.content.Context;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;

/**
 * The sign-in screens' sender: every request also carries the app key the session was set up with.
 */
public class ApiRequestFactory extends WrapperHttpHelper {
    /**
     * Shared by every instance and read again at each send. While it is null, requests go out
     * without the field.
     */
    public static String appKey;

    public ApiRequestFactory(ResultListener listener, Context context) {
        super(listener);
    }

    @Override
    public void send(BaseRequest request) {
        if (appKey != null) {
            request.addField("appKey", appKey);
        }
        super.send(request);
    }
}
