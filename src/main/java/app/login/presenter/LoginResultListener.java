/*
 * Callback that carries a logged-in user's nickname, logo and a show-dialog flag.
 */
package app.login.presenter;

public interface LoginResultListener {
    void onResult(String nickName, String userLogo, Boolean showDialog);
}
