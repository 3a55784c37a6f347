/*
 * Shared, stateless callback for evaluateJavascript calls whose result is not needed; it discards
 * the value.
 */
package com.misavan.android.kkbuluo.webapp;

import android.webkit.ValueCallback;

final class NoOpNestedValueCallback implements ValueCallback<String> {

    static final NoOpNestedValueCallback INSTANCE = new NoOpNestedValueCallback();

    @Override
    public void onReceiveValue(String s) {
    }
}
