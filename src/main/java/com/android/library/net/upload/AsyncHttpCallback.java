/*
 * Turns OkHttp callbacks, which run off the main thread, into HttpCallback calls on the main
 * thread. Each result is posted as a Message whose what code picks onError, onSuccess or
 * onPartialSuccess and whose arg1 carries the HTTP status.
 */
package com.android.library.net.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.library.net.http.response.HttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONObject;

public abstract class AsyncHttpCallback implements Callback, HttpCallback
{
	private Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{

				switch (msg.what)
				{
				case 0:// onError
					// A payload that is not an exception, such as an HTTP status message, is
					// wrapped so that onError always gets an Exception.
					Exception ex = msg.obj instanceof Exception ? (Exception) msg.obj : msg.obj != null ? new Exception(msg.obj.toString()) : new Exception();
					onError(msg.arg1, ex);
					break;
				case 1001:
					onSuccess((JSONObject) msg.obj);
					break;
				case 1002:
					onPartialSuccess((JSONObject) msg.obj);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onFailure(Call call, IOException e)
	{
		// A cancelled call produces no callback at all.
		if (call.isCanceled())
		{
			return;
		}
		Message msg = Message.obtain(handler, 0);
		msg.obj = e;
		handler.sendMessage(msg);
	}

	@Override
	public void onResponse(Call call, Response response)
	{
		Message msg = Message.obtain();
		try
		{
			String result = response.body().string();
			msg.arg1 = response.code();
			logBody(response, result);
			if (response.isSuccessful())
			{
				JSONObject resultJson = new JSONObject(result);
				boolean success = true;
				// A body wrapped in a response key is unwrapped, and its success flag decides the
				// route: {"response":{"success":false}} goes to onPartialSuccess with the inner
				// object. A body without that key always counts as success.
				if (resultJson.has("response"))
				{
					resultJson = resultJson.getJSONObject("response");
					msg.obj = resultJson;
					success = resultJson.getBoolean("success");
				}
				else
				{
					msg.obj = resultJson;
				}

				if (success)
				{
					msg.what = 1001;
				}
				else
				{
					msg.what = 1002;
				}
			}
			else
			{
				msg.obj = response.message();
				msg.what = 0;
			}
		}
		catch (Exception e)
		{
			// An unreadable body or invalid JSON becomes an error; arg1 stays 0 if reading the
			// body itself failed.
			msg.obj = e;
			msg.what = 0;
		}
		finally
		{
			handler.sendMessage(msg);
		}
	}

	private void logBody(Response response, String result)
	{
	}
}
