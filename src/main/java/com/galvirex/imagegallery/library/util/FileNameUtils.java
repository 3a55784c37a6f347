/*
 * Derives a saved picture's file name from its URL with plain string splitting.
 */
package com.galvirex.imagegallery.library.util;

/**
 * Names a downloaded picture after its URL.
 */
public class FileNameUtils {

    /**
     * The last path segment without the query, with a leading "/" so that callers can append it
     * to a folder path: "http://h/a/b.png?x=1" gives "/b.png".
     */
    public static String getFileName(String url) {
        // split takes a regular expression, hence the escaped ?; a URL without a query is kept
        // whole.
        String path = url.split("\\?")[0];
        return "/" + path.substring(path.lastIndexOf('/') + 1);
    }
}
