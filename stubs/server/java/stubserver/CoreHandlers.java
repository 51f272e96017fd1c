package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrolin.libbase.server.ServerConfig;

import java.util.Random;
import java.util.UUID;

import crypto.CipherUtil;

/**
 * The start and log-in endpoints of the stand-in backend (libservice): activation, the splash pop-up,
 * log-in by phone code (and by the QQ / WeChat / one-key stand-ins), the user's info, and the H5 pages
 * that WebActivity opens under ServerConfig.getUrlH5().
 */
public final class CoreHandlers {

    private static final Random RANDOM = new Random();

    private CoreHandlers() {
    }

    public static void register(StubServer s) {
        // The envelope's param is the app's own cipher under the config's key.
        String key = new ServerConfig.Debug().getKey();
        StubServer.paramDecoder = param -> CipherUtil.decrypt(param, key);

        // The device is kept as its guest user: the same id each time it activates again.
        s.on("login/active", call -> {
            JsonObject guest = call.store.find("users", "device", call.device);
            boolean first = guest == null;
            if (first) {
                guest = new JsonObject();
                int id = call.store.nextId();
                guest.addProperty("cmUserId", id);
                guest.addProperty("oid", String.valueOf(id));
                guest.addProperty("nickName", "游客" + id);
                guest.addProperty("vipLevelCode", "0");
                guest.addProperty("device", call.device);
                call.store.array("users").add(guest);
            }
            JsonObject user = call.user();
            JsonObject o = new JsonObject();
            o.addProperty("cmUserId", (user != null ? user : guest).get("cmUserId").getAsInt());
            o.addProperty("isFirst", first ? "1" : "0");
            return o;
        });
        s.on("recommend/getPopByPageType", call -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject pop : call.store.objects("pops")) {
                if (pop.get("pageType").getAsString().equals(call.str("pageType", ""))) list.add(pop);
            }
            o.add("popList", list);
            return o;
        });
        s.on("login/getPhoneCode", call -> {
            if (!sendCode(call.store, call.str("phone", ""), 6)) throw new StubServer.ApiError(400, "手机号格式不正确");
            return null;
        });
        s.on("login/phone", call -> login(call.store, "phone", takeCode(call)));
        // Binding a phone (and changing it): the code sent by login/getPhoneCode, checked once.
        s.on("login/vertifyPhone", call -> {
            takeCode(call);
            return null;
        });
        s.on("user/bindPhone", call -> {
            JsonObject user = call.requireUser();
            String phone = takeCode(call);
            JsonObject owner = call.store.find("users", "phone", phone);
            if (owner != null && owner != user) throw new StubServer.ApiError(400, "该手机号已绑定其他账号");
            user.addProperty("phone", phone);
            return null;
        });
        s.on("login/verify", call -> login(call.store, "phone", "verified:" + call.str("token", "")));
        s.on("login/qq", call -> login(call.store, "qq", qqOpenId(call)));
        s.on("login/wechat", call -> login(call.store, "wechat", call.str("code", "")));
        s.on("login/logout", call -> {
            call.requireUser().remove("token");
            return null;
        });
        s.on("user/getUserInfo", call -> {
            JsonObject user = call.viewer().deepCopy();
            // Every user has a reader level and a VIP level (the me tab reads both codes).
            if (!user.has("readerLevelCode")) user.addProperty("readerLevelCode", "1");
            if (!user.has("vipLevelCode")) user.addProperty("vipLevelCode", "0");
            JsonObject o = new JsonObject();
            o.add("cmUser", user);
            return o;
        });
        s.on("user/getUserOtherAccount", call -> otherAccount(call.viewer()));
        // The H5 pages: one small page per name, calling the app's JS bridge (AndroidWebView).
        for (String page : new String[] {"useragreement", "notice", "sign", "help", "member", "vip", "yearVip",
                "experience", "logout", "luckyBagRules"}) {
            s.onPlain("app-fiction/" + page, page(page));
        }
    }

    /** The accounts a user has joined: phone, QQ, WeChat, and its own id. */
    static JsonObject otherAccount(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String k : new String[] {"phone", "qq", "wechat", "oid"}) {
            if (user.has(k)) info.add(k, user.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("otherAccount", info);
        return o;
    }

    /** The H5 page of that name. */
    static StubServer.Handler page(String page) {
        return call -> "<html><head><title>" + page + "</title></head><body>"
                + "<h1>" + page + "</h1><p id=\"who\"></p><script>"
                + "var p = window.AndroidWebView ? JSON.parse(AndroidWebView.sendParam('')) : {};"
                + "document.getElementById('who').textContent = p.token ? 'token ' + p.token : 'guest';"
                + "</script></body></html>";
    }

    /** Checks the phone's SMS code and uses it up; answers the phone. */
    private static String takeCode(StubServer.Call call) throws StubServer.ApiError {
        String phone = call.str("phone", "");
        if (!takeCode(call.store, phone, call.str("phoneCode", null))) throw new StubServer.ApiError(400, "验证码错误");
        return phone;
    }

    /** Gives a well-formed phone a fresh SMS code of that many digits; false for a malformed phone. */
    static boolean sendCode(StubServer.Store store, String phone, int digits) {
        if (!phone.matches("1\\d{10}")) return false;
        JsonObject sms = store.find("smsCodes", "phone", phone);
        // a new record is stored once it holds its code: a reader of the store never sees it without one
        boolean fresh = sms == null;
        if (fresh) {
            sms = new JsonObject();
            sms.addProperty("phone", phone);
        }
        sms.addProperty("code", String.format("%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits))));
        if (fresh) store.array("smsCodes").add(sms);
        return true;
    }

    /** Whether the code given is the phone's SMS code; a right code is used up. */
    static boolean takeCode(StubServer.Store store, String phone, String given) {
        JsonObject sms = store.find("smsCodes", "phone", phone);
        if (sms == null || !sms.get("code").getAsString().equals(given)) return false;
        store.array("smsCodes").remove(sms);
        return true;
    }

    /** The QQ user's open id, as QQ answers it for the access token: the QQ stand-in's tokens begin with it. */
    static String qqOpenId(StubServer.Call call) {
        String token = call.str("accessToken", "");
        return token.substring(0, Math.max(0, token.indexOf('.')));
    }

    /** Finds or makes the user of that account, and issues a fresh token. */
    private static JsonObject login(StubServer.Store store, String field, String value) throws StubServer.ApiError {
        if (value.isEmpty()) throw new StubServer.ApiError(400, "登录失败");
        JsonObject user = store.find("users", field, value);
        if (user == null) {
            user = new JsonObject();
            int id = store.nextId();
            user.addProperty("cmUserId", id);
            user.addProperty("oid", String.valueOf(id));
            user.addProperty("nickName", "读者" + id);
            user.addProperty(field, value);
            store.array("users").add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = new JsonObject();
        info.addProperty("token", user.get("token").getAsString());
        JsonObject o = new JsonObject();
        o.add("userInfo", info);
        return o;
    }
}
