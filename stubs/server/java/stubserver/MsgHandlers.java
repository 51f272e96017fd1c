package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The messages part of the stand-in: notice channels with unread counts, notices by channel and
 * where they lead, lucky bags (detail, chat, the draw when one is opened, ranks, records).
 * Store keys: noticeChannels, notices (readBy: users who listed them), bags (seenBy), bagReceives, bagChats.
 */
public final class MsgHandlers {
    /** The notice type of the lucky bag channel; its notices are the bags. */
    static final String BAG_TYPE = "9";

    private MsgHandlers() {
    }

    public static void register(StubServer s) {
        s.on("channel/getNoticeChannelList", MsgHandlers::channels);
        s.on("notice/listNotices", MsgHandlers::listNotices);
        s.on("notice/getUnreadNum", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("unreadNum", unreadTotal(call.store, call.viewer()));
            return o;
        });
        s.on("notice/isJump", MsgHandlers::isJump);
        s.on("notice/getUnreadBagList", MsgHandlers::unreadBags);
        s.on("luckyBag/getBagById", call -> bagDetail(call.store, bag(call), call.requireUser()));
        s.on("luckyBag/getRank", MsgHandlers::rank);
        s.on("luckyBag/getBagChatList", MsgHandlers::chats);
        s.on("luckyBag/addChat", MsgHandlers::addChat);
        s.on("luckyBag/receive", MsgHandlers::receive);
        s.on("luckyBag/getRecordList", MsgHandlers::records);
    }

    static int uid(JsonObject user) {
        return user.has("cmUserId") ? user.get("cmUserId").getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String arrayKey, int userId) {
        if (!o.has(arrayKey)) return false;
        for (JsonElement e : o.getAsJsonArray(arrayKey)) if (e.getAsInt() == userId) return true;
        return false;
    }

    static void mark(JsonObject o, String arrayKey, int userId) {
        if (has(o, arrayKey, userId)) return;
        if (!o.has(arrayKey)) o.add(arrayKey, new JsonArray());
        o.getAsJsonArray(arrayKey).add(userId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The notices of a channel that the user sees (their own and those to everyone), newest first. */
    static List<JsonObject> notices(StubServer.Store store, int channelId, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.objects("notices")) {
            int to = num(n, "toUserId");
            if (num(n, "channelId") == channelId && (to == 0 || to == userId)) out.add(n);
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
        return out;
    }

    static List<JsonObject> bags(StubServer.Store store) {
        List<JsonObject> out = store.objects("bags");
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "beginTime")).reversed());
        return out;
    }

    static int unread(StubServer.Store store, JsonObject channel, int userId) {
        int count = 0;
        if (BAG_TYPE.equals(str(channel, "noticeType"))) {
            for (JsonObject b : bags(store)) if (!has(b, "seenBy", userId)) count++;
        } else {
            for (JsonObject n : notices(store, num(channel, "channelId"), userId)) if (!has(n, "readBy", userId)) count++;
        }
        return count;
    }

    static int unreadTotal(StubServer.Store store, JsonObject user) {
        int total = 0;
        for (JsonObject c : store.objects("noticeChannels")) total += unread(store, c, uid(user));
        return total;
    }

    static Object channels(StubServer.Call call) throws StubServer.ApiError {
        int userId = uid(call.requireUser());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : call.store.objects("noticeChannels")) {
            JsonObject o = c.deepCopy();
            o.addProperty("unreadNum", unread(call.store, c, userId));
            String content = "";
            String time = "";
            if (BAG_TYPE.equals(str(c, "noticeType"))) {
                List<JsonObject> bags = bags(call.store);
                if (!bags.isEmpty()) {
                    content = str(bags.get(0), "sendUserName") + "：" + str(bags.get(0), "noticeContent");
                    time = str(bags.get(0), "beginTime");
                }
            } else {
                List<JsonObject> list = notices(call.store, num(c, "channelId"), userId);
                if (!list.isEmpty()) {
                    JsonObject n = list.get(0);
                    content = str(n, "nickName").isEmpty() ? str(n, "noticeContent") : str(n, "nickName") + "：" + str(n, "commentContent");
                    time = str(n, "createTime");
                }
            }
            o.addProperty("latestMsgContent", content);
            o.addProperty("latestMsgTime", time);
            o.addProperty("lastTime", String.valueOf(seconds(time)));
            out.add(o);
        }
        return call.page(out);
    }

    /** One page of a channel's notices; listing them marks them read. */
    static Object listNotices(StubServer.Call call) throws StubServer.ApiError {
        int userId = uid(call.requireUser());
        int channelId = call.integer("channelId", 0);
        JsonObject channel = call.store.find("noticeChannels", "channelId", String.valueOf(channelId));
        List<JsonObject> out = new ArrayList<>();
        if (channel != null && BAG_TYPE.equals(str(channel, "noticeType"))) {
            for (JsonObject b : bags(call.store)) {
                mark(b, "seenBy", userId);
                JsonObject o = new JsonObject();
                o.addProperty("noticeId", num(b, "bagId"));
                o.addProperty("sendUserId", num(b, "sendUserId"));
                o.addProperty("sendUserName", str(b, "sendUserName"));
                o.addProperty("sendUserImgUrl", str(b, "sendUserImgUrl"));
                o.addProperty("noticeContent", str(b, "noticeContent"));
                o.addProperty("beginTime", str(b, "beginTime"));
                o.addProperty("bagType", str(b, "bagType"));
                o.addProperty("bagStatus", bagStatus(call.store, b, userId));
                JsonObject jump = new JsonObject();
                jump.addProperty("bagId", str(b, "bagId"));
                o.addProperty("jumpParam", jump.toString());
                out.add(o);
            }
        } else {
            for (JsonObject n : notices(call.store, channelId, userId)) {
                mark(n, "readBy", userId);
                JsonObject o = n.deepCopy();
                o.remove("readBy");
                out.add(o);
            }
        }
        return call.page(out);
    }

    /** Whether a like or comment notice's target still stands, and where it is. */
    static Object isJump(StubServer.Call call) throws StubServer.ApiError {
        int userId = uid(call.requireUser());
        String commentId = call.str("commentId", "");
        String replyType = call.str("replyType", "");
        JsonObject target = null;
        for (JsonObject n : call.store.objects("notices")) {
            int to = num(n, "toUserId");
            if (str(n, "commentId").equals(commentId) && str(n, "replyType").equals(replyType) && (to == 0 || to == userId)) target = n;
        }
        if (target == null) throw new StubServer.ApiError(201, "消息不存在");
        JsonObject o = new JsonObject();
        boolean deleted = target.has("deleted") && target.get("deleted").getAsBoolean();
        o.addProperty("isJump", deleted ? "0" : "1");
        o.addProperty("msg", deleted ? "内容已删除" : "");
        o.addProperty("postId", num(target, "postId"));
        o.addProperty("listId", num(target, "listId"));
        o.addProperty("levelId", num(target, "levelId"));
        o.addProperty("bookId", str(target, "bookId"));
        return o;
    }

    static JsonObject bag(StubServer.Call call) throws StubServer.ApiError {
        JsonObject b = call.store.find("bags", "bagId", call.str("bagId", ""));
        if (b == null) throw new StubServer.ApiError(201, "福袋不存在");
        return b;
    }

    static List<JsonObject> receives(StubServer.Store store, String bagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.objects("bagReceives")) if (str(r, "bagId").equals(bagId)) out.add(r);
        return out;
    }

    /** The shares of a bag that someone took (a miss takes none). */
    static List<JsonObject> taken(StubServer.Store store, String bagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : receives(store, bagId)) if (num(r, "count") > 0) out.add(r);
        return out;
    }

    static JsonObject receiveOf(StubServer.Store store, String bagId, int userId) {
        for (JsonObject r : receives(store, bagId)) if (num(r, "cmUserId") == userId) return r;
        return null;
    }

    /** 0 open, 1 received by this user, 2 all shares taken, 3 expired. */
    static String bagStatus(StubServer.Store store, JsonObject b, int userId) {
        String bagId = str(b, "bagId");
        if (receiveOf(store, bagId, userId) != null) return "1";
        if (taken(store, bagId).size() >= num(b, "shareCount")) return "2";
        String end = str(b, "endTime");
        if (!end.isEmpty() && end.compareTo(now()) < 0) return "3";
        return "0";
    }

    static JsonObject bagDetail(StubServer.Store store, JsonObject b, JsonObject user) {
        JsonObject o = b.deepCopy();
        o.remove("seenBy");
        String bagId = str(b, "bagId");
        String status = bagStatus(store, b, uid(user));
        o.addProperty("receiveCount", taken(store, bagId).size());
        o.addProperty("isReceive", "1".equals(status) ? "1" : "0");
        // a bag the user opened shows how it stands for the others
        if ("1".equals(status)) {
            o.addProperty("bagStatus", taken(store, bagId).size() >= num(b, "shareCount") ? "2" : "0");
        } else {
            o.addProperty("bagStatus", status);
        }
        return o;
    }

    static Object unreadBags(StubServer.Call call) throws StubServer.ApiError {
        int userId = uid(call.viewer());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bags(call.store)) {
            if (!"0".equals(bagStatus(call.store, b, userId))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bagId", str(b, "bagId"));
            o.addProperty("bookName", str(b, "bookName"));
            o.addProperty("noticeContent", str(b, "noticeContent"));
            o.addProperty("sendUserId", num(b, "sendUserId"));
            o.addProperty("sendUserImgUrl", str(b, "sendUserImgUrl"));
            out.add(o);
        }
        return call.page(out);
    }

    static Object rank(StubServer.Call call) throws StubServer.ApiError {
        call.requireUser();
        JsonObject b = bag(call);
        String unit = "2".equals(str(b, "bagType")) ? "书币" : "书券";
        List<JsonObject> list = taken(call.store, str(b, "bagId"));
        list.sort(Comparator.comparingInt((JsonObject r) -> num(r, "count")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("cmUserId", num(r, "cmUserId"));
            o.addProperty("nickName", str(r, "nickName"));
            o.addProperty("imgUrl", str(r, "imgUrl"));
            o.addProperty("count", num(r, "count"));
            o.addProperty("name", unit);
            out.add(o);
        }
        JsonObject page = call.page(out);
        page.addProperty("pageSize", Math.max(out.size(), 1));
        return page;
    }

    static Object chats(StubServer.Call call) throws StubServer.ApiError {
        call.requireUser();
        String bagId = str(bag(call), "bagId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : call.store.objects("bagChats")) if (str(c, "bagId").equals(bagId)) out.add(c);
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        out.forEach(list::add);
        page.addProperty("total", out.size());
        page.addProperty("pageSize", out.size());
        page.add("list", list);
        return page;
    }

    static Object addChat(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        JsonObject b = bag(call);
        String content = call.str("chatContent", "").trim();
        if (content.isEmpty()) throw new StubServer.ApiError(201, "内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("bagId", num(b, "bagId"));
        c.addProperty("cmUserId", uid(user));
        c.addProperty("nickName", str(user, "nickName"));
        c.addProperty("imgUrl", str(user, "imgUrl"));
        c.addProperty("chatContent", content);
        c.addProperty("createTime", now());
        call.store.array("bagChats").add(c);
        return new JsonObject();
    }

    /**
     * Opens a bag: one try per user. With shares left the user gets one, its size drawn at random
     * from what is left (at most twice the mean share, the last share takes the rest); with none left
     * the try is recorded as a miss.
     */
    static Object receive(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        JsonObject b = bag(call);
        String bagId = str(b, "bagId");
        int userId = uid(user);
        synchronized (call.store) {
            if (receiveOf(call.store, bagId, userId) != null) throw new StubServer.ApiError(201, "已经领取过了");
            String status = bagStatus(call.store, b, userId);
            if ("3".equals(status)) throw new StubServer.ApiError(201, "福袋已过期");
            List<JsonObject> taken = taken(call.store, bagId);
            int leftShares = num(b, "shareCount") - taken.size();
            int leftCount = num(b, "totalCount");
            for (JsonObject r : taken) leftCount -= num(r, "count");
            int count = 0;
            if (leftShares > 0 && leftCount > 0) {
                if (leftShares == 1) {
                    count = leftCount;
                } else {
                    int max = Math.max(1, leftCount * 2 / leftShares - 1);
                    count = Math.min(leftCount - (leftShares - 1), 1 + new Random().nextInt(max));
                    count = Math.max(1, count);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("recordId", call.store.nextId());
            r.addProperty("bagId", bagId);
            r.addProperty("cmUserId", userId);
            r.addProperty("nickName", str(user, "nickName"));
            r.addProperty("imgUrl", str(user, "imgUrl"));
            r.addProperty("count", count);
            r.addProperty("receiveTime", now());
            call.store.array("bagReceives").add(r);
            JsonObject o = new JsonObject();
            o.addProperty("status", count > 0 ? 1 : 0);
            o.addProperty("count", count);
            o.addProperty("name", count > 0 ? count + ("2".equals(str(b, "bagType")) ? "书币" : "书券") : "");
            o.addProperty("icon", "");
            return o;
        }
    }

    static Object records(StubServer.Call call) throws StubServer.ApiError {
        int userId = uid(call.requireUser());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : call.store.objects("bagReceives")) {
            if (num(r, "cmUserId") != userId) continue;
            JsonObject b = call.store.find("bags", "bagId", str(r, "bagId"));
            if (b == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("recordId", num(r, "recordId"));
            o.addProperty("bagId", str(r, "bagId"));
            o.addProperty("bookName", str(b, "bookName"));
            o.addProperty("sendUserName", str(b, "sendUserName"));
            o.addProperty("receiveTime", str(r, "receiveTime"));
            o.addProperty("bagType", str(b, "bagType"));
            o.addProperty("2".equals(str(b, "bagType")) ? "currencyCount" : "couponCount", num(r, "count"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "receiveTime")).reversed());
        return call.page(out);
    }
}
