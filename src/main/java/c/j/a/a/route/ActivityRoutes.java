/*
 * Maps string route keys to Class objects for the login-flow screen classes imported above, so
 * callers can find the class to open from a key alone. The static block fills one shared map when
 * the class loads, getActivityClass looks a key up, and putActivityClass adds or replaces entries
 * at run time; all three act on the same map, so a replacement is seen by every later lookup.
 */
package c.j.a.a.route;

import com.custom.lib.login.view.activity.BindPhoneNumActivity;
import com.custom.lib.login.view.activity.BindPhoneSuccessActivity;
import com.custom.lib.login.view.activity.ChangePhoneActivity;
import com.custom.lib.login.view.activity.CreateRoleActivity;
import com.custom.lib.login.view.activity.CreateRoleCompleteActivity;
import com.custom.lib.login.view.activity.FindPwdNextActivity;
import com.custom.lib.login.view.activity.FindPwdPhoneActivity;
import com.custom.lib.login.view.activity.LoginActivity;
import com.custom.lib.login.view.activity.ModifyPwdActivity;
import com.custom.lib.login.view.activity.PhoneQuickLoginActivity;
import com.custom.lib.login.view.activity.ProtocolActivity;
import com.custom.lib.login.view.activity.PwdManageActivity;
import com.custom.lib.login.view.activity.QuickRegisterActivity;
import com.custom.lib.login.view.activity.RealNameCertificationActivity;
import com.custom.lib.login.view.activity.RegisterPhoneActivity;
import com.custom.lib.login.view.activity.RegisterPwdActivity;
import com.custom.lib.login.view.activity.SelectRoleActivity;
import com.custom.lib.login.view.activity.SetPwdPhoneActivity;
import com.custom.lib.login.view.activity.ShowBindPhoneActivity;
import com.custom.lib.login.view.activity.SimpleCreateRoleActivity;
import com.custom.lib.login.view.activity.VerifyPhoneActivity;
import com.custom.lib.login.view.activity.VerifyPhoneSendActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRoutes {

    /**
     * These keys are public and not final, so other code may reassign them; the map stores the
     * string each field held when the class was initialized, so a later reassignment does not
     * change which key finds a class.
     */
    public static String loginPath = "activity_login";
    public static String createRolePath = "activity_create_role";
    public static String createRoleSimplePath = "activity_create_role_simple";
    public static String createRoleCompletePath = "activity_create_role_complete";
    public static String findPwdNextPath = "activity_find_pwd_next";
    public static String findPwdPhonePath = "activity_find_pwd_phone";
    public static String modifyPwdPath = "activity_modify_pwd";
    public static String protocolPath = "activity_protocol";
    public static String pwdManagePath = "activity_pwd_manage";
    public static String realNameCertificationPath = "activity_real_name_certification";
    public static String registerPhonePath = "activity_register_phone";
    public static String registerPwdPath = "activity_register_pwd";
    public static String selectRolePath = "activity_select_role";
    public static String oneClickRegisterPath = "activity_one_click_register";
    public static String phoneQuickLoginPath = "activity_phone_quick_login";
    public static String setPwdPhonePath = "activity_set_pwd_phone";
    public static String bindPhoneNumPath = "activity_bind_phone_num";
    public static String bindPhoneSuccessPath = "activity_bind_phone_success";
    public static String verifyPhoneSendPath = "activity_verify_phone_send";
    public static String verifyPhonePath = "activity_verify_phone";
    public static String showBindPhonePath = "activity_show_bind_phone";
    public static String changePhonePath = "activity_change_phone";
    /**
     * mainPath gets no entry in the static block, so getActivityClass(mainPath) returns null until
     * putActivityClass registers a class for it.
     */
    public static String mainPath = "activity_main";

    /**
     * Keyed by the path strings above; values are raw Class objects, so the map places no bound on
     * which classes may be stored.
     */
    private static Map<String, Class> activityClasses = new HashMap<>();


    static {
        // Each put uses the field's current value as key; since HashMap keeps one value per key, a
        // later put with an equal key replaces the earlier class.
        activityClasses.put(loginPath, LoginActivity.class);
        activityClasses.put(createRolePath, CreateRoleActivity.class);
        activityClasses.put(createRoleCompletePath, CreateRoleCompleteActivity.class);
        activityClasses.put(createRoleSimplePath, SimpleCreateRoleActivity.class);
        activityClasses.put(findPwdNextPath, FindPwdNextActivity.class);
        activityClasses.put(findPwdPhonePath, FindPwdPhoneActivity.class);
        activityClasses.put(modifyPwdPath, ModifyPwdActivity.class);
        activityClasses.put(protocolPath, ProtocolActivity.class);
        activityClasses.put(pwdManagePath, PwdManageActivity.class);
        activityClasses.put(realNameCertificationPath, RealNameCertificationActivity.class);
        activityClasses.put(registerPhonePath, RegisterPhoneActivity.class);
        activityClasses.put(registerPwdPath, RegisterPwdActivity.class);
        activityClasses.put(selectRolePath, SelectRoleActivity.class);
        activityClasses.put(selectRolePath, SelectRoleActivity.class);
        activityClasses.put(oneClickRegisterPath, QuickRegisterActivity.class);
        activityClasses.put(phoneQuickLoginPath, PhoneQuickLoginActivity.class);
        activityClasses.put(setPwdPhonePath, SetPwdPhoneActivity.class);
        activityClasses.put(bindPhoneNumPath, BindPhoneNumActivity.class);
        activityClasses.put(bindPhoneSuccessPath, BindPhoneSuccessActivity.class);
        activityClasses.put(verifyPhonePath, VerifyPhoneActivity.class);
        activityClasses.put(verifyPhoneSendPath, VerifyPhoneSendActivity.class);
        activityClasses.put(showBindPhonePath, ShowBindPhoneActivity.class);
        activityClasses.put(changePhonePath, ChangePhoneActivity.class);
    }

    /**
     * Returns the registered class, or null when the key has no entry, including a null key unless
     * a class was stored under null, which HashMap permits.
     */
    public static Class getActivityClass(String path) {
        return activityClasses.get(path);
    }

    /**
     * Adds or overwrites the class for the key; a null class is stored too, and then
     * getActivityClass returns null just as for an unknown key.
     */
    public static void putActivityClass(String path, Class activityClass) {
        activityClasses.put(path, activityClass);
    }

}
