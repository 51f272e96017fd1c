/*
 * Keeps interface and app-flow flags in the Hawk key-value store, each with its own default used
 * until something is written. Several first-run flags default to true and are only ever set to
 * false here, so each turns off once and stays off. The second group of methods are alternative
 * names that forward to the same keys. As a result, one stored entry can answer several
 * different-sounding questions: night mode, youth mode, the home tab and the privacy-declined flag
 * are each read under several names. The bar height falls back to a computed pixel value when
 * nothing positive is stored.
 */
package app.state;

import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.hawk.Hawk;

public class ThemeManager {

    /**
     * volatile makes a fully built instance visible to other threads after the unlocked null check
     * in getInstance().
     */
    private static volatile ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    // region: object keys & values
	public static final String BAR_HEIGHT_KEY = "barHeight";
	public static final String CODE_YOUNG_KEY = "codeYoung";
	/**
	 * Holds the same string as DeviceInfoManager.CHANNEL_KEY, so setChannel in either class
	 * changes what the other reads.
	 */
	public static final String CONFIG_CHANNEL_KEY = "configChannel";
	public static final String FIRST_ALBUM_KEY = "firstAlbum";
	public static final String FIRST_OPEN_KEY = "firstOpen";
	public static final String HOME_INDEX_KEY = "homeIndex";
	public static final String INIT_AD_KEY = "initAd";
	public static final String INIT_LISTEN_KEY = "initListen";
	public static final String IS_BILI_KEY = "isBili";
 	public static final String IS_FIRST_KEY = "isFirst";
	public static final String IS_FRESH_KEY = "isFresh";
	public static final String LOWEST_MEMBER_KEY = "lowestMember";
	public static final String LOWEST_VIP_KEY = "lowestVip";
	public static final String MODE_NIGHT_KEY = "modeNight";
	public static final String MODE_YOUNG_KEY = "modeYoung";
	public static final String MSG_NUM_KEY = "msgNum";
	public static final String MUSIC_ENABLE_KEY = "musicEnable";
	public static final String NIGHT_FOLLOW_KEY = "nightFollow";
	public static final String PRIVACY_DISAGREE_KEY = "privacyDisagree";
	public static final String SEGMENT_SORT_HOT_KEY = "segmentSortHot";
	public static final String SET_YOUNG_KEY = "setYoung";
 	public static final String SHELL_UPDATE_KEY = "shellUpdate";
 	public static final String SHELL_VERTICAL_KEY ="shellVertical";

    public int getBarHeight() {
        int height = Hawk.get(BAR_HEIGHT_KEY, 0);
        // A stored 0 or a negative value counts as unset, so setBarHeight(0) brings back the
        // fallback.
        if (height <= 0) {
            // dp2px turns 25dp into pixels for the current screen density, for example 75 px at
            // density 3.0. The result is computed on every call and never stored.
            return SizeUtils.dp2px(25f);
        }
        return height;
    }

    public boolean isSegmentSortHot() {
        // Hot sorting is on until setSegmentSortHot(false) is stored.
        return Hawk.get(SEGMENT_SORT_HOT_KEY, true);
    }

    public void setInitAd(boolean initAd) {
        Hawk.put(INIT_AD_KEY, initAd);
    }

    public void setBarHeight(int height) {
        Hawk.put(BAR_HEIGHT_KEY, height);
    }

    public void setBili(boolean bili) {
        Hawk.put(IS_BILI_KEY, bili);
    }

    public void setConfigChannel(String channel) {
        Hawk.put(CONFIG_CHANNEL_KEY, channel);
    }

    public void resetFirstAlbum() {
        // isFirstAlbum defaults to true, so it reads true until this writes false. No method here
        // sets it back to true.
        Hawk.put(FIRST_ALBUM_KEY, false);
    }

    public void clearFresh() {
        // isFresh defaults to true, so this flag turns off once. markPreferShown is the other name
        // that calls it.
        Hawk.put(IS_FRESH_KEY, false);
    }

    public void setHomeIndex(int index) {
        Hawk.put(HOME_INDEX_KEY, index);
    }

    public void setIsFirst(boolean first) {
        Hawk.put(IS_FIRST_KEY, first);
    }

    public void setInitListen(boolean initListen) {
        Hawk.put(INIT_LISTEN_KEY, initListen);
    }

    public void setModeNight(boolean modeNight) {
        Hawk.put(MODE_NIGHT_KEY, modeNight);
    }

    public void setMsgNum(int msgNum) {
        Hawk.put(MSG_NUM_KEY, msgNum);
    }

    public void setMusicEnable(boolean enable) {
        Hawk.put(MUSIC_ENABLE_KEY, enable);
    }

    public void setNightFollow(boolean follow) {
        Hawk.put(NIGHT_FOLLOW_KEY, follow);
    }

    public void setPrivacyDisagree(boolean disagree) {
        Hawk.put(PRIVACY_DISAGREE_KEY, disagree);
    }

    public void setSegmentSortHot(boolean hot) {
        Hawk.put(SEGMENT_SORT_HOT_KEY, hot);
    }

    public void setShellUpdate(boolean update) {
        Hawk.put(SHELL_UPDATE_KEY, update);
    }

    public void setShellVertical(boolean vertical) {
       Hawk.put(SHELL_VERTICAL_KEY, vertical);
    }

    public void setModeYoung(boolean modeYoung) {
        Hawk.put(MODE_YOUNG_KEY, modeYoung);
    }

    public boolean isSetYoung() {
        // Reads true until clearSetYoung writes false.
        return Hawk.get(SET_YOUNG_KEY, true);
    }

    public void setCodeYoung(String value) {
        Hawk.put(CODE_YOUNG_KEY, value);
    }

    public String getConfigChannel() {
        return Hawk.get(CONFIG_CHANNEL_KEY, "100");
    }

    public int getHomeIndex() {
        // Tab index 1 is returned before any tab has been saved.
        return Hawk.get(HOME_INDEX_KEY, 1);
    }

    public int getLowestMember() {
        // Defaults are 30 here and 20 for getLowestVip when nothing is stored.
        return Hawk.get(LOWEST_MEMBER_KEY, 30);
    }

    public int getLowestVip() {
        return Hawk.get(LOWEST_VIP_KEY, 20);
    }

    public int getMsgNum() {
        return Hawk.get(MSG_NUM_KEY, 0);
    }

    public String getCodeYoung() {
        return Hawk.get(CODE_YOUNG_KEY, "");
    }

    public boolean isInitAd() {
        return Hawk.get(INIT_AD_KEY, false);
    }

    public boolean isBili() {
        // Defaults to true, unlike most of the boolean flags in this class.
        return Hawk.get(IS_BILI_KEY, true);
    }

    public boolean isFirst() {
        return Hawk.get(IS_FIRST_KEY, true);
    }

    public boolean isFirstAlbum() {
        return Hawk.get(FIRST_ALBUM_KEY, true);
    }

    public void setFirstOpen(boolean open) {
        Hawk.put(FIRST_OPEN_KEY, open);
    }

    public boolean isFirstOpen() {
        // Uses FIRST_OPEN_KEY, which is a different entry from IS_FIRST_KEY behind isFirst, so the
        // two flags change independently.
        return Hawk.get(FIRST_OPEN_KEY, true);
    }

    public boolean isFresh() {
        return Hawk.get(IS_FRESH_KEY, true);
    }

    public boolean isInitListen() {
        return Hawk.get(INIT_LISTEN_KEY, false);
    }

    public boolean isModeNight() {
        return Hawk.get(MODE_NIGHT_KEY, false);
    }

    public boolean isMusicEnable() {
        return Hawk.get(MUSIC_ENABLE_KEY, true);
    }

    public boolean isPrivacyDisagree() {
        return Hawk.get(PRIVACY_DISAGREE_KEY, false);
    }

    public boolean isShellUpdate() {
        return Hawk.get(SHELL_UPDATE_KEY, false);
    }

    public boolean isShellVertical() {
        return Hawk.get(SHELL_VERTICAL_KEY, false);
    }

    public boolean isModeYoung() {
        return Hawk.get(MODE_YOUNG_KEY, false);
    }

    public boolean isNightFollow() {
        return Hawk.get(NIGHT_FOLLOW_KEY, false);
    }

    public void setLowestMember(int member) {
        Hawk.put(LOWEST_MEMBER_KEY, member);
    }

    public void setLowestVip(int vip) {
        Hawk.put(LOWEST_VIP_KEY, vip);
    }

    public void clearSetYoung() {
        // After this runs, isSetYoung returns false. No method in this class writes true back to
        // the key.
        Hawk.put(SET_YOUNG_KEY, false);
    }

    // endregion

    public boolean isNightMode() {
        // isNightMode, isNight and isNightTheme all read the same modeNight entry.
        return isModeNight();
    }



    // The names the screens use for the entries above: night and youth mode, the channel, the home tab, the ad start, the first-run flags and the basic (privacy
    // declined) mode.

    public boolean isNight() {
        return isModeNight();
    }

    public boolean isNightTheme() {
        return isModeNight();
    }

    public void setNightMode(boolean night) {
        setModeNight(night);
    }

    public boolean isYoungMode() {
        return isModeYoung();
    }

    public boolean isYouthMode() {
        return isModeYoung();
    }

    public boolean isTeenMode() {
        return isModeYoung();
    }

    public boolean isEnabled() {
        // Despite its general name, this reads the youth-mode flag, the same entry as isYoungMode,
        // isYouthMode and isTeenMode.
        return isModeYoung();
    }

    public void setYoungMode(boolean young) {
        setModeYoung(young);
    }

    public String getYoungCode() {
        return getCodeYoung();
    }

    public boolean isFollowSystem() {
        // Reads and writes nightFollow, a flag separate from modeNight itself.
        return isNightFollow();
    }

    public void setFollowSystem(boolean follow) {
        setNightFollow(follow);
    }

    public String getChannel() {
        return getConfigChannel();
    }

    public String getChannelId() {
        return getConfigChannel();
    }

    public String getStyle() {
        // getStyle returns the channel string, defaulting to "100", not a theme value.
        return getConfigChannel();
    }

    public void setChannel(String channel) {
        setConfigChannel(channel);
    }

    public boolean isSortHot() {
        return isSegmentSortHot();
    }

    public void setSortHot(boolean hot) {
        setSegmentSortHot(hot);
    }

    public void setHomeTab(int index) {
        setHomeIndex(index);
    }

    public int getCurrentTab() {
        return getHomeIndex();
    }

    public int getThemeType() {
        // getThemeType returns the home tab index, so it defaults to 1 and changes with
        // setHomeTab.
        return getHomeIndex();
    }

    public int getUnreadCount() {
        return getMsgNum();
    }

    public int getTopOffset() {
        // Both offset getters go through getBarHeight, so they also get the 25dp fallback.
        return getBarHeight();
    }

    public int getTopInset() {
        return getBarHeight();
    }

    public boolean isAdReady() {
        return isInitAd();
    }

    public void setAdReady(boolean ready) {
        // setAdReady and setAdSdkStarted write the same initAd entry that isAdReady reads.
        setInitAd(ready);
    }

    public void setAdSdkStarted(boolean started) {
        setInitAd(started);
    }

    public void setInitState(boolean state) {
        // This writes the initListen entry, not initAd.
        setInitListen(state);
    }

    public boolean isFirstLaunch() {
        // isFirstLaunch and setShowWelcome share IS_FIRST_KEY, while setLaunchFlag writes
        // FIRST_OPEN_KEY.
        return isFirst();
    }

    public void setShowWelcome(boolean show) {
        setIsFirst(show);
    }

    public void setLaunchFlag(boolean open) {
        setFirstOpen(open);
    }

    public void markPreferShown() {
        clearFresh();
    }

    public boolean isSdkRestricted() {
        // All seven of these queries return the one privacy-declined flag, which defaults to
        // false. So every one of them reports false until setPrivacyDisagree(true) is stored.
        return isPrivacyDisagree();
    }

    public boolean isSimpleMode() {
        return isPrivacyDisagree();
    }

    public boolean isAuditMode() {
        return isPrivacyDisagree();
    }

    public boolean isAdDisabled() {
        return isPrivacyDisagree();
    }

    public boolean isCommunityHidden() {
        return isPrivacyDisagree();
    }

    public boolean isSearchHidden() {
        return isPrivacyDisagree();
    }

    public boolean isCompactHeader() {
        return isPrivacyDisagree();
    }

    public void setNeedRefresh(boolean refresh) {
        // needRefresh and refresh are separate keys, so setting one leaves the other unchanged.
        Hawk.put(NEED_REFRESH_KEY, refresh);
    }

    public void setRefresh(boolean refresh) {
        Hawk.put(REFRESH_KEY, refresh);
    }

    public static final String NEED_REFRESH_KEY = "needRefresh";
    public static final String REFRESH_KEY = "refresh";
}
