/*
 * Builds a URL-encoded form body and drops fields whose value is null or empty.
 */
package com.android.library.net.request;

import android.text.TextUtils;

import okhttp3.FormBody;

import com.android.library.net.upload.FileRequestBody;

import java.io.File;

/**
 * FORM POST表单构造器
 * 
 */
public class FormRequestBuilder implements RequestBuilder {

    private FormBody.Builder builder = new FormBody.Builder();

    @Override
    public RequestBuilder addLongField(String name, long value) {
        return null;
    }

    @Override
    public RequestBuilder addField(String name, String value) {
        // Empty values are skipped, except for the two names below, which reach the server as the
        // literal text null.
        if (!TextUtils.isEmpty(value)) {
            //e2e不能进行url编码
            if (name.contains("ciphertext")) {
                // Any name containing ciphertext is added as already encoded, so its value must
                // arrive percent-escaped, as KeyExchangeManager does; add would encode the % signs
                // a second time.
                builder.addEncoded(name, value);
            } else {
                builder.add(name, value);
            }
        } else {
            // 特殊参数为空时传字符串null
            if (TextUtils.equals(name, "db_from") || TextUtils.equals(name, "db_to")) {
                builder.add(name, "null");
            }
        }
        return this;
    }

    @Override
    public RequestBuilder addFile(String name, String filename, File file) {
        return null;
    }

	@Override
	public RequestBuilder addFileWithProgress(String name, String filename,
			File file, FileRequestBody.UploadProgressListener listener) {
		return null;
	}

    @Override
    public FormBody build() {
        return builder.build();
    }

}
