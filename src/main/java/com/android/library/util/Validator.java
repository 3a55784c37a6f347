/*
 * Checks phone numbers and verification codes, showing a toast through ToastUtils for the first
 * problem found.
 */
package com.android.library.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.library.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Validator {

    public static boolean isValidPhone(Context ctx, String phone) {
        if (TextUtils.isEmpty(phone)) {
            if (ctx != null) {
                ToastUtils.showToast(ctx, "请输入手机号");
            }
            return false;
        }

        // The number must be exactly 11 digits starting with 1, anchored at both ends: 13800000000
        // passes, while +8613800000000 or a 10-digit number fails.
        Pattern p = Pattern.compile("^[1][0-9]{10}$"); //验证手机号
        Matcher m = p.matcher(phone);
        if (!m.find()) {
            if (ctx != null) {
                ToastUtils.showToast(ctx, "请输入正确的手机号");
            }
            return false;
        }

        return true;
    }

    public static boolean isValidCode(Context ctx, String code) {
        if (TextUtils.isEmpty(code)) {
            // Any non-empty code passes; the toast is shown whenever the code is empty.
            ToastUtils.showToast(ctx, "请输入验证码");
            return false;
        }

        return true;
    }
}
