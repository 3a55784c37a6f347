/*
 * Collects form fields in the inherited params map and file parts in a local list until build()
 * turns both into one OkHttp RequestBody through DelegatingRequestBuilder. Every add method
 * returns this, so calls can be chained. The shorter constructors default to an asynchronous
 * request with order 0. Several getters and setters are alternate names for the inherited
 * endpoint, result type and visibility.
 */
package com.android.library.net.http;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.api.Endpoint;
import com.android.library.net.request.DelegatingRequestBuilder;
import com.android.library.net.request.RequestBuilder;
import com.android.library.net.upload.FileRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The request every screen builds: fields kept in params, files kept aside; build() makes the
 * form or multipart body. order: 0 default signing, 1 one-auth, 2 user signing, 3 the hz API host.
 */
public class HttpRequest extends BaseRequest {
    /**
     * Each entry is {field name, file name, file, progress listener or null}; the list stays null
     * until the first file is added.
     */
    private List<Object[]> files;

    public HttpRequest(Endpoint endpoint) {
        this(endpoint, true);
    }

    public HttpRequest(Endpoint endpoint, boolean async) {
        this(endpoint, async, 0);
    }

    public HttpRequest(Endpoint endpoint, boolean async, int order) {
        super(endpoint, async);
        this.order = order;
    }

    @Override
    public RequestBuilder addLongField(String name, long value) {
        // A long is sent as decimal text, so 42L becomes "42".
        return addField(name, String.valueOf(value));
    }

    @Override
    public RequestBuilder addField(String name, String value) {
        params.put(name, value);
        return this;
    }

    /** A list field goes as one comma-separated value. */
    public RequestBuilder addField(String name, List<String> values) {
        // Example: ["a", "b", "c"] becomes "a,b,c"; an empty list gives an empty value.
        return addField(name, String.join(",", values));
    }

    @Override
    public RequestBuilder addFile(String fieldName, String fileName, File file) {
        // A null listener makes build() add the file without progress reporting.
        return addFileWithProgress(fieldName, fileName, file, null);
    }

    @Override
    public RequestBuilder addFileWithProgress(String name, String fileName, File file,
            FileRequestBody.UploadProgressListener listener) {
        // Created on the first file only, so a request without files leaves this null and build()
        // skips the file loop.
        if (files == null) {
            files = new ArrayList<>();
        }
        files.add(new Object[]{name, fileName, file, listener});
        return this;
    }

    /** Files go first, so a request with files becomes multipart. */
    @Override
    @SuppressWarnings("unchecked")
    public RequestBody build() {
        DelegatingRequestBuilder builder = new DelegatingRequestBuilder();
        if (files != null) {
            for (Object[] f : files) {
                // Slot 3 holds the listener; the other slots are cast back in the order they were
                // stored.
                FileRequestBody.UploadProgressListener l = (FileRequestBody.UploadProgressListener) f[3];
                if (l == null) {
                    builder.addFile((String) f[0], (String) f[1], (File) f[2]);
                } else {
                    builder.addFileWithProgress((String) f[0], (String) f[1], (File) f[2], l);
                }
            }
        }
        // Fields are added after all the files, in the params map's iteration order.
        for (Map.Entry<String, String> e : getParams().entrySet()) {
            builder.addField(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    public void setResultClass(Class clazz) {
        setType(clazz);
    }

    public boolean isHidden() {
        // The negation of the inherited visibility flag.
        return !isVisible();
    }

    public Endpoint getUrlEnum() {
        return getEndpoint();
    }

    public Endpoint getApi() {
        return getEndpoint();
    }
}
