package com.galvirex.imagegallery.library.util;

import android.support.v4.content.FileProvider;

/**
 * 定义MyFileProvider 继承 FileProvider
 */
public class MyFileProvider extends FileProvider {
}
