package com.android.library.net.callback;

/**
 * 包含整体下载状态变化的请求回调接口
 * 
 */
public interface ProgressResponseCallback extends ResponseCallback
{
	/**
	 * @param done
	 *            是否下载完
	 * @param precent
	 *            总进度百分比，如99
	 */
	void onStatus(boolean done, int precent);
}
