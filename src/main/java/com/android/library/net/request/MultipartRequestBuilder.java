/*
 * Builds a multipart/form-data body from text parts and file parts, and skips null or empty text
 * values.
 */
package com.android.library.net.request;

import android.text.TextUtils;

import com.android.library.net.upload.FileRequestBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

/**
 * POST表单构造器（multipart/form-data）
 */
public class MultipartRequestBuilder implements RequestBuilder {

    private MultipartBody.Builder builder = new MultipartBody.Builder();

    @Override
    public RequestBuilder addLongField(String name, long value) {
        return null;
    }

    @Override
    public RequestBuilder addField(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.addFormDataPart(name, value);
        }
        return this;
    }

    @Override
    public RequestBuilder addFile(String name, String fileName, File file) {
        // The whole file is sent as application/octet-stream under the given part name and file
        // name, without progress reporting.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart(name, fileName, fileBody);
        return this;
    }

	@Override
	public RequestBuilder addFileWithProgress(String name, String fileName,
			File file, FileRequestBody.UploadProgressListener listener) {
		// FileRequestBody reopens the file by its path and calls the listener as chunks are
		// written.
		FileRequestBody fileBody = new FileRequestBody(file.getPath(), listener);
        builder.addFormDataPart(name, fileName, fileBody);
		return this;
	}

    @Override
    public RequestBody build() {
        // The FORM type is set only at build time, so parts may be added in any order before this
        // call.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
