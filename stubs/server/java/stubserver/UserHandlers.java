package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user part's endpoints of the stand-in backend (appuser): the shelf and its groups, reading
 * history, the wallet (account, gears, orders, consumption, coupons, tickets), profile edits,
 * frames and cards, reading preferences, feedback, the me tab's shortcut regions. Every read is the
 * user's own rows of the store (a guest's, by its device, where the app asks no log-in first); writes
 * change the store. Recharge makes an order that stays unpaid: the pay stand-ins
 * never confirm one, so no coins are credited.
 */
public final class UserHandlers {

    private UserHandlers() {
    }

    public static void register(StubServer s) {
        registerShelf(s);
        registerHistory(s);
        registerWallet(s);
        registerProfile(s);
        s.on("recom/config/listRecomRegion", UserHandlers::recomRegions);
    }

    // ---- the shelf and its groups ----

    private static void registerShelf(StubServer s) {
        s.on("bookrack/getUserBookRackList", call -> {
            int uid = uid(call);
            String parent = call.str("parentId", null);
            JsonObject o = new JsonObject();
            o.add("bookRackList", shelf(call.store, uid, parent == null || parent.isEmpty() ? "0" : parent));
            o.add("recommendList", new JsonArray());
            o.addProperty("weekReadTime", 0);
            return o;
        });
        s.on("bookrack/addOrDeleteBookRack", call -> {
            int uid = uid(call);
            boolean delete = "1".equals(call.str("isDelete", "0"));
            for (String bookId : strings(call.params.get("bookIdList"))) {
                JsonObject rack = findRack(call.store, uid, "bookId", bookId);
                if (delete) {
                    if (rack != null) call.store.array("shelf").remove(rack);
                } else if (rack == null) {
                    rack = new JsonObject();
                    rack.addProperty("rackId", call.store.nextId());
                    rack.addProperty("cmUserId", uid);
                    rack.addProperty("bookId", Integer.parseInt(bookId));
                    rack.addProperty("rackType", "1");
                    rack.addProperty("parentId", "0");
                    rack.addProperty("isTop", "0");
                    rack.addProperty("createTime", now());
                    rack.addProperty("latestReadTime", now());
                    call.store.array("shelf").add(rack);
                }
            }
            return null;
        });
        s.on("bookrack/delBookRack", call -> {
            int uid = uid(call);
            for (String id : strings(call.params.get("targetIdList"))) {
                JsonObject group = findGroup(call.store, uid, id);
                if (group != null) {
                    call.store.array("groups").remove(group);
                    for (JsonObject rack : call.store.objects("shelf")) {
                        if (rack.get("cmUserId").getAsInt() == uid && id.equals(rack.get("parentId").getAsString())) {
                            call.store.array("shelf").remove(rack);
                        }
                    }
                }
                JsonObject rack = findRack(call.store, uid, "rackId", id);
                if (rack != null) call.store.array("shelf").remove(rack);
            }
            return null;
        });
        s.on("bookrack/top", call -> setTop(call, "1"));
        s.on("bookrack/cancelTop", call -> setTop(call, "0"));
        s.on("bookrack/getRackGroupListByUser", call -> {
            int uid = uid(call);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject g : call.store.objects("groups")) {
                if (g.get("cmUserId").getAsInt() == uid) mine.add(g);
            }
            return call.page(mine);
        });
        s.on("bookrack/addRackGroup", call -> {
            int uid = uid(call);
            String name = call.str("groupName", "").trim();
            if (name.isEmpty()) throw new StubServer.ApiError(400, "分组名称不能为空");
            for (JsonObject g : call.store.objects("groups")) {
                if (g.get("cmUserId").getAsInt() == uid && name.equals(g.get("groupName").getAsString())) {
                    throw new StubServer.ApiError(400, "分组已存在");
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("rackId", String.valueOf(call.store.nextId()));
            g.addProperty("cmUserId", uid);
            g.addProperty("groupName", name);
            g.addProperty("rackType", "2");
            g.addProperty("parentId", 0);
            g.addProperty("isTop", "0");
            g.addProperty("createTime", now());
            g.addProperty("latestReadTime", now());
            call.store.array("groups").add(g);
            return null;
        });
        s.on("bookrack/editRackGroup", call -> {
            JsonObject g = requireGroup(call, call.str("rackId", ""));
            g.addProperty("groupName", call.str("groupName", g.get("groupName").getAsString()));
            return null;
        });
        s.on("bookrack/delRackGroup", call -> {
            JsonObject g = requireGroup(call, call.str("rackId", ""));
            call.store.array("groups").remove(g);
            ungroup(call.store, uid(call), g.get("rackId").getAsString());
            return null;
        });
        s.on("bookrack/batchAddBookToGroup", call -> {
            int uid = uid(call);
            String groupId = requireGroup(call, call.str("resourceId", "")).get("rackId").getAsString();
            for (String id : strings(call.params.get("targetIdList"))) {
                JsonObject rack = findRack(call.store, uid, "rackId", id);
                if (rack != null) rack.addProperty("parentId", groupId);
            }
            return null;
        });
        s.on("bookrack/batchDelBookToGroup", call -> {
            int uid = uid(call);
            for (String id : strings(call.params.get("targetIdList"))) {
                JsonObject group = findGroup(call.store, uid, id);
                if (group != null) {
                    call.store.array("groups").remove(group);
                    ungroup(call.store, uid, id);
                }
                JsonObject rack = findRack(call.store, uid, "rackId", id);
                if (rack != null) rack.addProperty("parentId", "0");
            }
            return null;
        });
        s.on("read/getUserReaderTime", call -> {
            int minutes = 0;
            for (JsonObject h : mine(call.store, "history", uid(call))) {
                if (h.has("minutes")) minutes += h.get("minutes").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("minute", minutes);
            o.addProperty("isReceive", "0");
            o.addProperty("banner", "");
            return o;
        });
    }

    /** The top level (parent "0": books outside groups and the groups with their books) or one group's books. */
    private static JsonArray shelf(StubServer.Store store, int uid, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rack : mine(store, "shelf", uid)) {
            if (parent.equals(rack.get("parentId").getAsString())) out.add(read(store, uid, withBook(store, rack)));
        }
        if ("0".equals(parent)) {
            for (JsonObject g : mine(store, "groups", uid)) {
                JsonObject entry = g.deepCopy();
                entry.addProperty("bookName", g.get("groupName").getAsString());
                entry.addProperty("rackId", Integer.parseInt(g.get("rackId").getAsString()));
                JsonArray children = shelf(store, uid, g.get("rackId").getAsString());
                entry.add("childList", children);
                entry.addProperty("bookIdList", children.size() + "");
                out.add(entry);
            }
        }
        // pinned first, then the latest read first
        out.sort((a, b) -> {
            int top = str(b, "isTop").compareTo(str(a, "isTop"));
            return top != 0 ? top : str(b, "latestReadTime").compareTo(str(a, "latestReadTime"));
        });
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    /** The shelf entry with the book's own fields from the store's books, where the book is known. */
    private static JsonObject withBook(StubServer.Store store, JsonObject rack) {
        JsonObject entry = new JsonObject();
        JsonObject book = store.find("books", "bookId", rack.get("bookId").getAsString());
        if (book != null) book.entrySet().forEach(e -> entry.add(e.getKey(), e.getValue()));
        rack.entrySet().forEach(e -> entry.add(e.getKey(), e.getValue()));
        return entry;
    }

    /** A shelf book's reading: the chapter and time of its history record; none read yet without one. */
    private static JsonObject read(StubServer.Store store, int uid, JsonObject entry) {
        for (JsonObject h : mine(store, "history", uid)) {
            if (str(h, "bookId").equals(str(entry, "bookId"))) {
                entry.addProperty("readChapterName", str(h, "readChapterName"));
                entry.addProperty("latestReadTime", str(h, "readTime"));
            }
        }
        if (!entry.has("readChapterName")) entry.addProperty("readChapterName", "");
        return entry;
    }

    private static Object setTop(StubServer.Call call, String top) throws StubServer.ApiError {
        int uid = uid(call);
        for (String id : strings(call.params.get("targetIdList"))) {
            JsonObject rack = findRack(call.store, uid, "rackId", id);
            if (rack == null) rack = findGroup(call.store, uid, id);
            if (rack != null) rack.addProperty("isTop", top);
        }
        return null;
    }

    private static void ungroup(StubServer.Store store, int uid, String groupId) {
        for (JsonObject rack : mine(store, "shelf", uid)) {
            if (groupId.equals(rack.get("parentId").getAsString())) rack.addProperty("parentId", "0");
        }
    }

    private static JsonObject findRack(StubServer.Store store, int uid, String field, String value) {
        for (JsonObject rack : mine(store, "shelf", uid)) {
            if (rack.has(field) && rack.get(field).getAsString().equals(value)) return rack;
        }
        return null;
    }

    private static JsonObject findGroup(StubServer.Store store, int uid, String rackId) {
        for (JsonObject g : mine(store, "groups", uid)) {
            if (g.get("rackId").getAsString().equals(rackId)) return g;
        }
        return null;
    }

    private static JsonObject requireGroup(StubServer.Call call, String rackId) throws StubServer.ApiError {
        JsonObject g = findGroup(call.store, uid(call), rackId);
        if (g == null) throw new StubServer.ApiError(400, "分组不存在");
        return g;
    }

    // ---- reading history ----

    private static void registerHistory(StubServer s) {
        s.on("readrecord/getUserReadRecordList", call -> {
            int uid = uid(call);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject h : mine(call.store, "history", uid)) {
                JsonObject r = withBook(call.store, h);
                r.addProperty("isRack", findRack(call.store, uid, "bookId", h.get("bookId").getAsString()) != null ? "1" : "0");
                records.add(r);
            }
            records.sort((a, b) -> str(b, "readTime").compareTo(str(a, "readTime")));
            JsonObject page = call.page(new ArrayList<JsonElement>(records));
            JsonObject o = new JsonObject();
            o.add("readRecordList", page.get("list"));
            return o;
        });
        s.on("readrecord/addOrDeleteUserReadRecord", call -> {
            int uid = uid(call);
            String recordId = call.str("recordId", "0");
            for (JsonObject h : mine(call.store, "history", uid)) {
                // recordId 0 clears the whole history
                if ("0".equals(recordId) || h.get("recordId").getAsString().equals(recordId)) {
                    call.store.array("history").remove(h);
                }
            }
            return null;
        });
    }

    // ---- the wallet: account, recharge, orders, consumption, coupons, tickets ----

    private static void registerWallet(StubServer s) {
        s.on("account/getAccountByUser", call -> {
            JsonObject user = call.viewer();
            JsonObject account = account(call.store, user).deepCopy();
            JsonObject tickets = tickets(call.store, user);
            account.addProperty("monthCount", str(tickets, "monthCount"));
            account.addProperty("dayCount", str(tickets, "dayCount"));
            JsonObject o = new JsonObject();
            o.add("accountInfo", account);
            return o;
        });
        s.on("gear/v2/getGearListByUser", call -> {
            uid(call);
            JsonObject o = new JsonObject();
            o.add("gearInfoList", call.store.array("gears"));
            JsonArray channels = new JsonArray();
            channels.add("1");
            channels.add("2");
            o.add("payChannelList", channels);
            return o;
        });
        s.on("order/recharge", call -> order(call, "1"));
        s.on("order/memberRecharge", call -> order(call, "2"));
        // Unlike a real payment page, this page never takes a payment and always reports the order
        // as unpaid, whatever orderNo it is given.
        s.onPlain("pay/h5", call -> "<html><head><title>pay</title></head><body><p>order "
                + call.str("orderNo", "") + ": unpaid</p></body></html>");
        s.on("order/recharge/list", call -> {
            int uid = uid(call);
            List<JsonObject> list = mine(call.store, "orders", uid);
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return call.page(new ArrayList<JsonElement>(list));
        });
        s.on("order/consume/list", call -> {
            List<JsonObject> list = mine(call.store, "consumption", uid(call));
            list.sort((a, b) -> str(b, "consumeTime").compareTo(str(a, "consumeTime")));
            return call.page(new ArrayList<JsonElement>(list));
        });
        s.on("order/consume/details/list", call -> {
            int uid = uid(call);
            String orderId = call.str("orderId", "");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject c : mine(call.store, "consumption", uid)) {
                if (str(c, "orderId").equals(orderId) && c.has("details")) {
                    c.getAsJsonArray("details").forEach(list::add);
                }
            }
            return call.page(list);
        });
        s.on("coupon/findList", call -> {
            int accountId = account(call.store, call.viewer()).get("accountId").getAsInt();
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject c : call.store.objects("coupons")) {
                if (c.get("accountId").getAsInt() == accountId) list.add(c);
            }
            return call.page(list);
        });
        s.on("ticket/getTicketFolder", call -> {
            JsonObject t = tickets(call.store, call.requireUser());
            JsonObject o = t.deepCopy();
            o.remove("records");
            o.remove("cmUserId");
            return o;
        });
        s.on("ticket/getUserSendRecord", call -> {
            JsonObject t = tickets(call.store, call.requireUser());
            List<JsonElement> list = new ArrayList<>();
            if (t.has("records")) t.getAsJsonArray("records").forEach(list::add);
            return call.page(list);
        });
        s.on("user/getVipUserInfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject account = account(call.store, call.requireUser());
            JsonObject vip = new JsonObject();
            vip.addProperty("cmUserId", user.get("cmUserId").getAsString());
            vip.addProperty("vipLevel", str(account, "vipLevelCode"));
            vip.addProperty("vipLevelName", str(account, "vipLevelName"));
            vip.addProperty("vipValue", "0");
            vip.addProperty("isAction", "0");
            JsonObject o = new JsonObject();
            o.add("vipUser", vip);
            return o;
        });
    }

    /**
     * The user's account, the one balance of coins and coupons that every handler (the reader's and
     * rb's too) reads and spends; a new user's starts empty: no coins, no coupons.
     */
    static JsonObject account(StubServer.Store store, JsonObject user) {
        int uid = user.get("cmUserId").getAsInt();
        for (JsonObject a : store.objects("account")) {
            if (a.get("cmUserId").getAsInt() == uid) return a;
        }
        JsonObject a = new JsonObject();
        a.addProperty("accountId", store.nextId());
        a.addProperty("cmUserId", uid);
        a.addProperty("currencyBalance", 0);
        a.addProperty("couponBalance", 0);
        a.addProperty("isVip", "0");
        a.addProperty("isYearVip", "0");
        a.addProperty("discount", "1");
        a.addProperty("vipLevelCode", "0");
        a.addProperty("vipLevelName", "");
        a.addProperty("createTime", now());
        store.array("account").add(a);
        return a;
    }

    /** The user's tickets (monthly and recommendation) with the records of those sent. */
    static JsonObject tickets(StubServer.Store store, JsonObject user) {
        int uid = user.get("cmUserId").getAsInt();
        for (JsonObject t : store.objects("tickets")) {
            if (t.get("cmUserId").getAsInt() == uid) return t;
        }
        JsonObject t = new JsonObject();
        t.addProperty("cmUserId", uid);
        for (String k : new String[] {"monthCount", "quotaCount", "dayCount", "need", "already", "total"}) t.addProperty(k, 0);
        t.add("records", new JsonArray());
        store.array("tickets").add(t);
        return t;
    }

    /** A new order for a gear, left unpaid (orderStatus "0"); WeChat gets prepay fields, other channels an H5 page. */
    private static JsonObject order(StubServer.Call call, String orderType) throws StubServer.ApiError {
        int uid = call.requireUser().get("cmUserId").getAsInt();
        String gearId = call.str("gearId", "");
        JsonObject gear = call.store.find("gears", "gearId", gearId);
        if (gear == null) throw new StubServer.ApiError(400, "档位不存在");
        String channel = call.str("payChannel", "1");
        JsonObject order = new JsonObject();
        int orderId = call.store.nextId();
        String orderNo = "NO" + orderId;
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", orderNo);
        order.addProperty("cmUserId", uid);
        order.addProperty("orderType", orderType);
        order.addProperty("gearId", gearId);
        order.addProperty("comboText", str(gear, "comboText"));
        order.addProperty("amount", gear.get("presentPrice").getAsInt());
        order.addProperty("currencyCount", gear.get("currencyCount").getAsInt());
        order.addProperty("couponCount", gear.get("couponCount").getAsInt());
        order.addProperty("payChannel", channel);
        order.addProperty("viewType", call.str("viewType", ""));
        order.addProperty("orderStatus", "0");
        order.addProperty("createTime", now());
        call.store.array("orders").add(order);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        // Unlike real WeChat Pay parameters, which the payment service issues and signs for an
        // order, these are fixed or built from the order id and carry no signature. The WeChat SDK
        // cannot complete a payment with them, so the order stays at orderStatus "0".
        if ("1".equals(channel) || "3001".equals(channel)) {
            JsonObject prepay = new JsonObject();
            prepay.addProperty("appid", "wx-stand-in");
            prepay.addProperty("partnerid", "stand-in");
            prepay.addProperty("prepayid", "prepay" + orderId);
            prepay.addProperty("package", "Sign=WXPay");
            prepay.addProperty("noncestr", Integer.toHexString(orderId));
            prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", "unsigned");
            payment.addProperty("isUrl", "0");
            payment.addProperty("orderInfo", prepay.toString());
        } else {
            payment.addProperty("isUrl", "1");
            payment.addProperty("orderInfo", call.server.baseUrl() + "pay/h5?orderNo=" + orderNo);
        }
        JsonObject o = new JsonObject();
        o.add("rechargeVo", payment);
        return o;
    }

    // ---- profile, binding, frames, cards, preferences, feedback ----

    private static void registerProfile(StubServer s) {
        s.on("user/home", call -> {
            JsonObject viewer = call.user();
            String id = call.str("cmUserId", viewer != null ? viewer.get("cmUserId").getAsString() : "");
            JsonObject user = call.store.find("users", "cmUserId", id);
            if (user == null) throw new StubServer.ApiError(400, "用户不存在");
            JsonObject page = user.deepCopy();
            page.remove("token");
            page.remove("phone");
            page.addProperty("loginUserId", viewer != null ? viewer.get("cmUserId").getAsInt() : 0);
            if (user.has("frameId")) {
                JsonObject frame = call.store.find("frames", "frameId", user.get("frameId").getAsString());
                if (frame != null) page.addProperty("frame", str(frame, "imgUrl"));
            }
            return page;
        });
        s.on("user/updateUserInfo", call -> {
            JsonObject user = call.requireUser();
            String name = call.str("nickName", null);
            if (name != null) {
                name = name.trim();
                if (name.isEmpty() || name.length() > 12) throw new StubServer.ApiError(400, "昵称需为1到12个字");
                for (JsonObject other : call.store.objects("users")) {
                    if (other != user && name.equals(str(other, "nickName"))) throw new StubServer.ApiError(400, "昵称已被使用");
                }
                user.addProperty("nickName", name);
            }
            for (String k : new String[] {"imgUrl", "notes", "background", "sex"}) {
                String v = call.str(k, null);
                if (v != null) user.addProperty(k, v);
            }
            String frameId = call.str("frameId", null);
            if (frameId != null) {
                JsonObject frame = call.store.find("frames", "frameId", frameId);
                if (frame != null && !owns(frame, user)) throw new StubServer.ApiError(400, "未获得该头像框");
                user.addProperty("frameId", frameId);
            }
            return null;
        });
        s.on("user/bindQq", call -> bind(call, "qq", CoreHandlers.qqOpenId(call)));
        s.on("user/bindWechat", call -> bind(call, "wechat", call.str("code", "")));
        s.on("frame/getFrameList", call -> owned(call, "frames", "frameId"));
        s.on("post/card/getCardList", call -> owned(call, "cards", "cardId"));
        s.on("post/card/updateUserCard", call -> {
            JsonObject user = call.requireUser();
            // cardId 0 (no card) names no card: stored as sent, it clears the card, as frameId does the frame
            JsonObject card = call.store.find("cards", "cardId", call.str("cardId", ""));
            if (card != null && !owns(card, user)) throw new StubServer.ApiError(400, "未获得该卡片");
            user.addProperty("cardId", call.integer("cardId", 0));
            return null;
        });
        s.on("prefer/getPreferByUser", call -> {
            JsonObject p = preferences(call);
            JsonObject o = new JsonObject();
            o.addProperty("preferClassifyId", str(p, "preferClassifyId"));
            return o;
        });
        s.on("prefer/updatePrefer", call -> {
            JsonObject p = preferences(call);
            for (String k : new String[] {"preferClassifyId", "sex", "preferType"}) {
                String v = call.str(k, null);
                if (v != null) p.addProperty(k, v);
            }
            return null;
        });
        s.on("feedback/addFeedbackInfo", call -> {
            JsonObject user = call.requireUser();
            String content = call.str("feedbackContent", "").trim();
            if (content.isEmpty()) throw new StubServer.ApiError(400, "反馈内容不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", call.store.nextId());
            f.addProperty("cmUserId", user.get("cmUserId").getAsInt());
            f.addProperty("feedbackContent", content);
            f.addProperty("userMail", call.str("userMail", ""));
            f.addProperty("createTime", now());
            call.store.array("feedback").add(f);
            return null;
        });
    }

    private static Object bind(StubServer.Call call, String field, String value) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        if (value.isEmpty()) throw new StubServer.ApiError(400, "绑定失败");
        JsonObject other = call.store.find("users", field, value);
        if (other != null && other != user) throw new StubServer.ApiError(400, "该账号已绑定其他用户");
        user.addProperty(field, value);
        return null;
    }

    /** Frames or cards, each marked got ("1") when it is free for all or the user was given it, and in use when chosen. */
    private static JsonObject owned(StubServer.Call call, String key, String idField) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject item : call.store.objects(key)) {
            JsonObject o = item.deepCopy();
            o.remove("owners");
            o.addProperty("isGet", owns(item, user) ? "1" : "0");
            String chosen = "frames".equals(key) ? "frameId" : "cardId";
            o.addProperty("isUse", user.has(chosen) && user.get(chosen).getAsString().equals(str(item, idField)) ? "1" : "0");
            list.add(o);
        }
        return call.page(list);
    }

    private static boolean owns(JsonObject item, JsonObject user) {
        if (!item.has("owners")) return true;
        for (JsonElement e : item.getAsJsonArray("owners")) {
            if (e.getAsInt() == user.get("cmUserId").getAsInt()) return true;
        }
        return false;
    }

    private static JsonObject preferences(StubServer.Call call) throws StubServer.ApiError {
        int uid = uid(call);
        for (JsonObject p : call.store.objects("preferences")) {
            if (p.get("cmUserId").getAsInt() == uid) return p;
        }
        JsonObject p = new JsonObject();
        p.addProperty("cmUserId", uid);
        p.addProperty("preferClassifyId", "");
        call.store.array("preferences").add(p);
        return p;
    }

    /** The me tab's regions (its shortcuts, then its banner); an entry is unread while its notice channel holds notices the user has not read. */
    private static Object recomRegions(StubServer.Call call) throws StubServer.ApiError {
        int uid = uid(call);
        List<JsonElement> regions = new ArrayList<>();
        for (JsonObject r : call.store.objects("recomRegions")) {
            JsonObject region = r.deepCopy();
            for (JsonElement e : region.getAsJsonArray("list")) {
                JsonObject channel = call.store.find("noticeChannels", "channelId", str(e.getAsJsonObject(), "channelId"));
                e.getAsJsonObject().addProperty("isUnread", channel != null && MsgHandlers.unread(call.store, channel, uid) > 0 ? "1" : "0");
            }
            regions.add(region);
        }
        return call.page(regions);
    }

    // ---- helpers ----

    private static int uid(StubServer.Call call) throws StubServer.ApiError {
        return call.viewer().get("cmUserId").getAsInt();
    }

    private static List<JsonObject> mine(StubServer.Store store, String key, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.objects(key)) {
            if (o.has("cmUserId") && o.get("cmUserId").getAsInt() == uid) out.add(o);
        }
        return out;
    }

    /** A list parameter: a JSON array, or a comma-separated string. */
    private static List<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e == null || e.isJsonNull()) return new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().replaceAll("[\\[\\]\" ]", "").split(",")) if (!x.isEmpty()) out.add(x);
        }
        return new ArrayList<>(out);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
