/*
 * One static flag, true by default, readable and settable from anywhere.
 */
package app.login;

/**
 * Whether the sign-in module is switched on; the app sets it at start.
 */
public class LoginConfig {
    public static boolean enabled = true;
}
