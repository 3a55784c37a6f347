/*
 * Runs a two-step key exchange over WrapperHttpHelper: startKeyExchange requests the server's RSA
 * public key, onSuccess installs it through EncryptUtils and uploads the sealed AES key, and the
 * listener then hears onKeyUpdated, onKeyInvalid or onKeyFailed. The static keyUpdating flag is
 * shared by every instance, so while an exchange is pending any further startKeyExchange call
 * returns at once, with no callback.
 */
package com.android.library.net.crypto;

import android.util.Base64;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.security.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyExchangeManager implements ResultListener
{
	private KeyExchangeListener listener;
	private static boolean keyUpdating;
	private WrapperHttpHelper requestSender = new WrapperHttpHelper(this);

	public KeyExchangeManager(KeyExchangeListener listener)
	{
		this.listener = listener;
	}

	/** 重新获取客户端RSA公钥信息 */
	public void requestClientKey()
	{
		BaseRequest clientKeyRequest = new HttpRequest(KeyRequestType.CLIENT_KEY_DOWNLOAD);
		clientKeyRequest.setEnabled(false);
		requestSender.send(clientKeyRequest);
	}

	/**
	 * 上传AES密钥密文
	 * 
	 * @param ciphertext
	 *            通过服务器端RSA公钥加密后的AES
	 */
	public void sendAesKey(String ciphertext)
	{
		HttpRequest aesKeyUpdateRequest = new HttpRequest(KeyRequestType.AES_SERCRET_KEY_UPDATE);
		aesKeyUpdateRequest.setEnabled(false);
		aesKeyUpdateRequest.addField("ciphertext", ciphertext);
		requestSender.send(aesKeyUpdateRequest);
	}

	/** 启动密钥交换 */
	public void startKeyExchange()
	{
		if (keyUpdating)
		{
			return;
		}
		keyUpdating = true;
		requestClientKey();
	}

	@Override
	public void onFailed(BaseRequest request, JSONObject jsonObject, boolean cancelled) throws Exception
	{
		keyUpdating = false;
		listener.onKeyFailed();
	}

	@Override
	public void onSuccess(BaseRequest request, Object result) throws JSONException
	{
		// The endpoint tells which step answered, since both request types arrive at this one
		// callback.
		KeyRequestType type = (KeyRequestType) request.getEndpoint();
		switch (type)
		{
		case CLIENT_KEY_DOWNLOAD:
			JSONObject jsonObj = (JSONObject) result;
			String keyStr = jsonObj.getString("publicKey");
			byte[] kSource = keyStr.getBytes();
			// A key that the RSA setup rejects ends the exchange here, and clearing the flag lets
			// a later start try again.
			if (!EncryptUtils.setRsaPubKey(kSource, kSource.length))
			{
				keyUpdating = false;
				listener.onKeyInvalid();
				return;
			}
			byte[] seal = EncryptUtils.getSeal();
			// Base64 flag 0 inserts line breaks. These, and characters that are special in form
			// bodies, are escaped by hand, because FormRequestBuilder adds ciphertext fields
			// without URL encoding.
			keyStr = new String(Base64.encode(seal, 0));
			keyStr = keyStr.replace("+", "%2b");
			keyStr = keyStr.replace("/", "%2f");
			keyStr = keyStr.replace("?", "%25");
			keyStr = keyStr.replace("#", "%23");
			keyStr = keyStr.replace("&", "%26");
			keyStr = keyStr.replace("=", "%3d");
			keyStr = keyStr.replace("\n", "");
			sendAesKey(keyStr);
			break;
		case AES_SERCRET_KEY_UPDATE:
			// The guard is cleared once the AES upload succeeds.
			keyUpdating = false;
			listener.onKeyUpdated();
			break;
		}
	}

	public interface KeyExchangeListener
	{
		public void onKeyInvalid();

		public void onKeyFailed();

		public void onKeyUpdated();
	}
}
