/*
 * Keeps device and configuration values in the Hawk key-value store. Each value has a getter with
 * a fixed default and a setter that writes to one key. The second group of methods are alternative
 * names that forward to those same keys, so several methods can read or write one entry. Storing a
 * token goes into UserManager2's store, and setUserInfo deletes the user-info entry instead of
 * writing to it.
 */
package app.state;

import com.orhanobut.hawk.Hawk;

public class DeviceInfoManager {

    /**
     * volatile makes a fully built instance visible to other threads after the unlocked null check
     * in getInstance().
     */
    private static volatile DeviceInfoManager instance;
    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    // region: object keys & values


	public static final String AGENT_KEY = "configAgent";
	/**
	 * Holds the same string as ThemeManager.CONFIG_CHANNEL_KEY, so both classes read and write one
	 * stored entry, and both default it to "100".
	 */
	public static final String CHANNEL_KEY = "configChannel";
	public static final String DEVICE_KEY = "configDevice";
	public static final String IMEI_KEY = "configImei";
	public static final String OAID_KEY = "configOaid";
	public static final String PAY_CHANNEL_KEY = "payChannel";
	/**
	 * This key is separate from UserManager2.USER_PUSH_KEY, so the two push values are stored
	 * independently.
	 */
	public static final String PUSH_KEY = "configPush";
	public static final String STATUS_HEIGHT_KEY = "statusHeight";
 	public static final String PRELOAD_CHANNEL_KEY="preloadChannel";
	public static final String PRELOAD_LIBRARY_KEY="preloadLibrary";
	public static final String SERVICE_WX_KEY = "serviceWx";
	public static final String SERVICE_WX_ID_KEY = "serviceWxID";
	public static final String PAY_WX_KEY = "payWx";



	// 获取
	public boolean isPushEnabled() {
		// Hawk.get returns the second argument whenever nothing is stored under the key, so push
		// stays off until setPushEnabled(true) is called.
		return Hawk.get(PUSH_KEY, false);
	}

	public String getAgent() {
		return Hawk.get(AGENT_KEY, "");
	}

	public String getChannel() {
		return Hawk.get(CHANNEL_KEY, "100");
	}

	public String getDevice() {
		return Hawk.get(DEVICE_KEY, "");
	}

	public int getStatusHeight() {
		// Returns 0 when nothing is stored. ThemeManager.getBarHeight uses a different key and
		// replaces 0 with 25dp.
		return Hawk.get(STATUS_HEIGHT_KEY, 0);
	}

	public String getImei() {
		return Hawk.get(IMEI_KEY, "");
	}

	public String getOaid() {
		return Hawk.get(OAID_KEY, "");
	}

	public String getPayChannel() {
		return Hawk.get(PAY_CHANNEL_KEY, "2");
	}

	public String getServiceWx() {
		return Hawk.get(SERVICE_WX_KEY, "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
	}

	public String getServiceWxId() {
		return Hawk.get(SERVICE_WX_ID_KEY, "CORP_ID_PLACEHOLDER");
	}

	public boolean isPayWx() {
		// Defaults to true, and no setter for this key appears in this class.
		return Hawk.get(PAY_WX_KEY, true);
	}

	public String getPreloadChannel(){
		return Hawk.get(PRELOAD_CHANNEL_KEY, "");
	}

	public String getPreloadLibrary(){
		return Hawk.get(PRELOAD_LIBRARY_KEY, "");
	}

	// 设置
	public void setPreloadChannel(String val) {Hawk.put(PRELOAD_CHANNEL_KEY, val);}
	public void setPreloadLibrary(String val){Hawk.put(PRELOAD_LIBRARY_KEY, val);}

	public void setAgent(String agent) {
		Hawk.put(AGENT_KEY, agent);
	}

	public void setChannel(String channel) {
		Hawk.put(CHANNEL_KEY, channel);
	}

	public void setDevice(String device) {
		Hawk.put(DEVICE_KEY, device);
	}

	public void setImei(String imei) {
		Hawk.put(IMEI_KEY, imei);
	}

	public void setOaid(String oaid) {
		Hawk.put(OAID_KEY, oaid);
	}

	public void setStatusHeight(int height) {
		Hawk.put(STATUS_HEIGHT_KEY, height);
	}

	public void setPayChannel(String channel) {
		Hawk.put(PAY_CHANNEL_KEY, channel);
	}

	public void setPushEnabled(boolean value) {
		Hawk.put(PUSH_KEY, value);
	}


	public void setServiceWx(String value) {
		Hawk.put(SERVICE_WX_KEY, value);
	}


	public void setServiceWxId(String value) {
		Hawk.put(SERVICE_WX_ID_KEY, value);
	}


    // endregion

	// The names other screens use for the entries above.

	public String getDeviceNo() {
		// getDeviceNo, getDeviceId and getAndroidId all return the one DEVICE_KEY entry, and
		// setAndroidId writes that same entry.
		return getDevice();
	}

	public String getDeviceId() {
		return getDevice();
	}

	public String getAndroidId() {
		return getDevice();
	}

	public void setAndroidId(String androidId) {
		setDevice(androidId);
	}

	public String getChannelCache() {
		return getPreloadChannel();
	}

	public void setChannelList(String value) {
		// setChannelList and setStoredText both overwrite PRELOAD_CHANNEL_KEY, so the later call
		// wins, and getChannelCache reads the result.
		setPreloadChannel(value);
	}

	public void setStoredText(String value) {
		setPreloadChannel(value);
	}

	public String getLibraryCache() {
		return getPreloadLibrary();
	}

	public void setPreloadResult(String value) {
		// setPreloadResult and setStoredExtra both overwrite PRELOAD_LIBRARY_KEY, which
		// getLibraryCache returns.
		setPreloadLibrary(value);
	}

	public void setStoredExtra(String value) {
		setPreloadLibrary(value);
	}

	public String getPayType() {
		// getPayType and getLastPayChannel read the same entry, and both fall back to "2".
		return getPayChannel();
	}

	public String getLastPayChannel() {
		return getPayChannel();
	}

	public void setPayParam(String value) {
		setPayChannel(value);
	}

	public int getStatusBarHeight() {
		return getStatusHeight();
	}

	public void setBarHeightDp(int height) {
		setStatusHeight(height);
	}

	public String getServiceUrl() {
		return getServiceWx();
	}

	public void setCsUrl(String value) {
		setServiceWx(value);
	}

	public String getCorpId() {
		return getServiceWxId();
	}

	public void setCsAppId(String value) {
		setServiceWxId(value);
	}

	public void setToken(String token) {
		// The token goes under UserManager2's userToken key. A non-empty token is what makes
		// UserManager2.isLoggedIn() return true.
		UserManager2.getInstance().setUserToken(token);
	}

	/** Blanks the user info: UserInfoManager keeps a User under this key, so no other value is stored there. */
	public void setUserInfo(String value) {
		// Once the key is deleted, any Hawk.get on it returns the default supplied by that caller.
		Hawk.delete(USER_INFO_KEY);
	}

	public static final String USER_INFO_KEY = "userInfo";
}
