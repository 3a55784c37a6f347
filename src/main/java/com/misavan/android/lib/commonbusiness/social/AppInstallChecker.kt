/*
 * Answers whether a package is installed by asking the package manager for it, which throws
 * NameNotFoundException for an unknown package; Java callers reach the function as
 * AppInstallChecker.isAppInstalled.
 */
@file:JvmName("AppInstallChecker")

package com.misavan.android.lib.commonbusiness.social

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the app with this package name is installed.
 */
fun isAppInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
