/*
 * Keeps the login token, account id, push value and a gift-dismissed flag in the Hawk key-value
 * store. Being logged in means only that the stored token is non-empty. The loggedOut flag is kept
 * only in memory and is separate from the token. The remaining methods are alternative names for
 * the token operations.
 */
package app.state;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

public class UserManager2 {

    private static volatile UserManager2 instance;

    public static UserManager2 getInstance() {
        if (instance == null) {
            synchronized (UserManager2.class) {
                if (instance == null) {
                    instance = new UserManager2();
                }
            }
        }
        return instance;
    }

    public static final String USER_TOKEN_KEY = "userToken";
    public static final String USER_PUSH_KEY = "userPush";
    public static final String ACCOUNT_ID_KEY = "accountId";

    /**
     * Not written to storage and not changed by clearToken, so it resets to false in each new
     * process.
     */
    private boolean loggedOut = false;

	public void clearToken() {
		// Writes an empty string instead of deleting the key, and isLoggedIn() treats the empty
		// string as logged out.
		Hawk.put(USER_TOKEN_KEY, "");
	}

	public int getAccountId() {
		// Returns -1 when no account id has been stored.
		return Hawk.get(ACCOUNT_ID_KEY, -1);
	}

	public String getUserPush() {
		return Hawk.get(USER_PUSH_KEY, "");
	}

	public String getUserToken() {
		return Hawk.get(USER_TOKEN_KEY, "");
	}

	public void markLoggedOut() {
		loggedOut = true;
	}

	public boolean isLoggedOut() {
		return loggedOut;
	}

	public boolean isLoggedIn() {
        // TextUtils.isEmpty is true for both null and "", so either one counts as not logged in.
        return !TextUtils.isEmpty(getUserToken());
    }

	public void setAccountId(int accountId) {
		Hawk.put(ACCOUNT_ID_KEY, accountId);
	}

	public void setUserPush(String value) {
		Hawk.put(USER_PUSH_KEY, value);
	}

	public void setUserToken(String token) {
		Hawk.put(USER_TOKEN_KEY, token);
	}

	public String getToken() {
		return getUserToken();
	}

	public void setToken(String token) {
		setUserToken(token);
	}

	public boolean isLogin() {
		return isLoggedIn();
	}

	public void clearUser() {
		clearToken();
	}

	public static final String GIFT_DISMISSED_KEY = "giftDismissed";

	public void dismissGift() {
		// Once this is set to true, no method in this class sets the flag back to false.
		Hawk.put(GIFT_DISMISSED_KEY, true);
	}

	public boolean isGiftDismissed() {
		return Hawk.get(GIFT_DISMISSED_KEY, false);
	}
}
