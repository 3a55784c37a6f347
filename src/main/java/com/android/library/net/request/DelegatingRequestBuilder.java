/*
 * Picks the body type on the first add call: a plain field creates a FormRequestBuilder, a file
 * creates a MultipartRequestBuilder, and every later call goes to that same builder. A multipart
 * body therefore needs a file added before any plain field.
 */
package com.android.library.net.request;

import com.android.library.net.upload.FileRequestBody;

import okhttp3.RequestBody;

import java.io.File;

/**
 * 委托构造器：首次添加普通字段时使用{@link FormRequestBuilder}，
 * 首次添加文件时使用{@link MultipartRequestBuilder}<br>
 * 
 * @see RequestBuilder
 */
public class DelegatingRequestBuilder implements RequestBuilder {

	public RequestBuilder delegate;

	@Override
	public RequestBuilder addLongField(String name, long value) {
		if (delegate == null) {
			delegate = new FormRequestBuilder();
		}
		delegate.addLongField(name, value);
		return this;
	}

	@Override
	public RequestBuilder addField(String name, String value) {
		if (delegate == null) {
			delegate = new FormRequestBuilder();
		}
		delegate.addField(name, value);
		return this;
	}

	@Override
	public RequestBuilder addFile(String name, String fileName, File file) {
		if (delegate == null) {
			delegate = new MultipartRequestBuilder();
		}
		delegate.addFile(name, fileName, file);
		return this;
	}

	@Override
	public RequestBuilder addFileWithProgress(String name, String fileName,
			File file, FileRequestBody.UploadProgressListener listener) {
		if (delegate == null) {
			delegate = new MultipartRequestBuilder();
		}
		delegate.addFileWithProgress(name, fileName, file, listener);
		return this;
	}

	@Override
	public RequestBody build() {
		// The delegate's body is cast to RequestBody. build needs at least one earlier add call,
		// because delegate stays null until then.
		return (RequestBody) delegate.build();
	}

}
