package com.android.library.net.callback;

import org.json.JSONObject;

/**
 * 请求回调接口
 */
public interface ResponseCallback
{
	/** 请求开始 */
	public void onStart();

	/**
	 * 请求出错
	 * 
	 * @param request
	 * @param code
	 *            错误代码
	 * @param e
	 *            异常对象
	 */
	public void onError(BaseRequest request, int code, Exception e);

	/** 请求成功完成 */
	public void onSuccess(BaseRequest request, JSONObject json);
	
	/** 请求部分成功 */
	public void onPartialSuccess(BaseRequest request, JSONObject json);
}
