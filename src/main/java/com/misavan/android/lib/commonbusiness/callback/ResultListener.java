/*
 * Callbacks for one operation's outcome: a JSON result with paging totals, an error code and
 * message, transfer progress, and page changes.
 */
package com.misavan.android.lib.commonbusiness.callback;

import org.json.JSONObject;

public interface ResultListener {

    void onResult(JSONObject data, int totalNum, int pageNum, FileUploadManager fileUploadManager);

    void onError(int code, String msg);

    void onProgress(long progress, long total, int percent, int alloc);

    void onPageChanged(int currentPage, int totalPage);
}
