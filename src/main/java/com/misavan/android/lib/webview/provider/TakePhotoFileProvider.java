package com.misavan.android.lib.webview.provider;

import android.support.v4.content.FileProvider;

/**
 * 获取Uri的Provider
 */
public class TakePhotoFileProvider extends FileProvider {}
