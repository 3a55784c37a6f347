// Stands in for Luban's OnCompressListener (top.zibin.luban, not served here); the app's fork adds
// the list callback for a whole batch.
package top.zibin.luban;

import java.io.File;
import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    /**
     * Not in Luban's own listener.
     */
    void onSuccess(List<String> paths);

    void onError(Throwable e);
}
