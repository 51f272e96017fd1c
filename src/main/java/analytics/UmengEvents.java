/*
 * Turns each in-app occurrence into one custom analytics event sent through
 * MobclickAgent.onEventObject. Every method is static, builds a new HashMap for that call alone,
 * and passes it with a fixed event id and an application context from BaseApplication. Nothing is
 * kept between calls, so the methods can be called in any order. Most methods use getContext,
 * while trackClick, trackLaunch and trackLoad use getAppContext. Arguments are stored unchanged,
 * apart from the two flags of trackChargeClick, so a null argument becomes a null value (HashMap
 * allows it) rather than a missing key. The one exception is source_page_title in
 * trackViewNovelDetail, which is left out when empty.
 */
package analytics;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.garrolin.libbase.base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟埋点统计
 */
public class UmengEvents {
    public static final String TAG = "UmUtils";

    /**
     * 激励视频播放成功
     */
    public static void trackRewardSuccess(String platform, String position, String levelName) {
        // Sends the event id rewardSucc, not the method's full wording, with position, platform
        // and levelName. HashMap keeps no order, so the order of the puts carries no meaning.
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("platform", platform);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "rewardSucc", params);
    }

    /**
     * Sends splashEnd with the single end_way value exactly as passed in.
     */
    public static void trackSplashEnd(String end_way) {
        Map<String, Object> params = new HashMap<>();
        params.put("end_way", end_way);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "splashEnd", params);
    }

    /**
     * Sends subAdShow with isPay and levelName. The same two-key shape is used by bannerAdShow,
     * enterReading and lastFreeAdShow, which differ only in event id.
     */
    public static void trackSubAdShow(String isPay, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("isPay", isPay);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "subAdShow", params);
    }

    /**
     * Sends viewNovelDetail with five keys that are always present; source_page_title is the only
     * optional one.
     */
    public static void trackViewNovelDetail(String content_id, String content, String source_page, String source_page_title, String is_bookshelf, String serial_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", content_id);
        params.put("content", content);
        params.put("source_page", source_page);
        params.put("is_bookshelf", is_bookshelf);
        params.put("serial_status", serial_status);
        // TextUtils.isEmpty is true for both null and an empty string, so either leaves the key
        // out entirely, while a title of a single space is still sent.
        if (!TextUtils.isEmpty(source_page_title)) {
            params.put("source_page_title", source_page_title);
        }
        MobclickAgent.onEventObject(BaseApplication.getContext(), "viewNovelDetail", params);
    }

    /**
     * Sends actionPop with action_name and click copied from the arguments.
     */
    public static void trackActionPop(String action_name,String click){
        Map<String, Object> params = new HashMap<>();
        params.put("action_name", action_name);
        params.put("click", click);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "actionPop", params);
    }

    /**
     * Sends adInit with one constant entry, params set to "1", so the event carries a payload
     * without any caller input.
     */
    public static void trackAdInit() {
        Map<String, Object> params = new HashMap<>();
        params.put("params","1");
        MobclickAgent.onEventObject(BaseApplication.getContext(), "adInit", params);
    }
    /**
     * Sends addShelf with page_name, case_condition, content_id and content_name, each taken
     * straight from the matching argument.
     */
    public static void trackAddShelf(String page_name, String case_condition, String content_id, String content_name) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", page_name);
        params.put("case_condition", case_condition);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "addShelf", params);
    }

    /**
     * Sends autoSubscribe; is_open is a caller-supplied string, not a boolean, so its spelling is
     * whatever the caller passes.
     */
    public static void trackAutoSubscribe(String content_id, String content_name, String is_open) {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        params.put("is_open", is_open);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "autoSubscribe", params);
    }
    
    /**
     * Sends backAdClick with platform, levelName and position. The put order differs from the
     * other back-ad methods but has no effect on the map.
     */
    public static void trackBackAdClick(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("levelName", levelName);
        params.put("position", position);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "backAdClick", params);
    }

    /**
     * Takes no platform argument, so the request event carries only position and levelName.
     */
    public static void trackBackAdRequest(String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "backAdRequest", params);
    }

    /**
     * Sends backAdShow with the same three keys as backAdClick and backAdSucc.
     */
    public static void trackBackAdShow(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "backAdShow", params);
    }

    /**
     * The event id is backAdSucc, shortened from the method name; the keys match backAdShow.
     */
    public static void trackBackAdSuccess(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "backAdSucc", params);
    }

    /**
     * Sends bannerAdShow with isPay and levelName.
     */
    public static void trackBannerAdShow(String isPay, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("isPay", isPay);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "bannerAdShow", params);
    }

    /**
     * Sends chargeClick and turns both flags into labels. For example, price "6" with isAli false
     * and succ true gives charge_price 6, charge_pay 微信 and charge_state 成功.
     */
    public static void trackChargeClick(String price,boolean isAli,boolean succ){
        Map<String, Object> params = new HashMap<>();
        params.put("charge_price",price);
        params.put("charge_pay",isAli?"支付宝":"微信");
        params.put("charge_state",succ?"成功":"失败");
        MobclickAgent.onEventObject(BaseApplication.getContext(), "chargeClick", params);
    }

    /**
     * Sends enterReading with isPay and levelName, the same two keys as the banner and sub-ad
     * events.
     */
    public static void trackEnterReading(String isPay, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("isPay", isPay);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "enterReading", params);
    }

    /**
     * Sends goCharge with the single position value.
     */
    public static void trackGoCharge(String position) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "goCharge", params);
    }

    /**
     * Sends readingResumeClick with platform, levelName and position. The readingResume methods
     * mirror the backAd ones key for key under their own event ids.
     */
    public static void trackReadingResumeClick(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("levelName", levelName);
        params.put("position", position);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readingResumeClick", params);
    }

    /**
     * Like trackBackAdRequest, takes no platform and sends only position and levelName.
     */
    public static void trackReadingResumeRequest(String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readingResumeRequest", params);
    }

    /**
     * Sends readingResumeShow with platform, position and levelName.
     */
    public static void trackReadingResumeShow(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readingResumeShow", params);
    }

    /**
     * The event id is readingResumeSucc; the keys match the other three-field ad events.
     */
    public static void trackReadingResumeSuccess(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("position", position);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readingResumeSucc", params);
    }

    /**
     * Sends lastFreeAdShow with isPay and levelName.
     */
    public static void trackLastFreeAdShow(String isPay, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("isPay", isPay);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "lastFreeAdShow", params);
    }

    /**
     * Sends pageCount with page_first only. trackPageCountWithSecond reuses the same event id and
     * adds page_second.
     */
    public static void trackPageCount(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_first", page);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "pageCount", params);
    }

    /**
     * A null secondPage still adds the page_second key with a null value, which differs from
     * calling trackPageCount.
     */
    public static void trackPageCountWithSecond(String page,String secondPage){
        Map<String, Object> params = new HashMap<>();
        params.put("page_first", page);
        params.put("page_second", secondPage);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "pageCount", params);
    }

    /**
     * Sends readChapterFinish with the nine fields of trackReadChapterStart plus reading_duration.
     */
    public static void trackReadChapterFinish(
            String chapter_id, String chapter_name, String is_free, String page_turning,
            String is_buy, String page_style, String font_size, String content_id, String content_name,
            int reading_duration) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapter_id);
        params.put("chapter_name", chapter_name);
        params.put("is_free", is_free);
        params.put("page_turning", page_turning);
        params.put("is_buy", is_buy);
        params.put("page_style", page_style);
        params.put("font_size", font_size);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        // reading_duration is autoboxed to Integer, making it the only numeric value in this map;
        // every other field is a String.
        params.put("reading_duration", reading_duration);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterFinish", params);
    }

    /**
     * Sends readChapterStart with the chapter ids and names, the is_free and is_buy flags,
     * page_turning, page_style, font_size and the content id and name, all as strings.
     */
    public static void trackReadChapterStart(
            String chapter_id, String chapter_name, String is_free, String page_turning,
            String is_buy, String page_style, String font_size, String content_id,
            String content_name) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapter_id);
        params.put("chapter_name", chapter_name);
        params.put("is_free", is_free);
        params.put("page_turning", page_turning);
        params.put("is_buy", is_buy);
        params.put("page_style", page_style);
        params.put("font_size", font_size);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterStart", params);
    }

    /**
     * Sends the same ten keys as trackReadChapterFinish under readNovelFinish instead.
     */
    public static void trackReadNovelFinish(
            String chapter_id, String chapter_name, String is_free, String page_turning,
            String is_buy, String page_style, String font_size, String content_id,
            String content_name, int reading_duration) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapter_id);
        params.put("chapter_name", chapter_name);
        params.put("is_free", is_free);
        params.put("page_turning", page_turning);
        params.put("is_buy", is_buy);
        params.put("page_style", page_style);
        params.put("font_size", font_size);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        params.put("reading_duration", reading_duration);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readNovelFinish", params);
    }

    /**
     * Sends the same nine keys as trackReadChapterStart under readNovelStart.
     */
    public static void trackReadNovelStart(
            String chapter_id, String chapter_name, String is_free, String page_turning,
            String is_buy, String page_style, String font_size, String content_id,
            String content_name) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapter_id);
        params.put("chapter_name", chapter_name);
        params.put("is_free", is_free);
        params.put("page_turning", page_turning);
        params.put("is_buy", is_buy);
        params.put("page_style", page_style);
        params.put("font_size", font_size);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readNovelStart", params);
    }

    /**
     * Sends rewardClick with position, platform and levelName.
     */
    public static void trackRewardClick(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("platform", platform);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "rewardClick", params);
    }

    /**
     * Unlike the other reward events, rewardRequest also carries isPay, giving four keys.
     */
    public static void trackRewardRequest(String platform, String position, String isPay, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("isPay", isPay);
        params.put("platform", platform);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "rewardRequest", params);
    }

    /**
     * Sends rewardShow with the same three keys as rewardClick and rewardSucc.
     */
    public static void trackRewardShow(String platform, String position, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("platform", platform);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "rewardShow", params);
    }

    /**
     * Sends click with the page under page_name and the button under button_name, going through
     * getAppContext rather than getContext.
     */
    public static void trackClick(String page, String button) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", page);
        params.put("button_name", button);
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), "click", params);
    }

    /**
     * Sends launch with the constant entry params "1", the same fixed payload that trackAdInit
     * uses.
     */
    public static void trackLaunch() {
        Map<String, Object> params = new HashMap<>();
        params.put("params", "1");
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), "launch", params);
    }

    /**
     * 激励视频加载完成
     */
    public static void trackLoad(String platform, String position, String levelName) {
        // Sends the event id rewardLoad, not load, with position, platform and levelName, going
        // through getAppContext.
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("platform", platform);
        params.put("levelName", levelName);
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), "rewardLoad", params);
    }
}
