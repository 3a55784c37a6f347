/*
 * A deprecated ViewModel that serves as the HTTP callback of a WrapperHttpHelper built with
 * itself. It turns request failures and each request's start and finish into LiveData values that
 * observers can watch. onSuccess does nothing here, so response handling is left to subclasses.
 * When the ViewModel is cleared, every request the helper tracks is cancelled.
 */
package com.misavan.android.lib.kk_common_sdk.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.android.library.View.livemodel.HttpFailure;
import com.android.library.net.data.RequestState;
import com.android.library.net.http.HttpCallback;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;

import org.json.JSONObject;

@Deprecated
public class RxHttpViewModel extends ViewModel implements HttpCallback {
    public MutableLiveData<HttpFailure> failedLiveData;
    public MutableLiveData<RequestState<Integer, Boolean>> requestStateLiveData;
    protected WrapperHttpHelper httpHelper;

    public RxHttpViewModel() {
        failedLiveData = new MutableLiveData<>();
        requestStateLiveData = new MutableLiveData<>();
        httpHelper = new WrapperHttpHelper(this);
    }

    @Override
    public void onSuccess(BaseRequest request, Object response) {

    }

    @Override
    public void onFailed(BaseRequest request, JSONObject rootNode, boolean flag) {
        HttpFailure httpFailure = new HttpFailure(request, rootNode, flag);
        // setValue follows the LiveData rule of running on the main thread, unlike the postValue
        // calls below, which can be made from any thread.
        failedLiveData.setValue(httpFailure);
    }

    @Override
    public void onStartRequest() {
        // A start posts code 1 with true, and a finish posts code 3 carrying the success flag.
        // Observers tell the two apart by the code.
        requestStateLiveData.postValue(new RequestState<>(1, true));
    }

    @Override
    public void onFinishRequest(boolean success) {
        requestStateLiveData.postValue(new RequestState<>(3, success));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling here keeps the helper from delivering callbacks into this ViewModel after its
        // owner is gone.
        httpHelper.cancelAll();
    }
}
