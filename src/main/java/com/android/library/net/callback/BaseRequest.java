package com.android.library.net.callback;

import android.text.TextUtils;
import android.view.View;

import com.android.library.net.http.api.Endpoint;
import com.android.library.net.request.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 所有联网请求抽象基类
 * 
 */
public abstract class BaseRequest implements RequestBuilder
{
	/** 监听子元素异步加载 */
	private HashMap<Endpoint, ChildrenListener> listeners = new HashMap<>();

	/** JSON对象 */
	private JSONObject json;
	/** 请求参数表 */
	protected HashMap<String, String> params = new HashMap<>();
	/** 请求地址 */
	protected Endpoint endpoint = null;

	/** 是否异步读取 */
	protected boolean async;
	/** 请求树上的子请求 */
	protected List<BaseRequest> children = new ArrayList<>();
	/** 数据类型 */
	private Class type;
	/** 是否可用 */
	private boolean enabled = true;
	/** 是否可见 */
	private boolean visible = true;
	/** 树上显示的title */
	protected String title;
	/** 详细描述 */
	protected String description;
	public int order;
	private View view;

	public BaseRequest(Endpoint endpoint, boolean async)
	{
		this(endpoint, async, false);
	}

	/**
	 * 构造一个请求对象
	 * 
	 * @param endpoint
	 *            请求地址
	 * @param async
	 *            是否异步加载
	 * @param offline
	 *            未使用
	 */

	public BaseRequest(Endpoint endpoint, boolean async, boolean offline)
	{
		this.endpoint = endpoint;
		this.async = async;
		if (endpoint != null)
		{
			// This calls the subclass's addField before the subclass's own field initializers have
			// run. Every request built with an endpoint carries its name as the "service" field.
			addField("service", endpoint.getName());
		}
	}

	/**
	 * 转输情况中普通空字符串变化为Unicode空字符串，本方法抹平区别，统一使用普通空字符串
	 * 
	 * @param text
	 * @return 指定文本使用半角空格
	 */
	public String normalizeText(String text)
	{
		if (!TextUtils.isEmpty(text))
		{
			// Only U+00A0 (non-breaking space) is replaced. Null and empty input come back
			// unchanged.
			text = text.replace("\u00A0", " ");// Unicode非断裂空白
		}
		return text;
	}

	/**
	 * 设置数据类型
	 * 
	 * @param clazz
	 */
	public void setType(Class clazz)
	{
		this.type = clazz;
	}

	/** Adds a field of any type as text; a list is sent comma-separated. */
	public BaseRequest addParam(String name, Object value)
	{
		if (value instanceof List)
		{
			value = TextUtils.join(",", (List<?>) value);
		}
		addField(name, value == null ? null : String.valueOf(value));
		return this;
	}

	public BaseRequest putParam(String name, String value)
	{
		return addParam(name, value);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * 提取一个int类参数值
	 * 
	 * @param key
	 *            参数名称
	 * @return
	 */
	public int getInt(String key)
	{
		// Integer.parseInt throws NumberFormatException when the key is absent (null) or not a
		// decimal integer.
		return Integer.parseInt(getParams().get(key));
	}

	public View getView()
	{
		return view;
	}

	/**
	 * 默认不做处理
	 * 
	 * @param hidden
	 */
	public void setHidden(boolean hidden)
	{
	}

	public JSONObject getJson()
	{
		return json;
	}

	/**
	 * 设置树上的标题
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	public HashMap<String, String> getParams()
	{
		// The timestamp is stamped only on the first call, so every later call returns the same
		// value until the key is removed.
		if (!params.containsKey("timestamp"))
		{
			params.put("timestamp", String.valueOf(System.currentTimeMillis()));
		}
		return params;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Class getType()
	{
		return type;
	}

	public Endpoint getEndpoint()
	{
		return endpoint;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public int getOrder()
	{
		return order;
	}

	public ChildrenListener getListener()
	{
		return listeners.get(endpoint);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public boolean isAsync()
	{
		return async;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/**
	 * 异步监听器回调结果
	 * 
	 */
	public interface ChildrenListener
	{
		void onChildrenLoaded(List<BaseRequest> children);
	}

	/**
	 * The map is shared, not copied, so a listener removed by one request is gone for all of them.
	 */
	private void setListeners(HashMap<Endpoint, ChildrenListener> listeners)
	{
		this.listeners = listeners;
	}

	/**
	 * 完成子类加载(可能是同步加载)
	 */
	public List<BaseRequest> complete()
	{
		// A listener registered for this endpoint, if any, is notified. remove() hands it out once, so only one
		// complete() call on this endpoint reaches it.
		ChildrenListener listener = listeners.remove(endpoint);
		if (listener != null)
		{
			listener.onChildrenLoaded(children);// 通知当前监听器子请求已加载
		}
		for (BaseRequest r : children)
		{
			if (listeners.containsKey(r.endpoint))
			{
				// Children whose endpoint has a pending listener get the same map, so their own
				// complete() can notify it.
				r.setListeners(listeners);// 继续委托孙子监听器
			}
		}
		return children;
	}

}
