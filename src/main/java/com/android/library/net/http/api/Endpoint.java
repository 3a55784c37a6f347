/*
 * Describes one server operation that a request is built for.
 */
package com.android.library.net.http.api;

/**
 * A server operation: its name goes out as the "service" field, its url is appended to a base URL.
 */
public interface Endpoint {
    String getName();

    String getUrl();
}
