/*
 * A second shared do-nothing callback that drops the string result of an evaluated script.
 */
package com.misavan.android.kkbuluo.webapp;

import android.webkit.ValueCallback;

final class NoOpValueCallback implements ValueCallback<String> {

    static final NoOpValueCallback INSTANCE = new NoOpValueCallback();

    @Override
    public void onReceiveValue(String s) {
    }

}
