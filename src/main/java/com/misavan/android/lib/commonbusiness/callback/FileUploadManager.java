/*
 * Runs a chain of single-file uploads in which each success starts the next, so at most one upload
 * is in flight. index is the shared cursor: start reads it and onSuccess advances it. onFailed
 * leaves it unchanged, so a retry resends the same file.
 */
package com.misavan.android.lib.commonbusiness.callback;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.android.library.tools.http.WrapperHttpHelper;
import com.galvirex.imagegallery.library.entity.Photo;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Uploads photos one after another. Each finished file gets the name the server keeps it under
 * and is reported with onPageChanged(total, index); a failed file stops the run and is reported
 * with onResult(error, total, index, this), after which start() goes on from that file and
 * cancel() gives up.
 */
public class FileUploadManager implements com.android.library.net.http.ResultListener<JSONObject> {
    private final List<Photo> photos;
    private final Map<String, String> fields;
    private final Endpoint endpoint;
    private final ResultListener listener;
    private final WrapperHttpHelper sender = new WrapperHttpHelper(this);
    /**
     * Position of the file being sent. Once every file has finished it equals the list size, and
     * after that start does nothing.
     */
    private int index;

    private FileUploadManager(List<Photo> photos, Map<String, String> fields, Endpoint endpoint, ResultListener listener) {
        this.photos = photos;
        this.fields = fields;
        this.endpoint = endpoint;
        this.listener = listener;
    }

    /**
     * @param fields sent with every file besides it; null for none
     */
    public static FileUploadManager upload(List<Photo> photos, Map<String, String> fields, Endpoint endpoint, ResultListener listener) {
        FileUploadManager manager = new FileUploadManager(photos, fields, endpoint, listener);
        manager.start();
        return manager;
    }

    public void start() {
        // Also covers an empty list: nothing is sent and the listener is never called.
        if (index >= photos.size()) {
            return;
        }
        File file = new File(photos.get(index).getPath());
        HttpRequest request = new HttpRequest(endpoint, true);
        request.addFile("file", file.getName(), file);
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                request.addField(field.getKey(), field.getValue());
            }
        }
        sender.send(request);
    }

    public void cancel() {
        sender.cancelAll();
    }

    @Override
    public void onSuccess(BaseRequest request, JSONObject result) {
        // Writes the server's name back into the caller's Photo objects, so the list the caller
        // passed in carries the names. A missing key is not treated as a failure.
        photos.get(index).setFileName(result.optString("fileName"));
        // Reported before index moves on: with 3 photos the calls are (3,0), (3,1) and (3,2).
        listener.onPageChanged(photos.size(), index);
        index++;
        start();
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) {
        // index is not advanced, so calling start on the manager passed here resends the failing
        // file.
        listener.onResult(error, photos.size(), index, this);
    }
}
