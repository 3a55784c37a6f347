/*
 * Collects fields and files for a request body, and build then returns the finished body.
 */
package com.android.library.net.request;

import com.android.library.net.upload.FileRequestBody;

import java.io.File;

/**
 * 数据请求构造器接口
 * 
 * @see FormRequestBuilder
 * @see MultipartRequestBuilder
 * @see DelegatingRequestBuilder
 */
public interface RequestBuilder {

    public RequestBuilder addLongField(String name, long value);

    public RequestBuilder addField(String name, String value);
    
    public RequestBuilder addFile(String fieldName, String fileName, File file);

    /**
     * T is inferred at the call site, so a wrong target type fails only at runtime, with a
     * ClassCastException.
     */
    public <T> T build();

	RequestBuilder addFileWithProgress(String name, String fileName, File file,
			FileRequestBody.UploadProgressListener listener);
}
