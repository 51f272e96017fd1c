package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The ads part of the stand-in: the app's own ad configuration (which reader ads are on), whether
 * one kind shows now, and the rewards of watched videos. Store keys: adConfigs, videoRewards.
 * (The pop-ups of recommend/getPopByPageType are served by CoreHandlers from "pops".)
 */
public final class AdsHandlers {
    /** Rewarded videos a user may count a day, per task type. */
    static final int DAILY_VIDEO_REWARDS = 5;

    private AdsHandlers() {
    }

    public static void register(StubServer s) {
        s.on("adconfig/getAdConfigList", call -> call.page(call.store.objects("adConfigs")));
        s.on("adconfig/getAdShowStatus", AdsHandlers::showStatus);
        s.on("task/addVideoReward", AdsHandlers::videoReward);
    }

    /** Whether an ad kind (adType) shows: on when its config is on; the config names its level. */
    static Object showStatus(StubServer.Call call) {
        JsonObject config = call.store.find("adConfigs", "adType", call.str("adType", ""));
        JsonObject o = new JsonObject();
        boolean show = config != null && "1".equals(MsgHandlers.str(config, "isShow"));
        o.addProperty("isShow", show ? "1" : "0");
        o.addProperty("levelId", config == null ? 0 : MsgHandlers.num(config, "levelId"));
        o.addProperty("levelName", config == null ? "" : MsgHandlers.str(config, "levelName"));
        return o;
    }

    /** Counts a watched video (videoTaskType 1 sign-in, 2 normal) for the user, a few a day. */
    static Object videoReward(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        int userId = MsgHandlers.uid(user);
        String type = call.str("videoTaskType", "2");
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject r : call.store.objects("videoRewards")) {
            if (MsgHandlers.num(r, "cmUserId") == userId && type.equals(MsgHandlers.str(r, "videoTaskType"))
                    && MsgHandlers.str(r, "time").startsWith(day)) today.add(r);
        }
        if (today.size() >= DAILY_VIDEO_REWARDS) throw new StubServer.ApiError(201, "今日视频奖励已领完");
        JsonObject r = new JsonObject();
        r.addProperty("cmUserId", userId);
        r.addProperty("videoTaskType", type);
        r.addProperty("time", MsgHandlers.now());
        call.store.array("videoRewards").add(r);
        JsonObject o = new JsonObject();
        o.add("gearInfoList", new JsonArray());
        o.add("payChannelList", new JsonArray());
        return o;
    }
}
