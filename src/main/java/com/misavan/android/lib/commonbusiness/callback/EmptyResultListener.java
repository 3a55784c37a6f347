/*
 * Implements every ResultListener callback with an empty body, so it can be passed where no
 * reaction is needed, or subclassed to override only some callbacks.
 */
package com.misavan.android.lib.commonbusiness.callback;

import org.json.JSONObject;

public class EmptyResultListener implements ResultListener {

    @Override
    public void onResult(JSONObject data, int totalNum, int pageNum, FileUploadManager fileUploadManager) {
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onProgress(long progress, long total, int percent, int alloc) {
    }

    @Override
    public void onPageChanged(int currentPage, int totalPage) {

    }

}
