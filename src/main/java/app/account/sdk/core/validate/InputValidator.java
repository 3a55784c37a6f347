/*
 * Static checks that each return true to let the form go on. Each refusal calls refuse on the
 * right of a short-circuit or, so its toast shows only when the left-hand test has already failed.
 */
package app.account.sdk.core.validate;

import android.content.Context;
import android.text.TextUtils;

import com.android.library.toast.ToastUtils;
import com.android.library.util.Validator;

/**
 * Checks what the sign-in and account forms send. Each check toasts its reason and returns false
 * when the input is refused, so the caller only has to stop.
 */
public final class InputValidator {

    private InputValidator() {
    }

    /**
     * Always returns false, so it can end a boolean expression.
     */
    private static boolean refuse(Context context, String message) {
        ToastUtils.showToast(context, message);
        return false;
    }

    public static boolean checkMobile(Context context, String mobile) {
        return Validator.isValidPhone(context, mobile);
    }

    public static boolean checkVerifyCode(Context context, String code) {
        if (!Validator.isValidCode(context, code)) {
            return false;
        }
        // The library check runs first. Then the whole code must be 4 to 6 digits: 1234 passes,
        // while 123 and 1234567 are refused.
        return code.matches("\\d{4,6}") || refuse(context, "请输入正确的验证码");
    }

    public static boolean checkAccount(Context context, String account) {
        return !TextUtils.isEmpty(account) || refuse(context, "请输入账号");
    }

    public static boolean checkPwd(Context context, String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return refuse(context, "请输入密码");
        }
        // Bounds are inclusive, so 6 and 20 characters pass and 5 or 21 are refused.
        return (pwd.length() >= 6 && pwd.length() <= 20) || refuse(context, "密码长度为6-20位");
    }

    public static boolean checkPwdPair(Context context, String pwd, String confirmPwd) {
        if (!checkPwd(context, pwd)) {
            return false;
        }
        // Reached only after the first password passes. A null confirmPwd compares as unequal.
        return TextUtils.equals(pwd, confirmPwd) || refuse(context, "两次输入的密码不一致");
    }

    public static boolean checkNickName(Context context, String nickName) {
        // Blank-only input counts as empty, but the length check below uses the untrimmed text, so
        // "  abc  " counts as 7 characters.
        if (TextUtils.isEmpty(nickName == null ? null : nickName.trim())) {
            return refuse(context, "请输入昵称");
        }
        return nickName.length() <= 12 || refuse(context, "昵称不能超过12个字");
    }

    public static boolean validateName(Context context, String name) {
        return !TextUtils.isEmpty(name) || refuse(context, "请输入真实姓名");
    }

    public static boolean validateIdCard(Context context, String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return refuse(context, "请输入身份证号");
        }
        // Accepts 15 digits, or 17 digits followed by a digit or X/x. matches requires the whole
        // string to fit.
        return idCard.matches("\\d{15}|\\d{17}[\\dXx]") || refuse(context, "请输入正确的身份证号");
    }
}
