/*
 * Endpoints for the two key-exchange steps. Both post to the same URL, so getName, which
 * BaseRequest adds as the service field, is what tells them apart.
 */
package com.android.library.net.crypto;

import com.android.library.net.http.api.Endpoint;

/**
 * Android与服务端的消息通信中的加密密钥传输协议
 */
public enum KeyRequestType implements Endpoint
{
	/** 获取RSA公钥 */
	CLIENT_KEY_DOWNLOAD("CLIENT_KEY_DOWNLOAD", "/client/service.json"),
	/** 上传AES密钥 */
	AES_SERCRET_KEY_UPDATE("AES_SERCRET_KEY_UPDATE", "/client/service.json");

	private String key, url;

	private KeyRequestType(String key, String value)
	{
		this.key = key;
		this.url = value;
	}

	@Override
	public String getName()
	{
		return key;
	}

	@Override
	public String getUrl()
	{
		return url;
	}
}
