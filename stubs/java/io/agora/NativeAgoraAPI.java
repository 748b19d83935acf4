/*
 * Stand-in for the Agora signaling SDK (native code and a server, not rebuilt here), written for
 * this project. login2 logs in at once and reports onLoginSuccess; logout reports onLogout(102),
 * a normal logout. simulateLoginElsewhere plays the server telling that the account logged in on
 * another device: onLogout(103).
 */
package io.agora;

public class NativeAgoraAPI {
    /** Logout code of a normal logout. */
    private static final int LOGOUT_NORMAL = 102;
    /** Logout code when the same account logged in elsewhere. */
    private static final int LOGOUT_LOGGED_IN_ELSEWHERE = 103;

    public interface CallBack {
        void onLoginSuccess(int uid, int fd);

        void onLoginFailed(int ecode);

        void onError(String name, int ecode, String desc);

        void onLogout(int ecode);
    }

    private CallBack mCallBack;
    private String mAccount;

    public void callbackSet(CallBack callBack) {
        mCallBack = callBack;
    }

    public void login2(String appId, String account, String token, int uid, String deviceID,
                       int retryTimeInS, int retryCount) {
        mAccount = account;
        if (mCallBack != null) {
            mCallBack.onLoginSuccess(uid, 0);
        }
    }

    public void logout() {
        if (mAccount == null) {
            return;
        }
        mAccount = null;
        if (mCallBack != null) {
            mCallBack.onLogout(LOGOUT_NORMAL);
        }
    }

    /** Stands for the server: the logged-in account was logged in on another device. */
    public void simulateLoginElsewhere() {
        if (mAccount == null) {
            return;
        }
        mAccount = null;
        if (mCallBack != null) {
            mCallBack.onLogout(LOGOUT_LOGGED_IN_ELSEWHERE);
        }
    }
}
