package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * The older client's (rb) endpoints, in its own plain form: query, form or JSON requests, answers
 * {code: "200", msg, timestamp, data} with the code as text ("402" log in again, "102" balance too
 * low). The client keeps its own path prefix (api/reader/client/), which keeps these apart from
 * the modular app's endpoints of the same names. Reads and writes go to the shared store: books,
 * chapters, channels, regions, classifies, rankConfigs, gifts, shelf, history, account, gears,
 * users; the rb-only records (comments, thumbs, reports, orders, coupons, fans) live under "rb*".
 */
public final class RbHandlers {
    static final String PREFIX = "api/reader/client/";
    private static final Random RANDOM = new Random();

    private RbHandlers() {
    }

    /** A plain rb answer. */
    static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return answer("200", "success", data == null ? new JsonObject() : data);
    }

    interface RbHandler {
        JsonObject handle(StubServer.Call call, JsonObject user) throws StubServer.ApiError;
    }

    private static void on(StubServer s, String path, boolean needsUser, RbHandler h) {
        s.onPlain(PREFIX + path, call -> {
            JsonObject user = call.user();
            if (needsUser && user == null) return answer("402", "请先登录", new JsonObject());
            return h.handle(call, user);
        });
    }

    public static void register(StubServer s) {
        // start-up
        on(s, "login/active", false, (c, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("isFirst", u == null ? "1" : "0");
            return ok(d);
        });
        on(s, "creative/getSpreadBook", false, (c, u) -> {
            JsonObject d = new JsonObject();
            if (c.store.data.has("spreadBook")) d.add("appBook", c.store.data.get("spreadBook"));
            return ok(d);
        });
        on(s, "update/autoUpdate", false, (c, u) -> {
            JsonObject d = new JsonObject();
            if (c.store.data.has("appUpdate")) d.add("appUpdate", c.store.data.get("appUpdate"));
            return ok(d);
        });
        on(s, "recommend/getPopByPageType", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject pop : c.store.objects("pops")) {
                if (pop.has("pageType") && pop.get("pageType").getAsString().equals(c.str("pageType", ""))) list.add(pop);
            }
            d.add("popList", list);
            return ok(d);
        });

        // the H5 pages only rb opens (the others CoreHandlers serves)
        for (String page : new String[] {"privacy", "explain/fans"}) s.onPlain("app-fiction/" + page, CoreHandlers.page(page));

        // log-in, password
        on(s, "login/getPhoneCode", false, (c, u) -> {
            if (!CoreHandlers.sendCode(c.store, c.str("phone", ""), 4)) return answer("400", "手机号格式不正确", null);
            return ok(null);
        });
        on(s, "login/phone", false, (c, u) -> {
            String phone = c.str("phone", "");
            if (!CoreHandlers.takeCode(c.store, phone, c.str("phoneCode", null))) return answer("400", "验证码错误", null);
            JsonObject user = c.store.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                int id = c.store.nextId();
                user.addProperty("cmUserId", id);
                user.addProperty("oid", String.valueOf(id));
                user.addProperty("nickName", "读者" + id);
                user.addProperty("phone", phone);
                c.store.array("users").add(user);
            }
            String token = "rb" + Long.toHexString(RANDOM.nextLong());
            user.addProperty("token", token);
            JsonObject info = new JsonObject();
            info.addProperty("token", token);
            info.addProperty("isFirst", "0");
            JsonObject d = new JsonObject();
            d.add("userInfo", info);
            return ok(d);
        });
        on(s, "login/logout", true, (c, u) -> {
            u.remove("token");
            return ok(null);
        });
        on(s, "user/getUserInfo", true, (c, u) -> {
            // the me tab reads the user's levels: the VIP level is the account's, the reader level the user's (a new user's is 1)
            JsonObject cmUser = u.deepCopy();
            JsonObject account = account(c, u);
            cmUser.addProperty("vipLevelCode", str(account, "vipLevelCode"));
            cmUser.addProperty("vipLevelName", str(account, "vipLevelName"));
            if (!cmUser.has("readerLevelName")) cmUser.addProperty("readerLevelName", "Lv" + (u.has("readerLevelCode") ? str(u, "readerLevelCode") : "1"));
            JsonObject d = new JsonObject();
            d.add("cmUser", cmUser);
            return ok(d);
        });
        on(s, "user/getUserOtherAccount", true, (c, u) -> ok(CoreHandlers.otherAccount(u)));
        // SucessBean answers: an int code, 10000 when it went through
        s.onPlain(PREFIX + "sms/send/verify", c -> {
            if (!CoreHandlers.sendCode(c.store, c.str("phone", ""), 4)) return sucess(400, "手机号格式不正确");
            return sucess(10000, "发送成功");
        });
        s.onPlain(PREFIX + "user/forget/pswd", c -> {
            String phone = c.str("phone", "");
            if (!CoreHandlers.takeCode(c.store, phone, c.str("smsCode", null))) return sucess(400, "验证码错误");
            JsonObject user = c.store.find("users", "phone", phone);
            if (user == null) return sucess(400, "账号不存在");
            user.addProperty("rbPassword", c.str("password", ""));
            return sucess(10000, "修改成功");
        });

        // shop, classification, rank
        on(s, "channel/getChannelListByLevelId", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject ch : c.store.objects("channels")) list.add(ch);
            d.add("channelList", list);
            d.addProperty("level", c.str("pageType", ""));
            d.addProperty("page", c.str("pageType", ""));
            return ok(d);
        });
        on(s, "recommend/getRecommendRegionListByChannelId", false, (c, u) -> {
            String channelId = c.str("channelId", "");
            JsonArray regions = new JsonArray();
            for (JsonObject r : c.store.objects("regions")) {
                if (!str(r, "channelId").equals(channelId)) continue;
                JsonObject region = r.deepCopy();
                region.add("recommendContentList", contents(c, r, true));
                regions.add(region);
            }
            JsonObject d = new JsonObject();
            d.add("recommendRegionList", regions);
            return ok(d);
        });
        on(s, "recommend/getRecommendContentListByRegionId", false, (c, u) -> {
            JsonObject region = c.store.find("regions", "regionId", c.str("regionId", ""));
            // the "more" page lists the region's books (it opens each one's detail)
            JsonArray all = region == null ? new JsonArray() : contents(c, region, false);
            return okPage(c, "recommendContentList", all);
        });
        on(s, "rank/config/list", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject r : c.store.objects("rankConfigs")) list.add(r);
            d.add("rankConfigList", list);
            return ok(d);
        });
        on(s, "rank/getRankList", false, (c, u) -> {
            // the rank of that code, counted by one of its own count types
            JsonObject rank = c.store.find("rankConfigs", "rankCode", c.str("rankCode", ""));
            if (rank == null) return answer("400", "榜单不存在", null);
            String countType = c.str("countType", "");
            boolean known = false;
            for (JsonElement v : rank.getAsJsonArray("countTypeList")) known |= countType.equals(str(v.getAsJsonObject(), "value"));
            if (!known) return answer("400", "统计维度不存在", null);
            List<JsonObject> books = c.store.objects("books");
            books.sort(Comparator.comparingLong((JsonObject b) -> figure(b, countType)).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject b : books) {
                if (rank.has("bookType") && !str(rank, "bookType").equals(str(b, "bookType"))) continue;
                if (!c.str("classifyId", "").isEmpty() && !c.str("classifyId", "").equals(str(b, "firstClassify"))) continue;
                JsonObject o = book(b, u, c);
                o.addProperty("classifyName", str(b, "firstClassifyName"));
                o.addProperty("count", figure(b, countType));
                list.add(o);
            }
            return okPage(c, "rankList", list);
        });
        on(s, "classify/getBookClassifyListByParams", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject k : c.store.objects("classifies")) list.add(k);
            d.add("list", list);
            return ok(d);
        });
        on(s, "book/getBookListByParams", false, (c, u) -> {
            String endState = c.str("endState", "");
            String tagId = c.str("tagId", "");
            String start = c.str("startWord", "");
            String end = c.str("endWord", "");
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : c.store.objects("books")) {
                String classify = c.str("firstClassify", "");
                if (!classify.isEmpty() && !classify.equals(str(b, "firstClassify"))) continue;
                String fee = c.str("isFee", "");
                if (!fee.isEmpty() && !fee.equals(str(b, "isFee"))) continue;
                // endState 1 is 完本, any other asks for the books still being written
                if (!endState.isEmpty() && "1".equals(endState) != "1".equals(str(b, "endState"))) continue;
                if (!start.isEmpty() && num(b, "wordCount") < Long.parseLong(start)) continue;
                if (!end.isEmpty() && num(b, "wordCount") >= Long.parseLong(end)) continue;
                if (!tagId.isEmpty() && !(b.has("tagIds") && b.getAsJsonArray("tagIds").contains(new com.google.gson.JsonPrimitive(tagId)))) continue;
                books.add(b);
            }
            // rankType: 1 人气, 2 订阅, 3 更新; others keep the store's order
            String[] by = {null, "pvCount", "saleCount", "latestUpdateTime"};
            int rankType = c.integer("rankType", 0);
            if (rankType > 0 && rankType < by.length) books.sort(Comparator.comparingLong((JsonObject b) -> figure(b, by[rankType])).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject b : books) list.add(book(b, u, c));
            return okPage(c, "bookList", list);
        });

        // book detail, chapters, recommendations
        on(s, "book/getBookDetail", false, (c, u) -> {
            JsonObject b = c.store.find("books", "bookId", c.str("bookId", ""));
            if (b == null) return answer("400", "书籍不存在", null);
            JsonObject d = new JsonObject();
            d.add("book", book(b, u, c));
            return ok(d);
        });
        on(s, "recommend/getRecommendBookListByBookId", false, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : c.store.objects("books")) {
                if (!str(b, "bookId").equals(c.str("bookId", ""))) list.add(book(b, u, c));
            }
            JsonObject d = new JsonObject();
            d.add("recommendBookList", list);
            return ok(d);
        });
        on(s, "chapter/getChapterListByBookId", false, (c, u) -> {
            String bookId = c.str("bookId", "");
            JsonObject b = c.store.find("books", "bookId", bookId);
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject ch : c.store.objects("chapters")) {
                if (str(ch, "bookId").equals(bookId)) chapters.add(ch);
            }
            chapters.sort(Comparator.comparingInt(ch -> num(ch, "sortNum")));
            if ("2".equals(c.str("sortType", "1"))) java.util.Collections.reverse(chapters);
            JsonArray list = new JsonArray();
            for (JsonObject ch : chapters) {
                JsonObject o = new JsonObject();
                o.addProperty("chapterId", num(ch, "chapterId"));
                o.addProperty("chapterName", str(ch, "chapterName"));
                o.addProperty("sortNum", num(ch, "sortNum"));
                o.addProperty("isFee", str(ch, "isFee"));
                o.addProperty("price", ch.has("price") ? str(ch, "price") : "0");
                o.addProperty("isBuy", bought(c, u, bookId, str(ch, "chapterId")) ? "1" : "0");
                o.addProperty("volumeId", 1);
                o.addProperty("volumeSortNum", 1);
                o.addProperty("title", "正文");
                o.addProperty("copyright", "1");
                list.add(o);
            }
            JsonObject bc = new JsonObject();
            bc.addProperty("bookName", b == null ? "" : str(b, "bookName"));
            bc.addProperty("authorName", b == null ? "" : str(b, "authorName"));
            bc.add("chapterList", c.page(list.asList()).get("list"));
            JsonObject d = new JsonObject();
            d.add("bookChapter", bc);
            return ok(d);
        });
        on(s, "switch/isOpenSwitch", false, (c, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("isOpen", autoSub(c, u, c.str("bookId", "")));
            return ok(d);
        });

        // comments on a book
        on(s, "comment/getAppCommentList", false, (c, u) -> {
            String bookId = c.str("bookId", "");
            String commentId = c.str("commentId", "");
            JsonObject b = c.store.find("books", "bookId", bookId);
            JsonArray list = new JsonArray();
            List<JsonObject> all = c.store.objects("rbComments");
            all.sort(Comparator.comparingInt((JsonObject o) -> num(o, "commentId")).reversed());
            for (JsonObject cm : all) {
                boolean match = commentId.isEmpty()
                        ? str(cm, "bookId").equals(bookId) && !cm.has("parentId")
                        : str(cm, "parentId").equals(commentId);
                if (match) list.add(comment(c, cm, u));
            }
            JsonObject d = new JsonObject();
            if (b != null) {
                d.addProperty("bookName", str(b, "bookName"));
                d.addProperty("authorName", str(b, "authorName"));
                d.addProperty("imgUrl", str(b, "imgUrl"));
            }
            if (!commentId.isEmpty()) {
                JsonObject parent = c.store.find("rbComments", "commentId", commentId);
                if (parent != null) {
                    for (java.util.Map.Entry<String, JsonElement> e : comment(c, parent, u).entrySet()) {
                        if (!e.getKey().equals("imgUrl")) d.add(e.getKey(), e.getValue());
                    }
                }
            }
            d.addProperty("commentNum", list.size());
            d.addProperty("joinNum", list.size());
            d.add("bookCommentList", c.page(list.asList()).get("list"));
            return ok(d);
        });
        on(s, "comment/addOrDeleteComment", true, (c, u) -> {
            if ("1".equals(c.str("isDelete", "0"))) {
                JsonObject cm = c.store.find("rbComments", "commentId", c.str("commentId", ""));
                if (cm == null || !str(cm, "oid").equals(str(u, "oid"))) return answer("400", "不能删除", null);
                c.store.array("rbComments").remove(cm);
                return ok(null);
            }
            String text = c.str("commentContent", "").trim();
            if (text.isEmpty()) return answer("400", "请输入内容", null);
            JsonObject cm = new JsonObject();
            cm.addProperty("commentId", c.store.nextId());
            cm.addProperty("bookId", c.str("bookId", ""));
            if (!c.str("commentId", "").isEmpty()) cm.addProperty("parentId", c.str("commentId", ""));
            cm.addProperty("commentContent", text);
            cm.addProperty("oid", str(u, "oid"));
            cm.addProperty("nickName", str(u, "nickName"));
            cm.addProperty("userImgUrl", str(u, "imgUrl"));
            cm.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            c.store.array("rbComments").add(cm);
            return ok(null);
        });
        on(s, "thumb/addOrDeleteThumb", true, (c, u) -> {
            String key = str(u, "oid") + ":" + c.str("thumbType", "") + ":" + c.str("resourceId", "");
            JsonObject t = c.store.find("rbThumbs", "key", key);
            if (t != null) {
                c.store.array("rbThumbs").remove(t);
            } else {
                t = new JsonObject();
                t.addProperty("key", key);
                t.addProperty("resourceId", c.str("resourceId", ""));
                c.store.array("rbThumbs").add(t);
            }
            return ok(null);
        });
        on(s, "comment/addCommengReport", true, (c, u) -> {
            JsonObject r = new JsonObject();
            r.addProperty("commentId", c.str("commentId", ""));
            r.addProperty("reportType", c.str("reportType", ""));
            r.addProperty("oid", str(u, "oid"));
            c.store.array("rbReports").add(r);
            return ok(null);
        });

        // fans and gifts
        on(s, "rank/getFansRankList", false, (c, u) -> {
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject f : c.store.objects("rbFans")) {
                if (str(f, "bookId").equals(c.str("bookId", ""))) fans.add(f);
            }
            fans.sort(Comparator.comparingInt((JsonObject f) -> num(f, "fansValue")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject f : fans) list.add(fan(f));
            return okPage(c, "fansRankList", list);
        });
        on(s, "rank/getFansRankByUser", true, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonObject mine = null;
            int rank = 0;
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject f : c.store.objects("rbFans")) {
                if (str(f, "bookId").equals(c.str("bookId", ""))) fans.add(f);
            }
            fans.sort(Comparator.comparingInt((JsonObject f) -> num(f, "fansValue")).reversed());
            for (int i = 0; i < fans.size(); i++) {
                if (str(fans.get(i), "oid").equals(str(u, "oid"))) {
                    mine = fan(fans.get(i));
                    rank = i + 1;
                }
            }
            if (mine != null) {
                mine.addProperty("rank", rank);
                d.add("rankInfo", mine);
            }
            return ok(d);
        });
        on(s, "gift/findGiftList", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject g : c.store.objects("gifts")) list.add(g);
            d.add("list", list);
            return ok(d);
        });
        on(s, "ticket/send", true, (c, u) -> {
            JsonObject gift = c.store.find("gifts", "giftId", c.str("giftId", ""));
            if (gift == null) return answer("400", "礼物不存在", null);
            int cost = num(gift, "price") * Math.max(1, c.integer("giftCount", 1));
            JsonObject account = account(c, u);
            if (num(account, "currencyBalance") < cost) return answer("102", "余额不足", null);
            account.addProperty("currencyBalance", num(account, "currencyBalance") - cost);
            JsonObject fan = null;
            for (JsonObject f : c.store.objects("rbFans")) {
                if (str(f, "bookId").equals(c.str("bookId", "")) && str(f, "oid").equals(str(u, "oid"))) fan = f;
            }
            if (fan == null) {
                fan = new JsonObject();
                fan.addProperty("bookId", c.str("bookId", ""));
                fan.addProperty("oid", str(u, "oid"));
                fan.addProperty("nickName", str(u, "nickName"));
                fan.addProperty("imgUrl", str(u, "imgUrl"));
                fan.addProperty("fansValue", 0);
                c.store.array("rbFans").add(fan);
            }
            fan.addProperty("fansValue", num(fan, "fansValue") + cost);
            return ok(null);
        });

        // shelf, history
        on(s, "bookrack/getUserBookRackList", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : c.store.objects("shelf")) {
                if (!str(r, "cmUserId").equals(str(u, "cmUserId"))) continue;
                JsonObject b = c.store.find("books", "bookId", str(r, "bookId"));
                JsonObject o = b == null ? new JsonObject() : book(b, u, c);
                o.addProperty("bookId", num(r, "bookId"));
                o.addProperty("readChapterName", str(r, "readChapterName"));
                o.addProperty("latestReadTime", str(r, "latestReadTime"));
                list.add(o);
            }
            return okPage(c, "bookRackList", list);
        });
        on(s, "bookrack/addOrDeleteBookRack", true, (c, u) -> {
            boolean delete = "1".equals(c.str("isDelete", "0"));
            JsonElement ids = c.params.get("bookIdList");
            // the client puts an org.json.JSONArray in its map, which Gson writes as {"values": [...]}
            if (ids != null && ids.isJsonObject() && ids.getAsJsonObject().has("values")) ids = ids.getAsJsonObject().get("values");
            List<String> bookIds = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement e : ids.getAsJsonArray()) bookIds.add(e.getAsString());
            } else if (ids != null) {
                String text = ids.getAsString().replaceAll("[\\[\\]\"\\s]", "");
                for (String id : text.split(",")) if (!id.isEmpty()) bookIds.add(id);
            }
            for (String id : bookIds) {
                JsonObject found = null;
                for (JsonObject r : c.store.objects("shelf")) {
                    if (str(r, "cmUserId").equals(str(u, "cmUserId")) && str(r, "bookId").equals(id)) found = r;
                }
                if (delete && found != null) {
                    c.store.array("shelf").remove(found);
                } else if (!delete && found == null) {
                    JsonObject b = c.store.find("books", "bookId", id);
                    JsonObject r = new JsonObject();
                    r.addProperty("rackId", c.store.nextId());
                    r.addProperty("cmUserId", num(u, "cmUserId"));
                    r.addProperty("bookId", Integer.parseInt(id));
                    r.addProperty("bookName", b == null ? "" : str(b, "bookName"));
                    r.addProperty("readChapterName", "");
                    c.store.array("shelf").add(r);
                }
            }
            return ok(new JsonObject());
        });
        on(s, "read/getUserReaderTime", true, (c, u) -> {
            int minutes = 0;
            for (JsonObject h : c.store.objects("history")) {
                if (str(h, "cmUserId").equals(str(u, "cmUserId"))) minutes += num(h, "minutes");
            }
            JsonObject d = new JsonObject();
            d.addProperty("minute", minutes);
            // the reading-time reward: nothing is left to receive, as the modular app's answer has it
            d.addProperty("isReceive", "0");
            return ok(d);
        });
        on(s, "readrecord/getUserReadRecordList", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : c.store.objects("history")) {
                if (!str(h, "cmUserId").equals(str(u, "cmUserId"))) continue;
                JsonObject b = c.store.find("books", "bookId", str(h, "bookId"));
                JsonObject o = b == null ? new JsonObject() : book(b, u, c);
                o.addProperty("recordId", num(h, "recordId"));
                o.addProperty("bookId", num(h, "bookId"));
                o.addProperty("readChapterName", str(h, "readChapterName"));
                o.addProperty("nickName", b == null ? str(h, "authorName") : str(b, "authorName"));
                list.add(o);
            }
            return okPage(c, "readRecordList", list);
        });
        on(s, "readrecord/addOrDeleteUserReadRecord", true, (c, u) -> {
            for (JsonObject h : c.store.objects("history")) {
                if (str(h, "cmUserId").equals(str(u, "cmUserId"))
                        && (str(h, "recordId").equals(c.str("recordId", "")) || str(h, "bookId").equals(c.str("bookId", "-")))) {
                    c.store.array("history").remove(h);
                }
            }
            return ok(null);
        });

        // account
        on(s, "account/getAccountByUser", true, (c, u) -> {
            // the wallet with the user's tickets (monthly and recommendation), as the me tab shows them
            JsonObject info = account(c, u).deepCopy();
            JsonObject tickets = UserHandlers.tickets(c.store, u);
            info.addProperty("monthCount", str(tickets, "monthCount"));
            info.addProperty("dayCount", str(tickets, "dayCount"));
            JsonObject d = new JsonObject();
            d.add("accountInfo", info);
            return ok(d);
        });
        on(s, "account/getVipDiscount", true, (c, u) -> {
            JsonObject info = account(c, u).deepCopy();
            if (!info.has("discount")) info.addProperty("discount", "1");
            JsonObject d = new JsonObject();
            d.add("accountInfo", info);
            return ok(d);
        });
        on(s, "order/consume", true, (c, u) -> {
            String bookId = c.str("bookId", "");
            String chapterId = c.str("productId", "");
            JsonObject chapter = null;
            for (JsonObject ch : c.store.objects("chapters")) {
                if (str(ch, "bookId").equals(bookId) && str(ch, "chapterId").equals(chapterId)) chapter = ch;
            }
            if (chapter == null) return answer("400", "章节不存在", null);
            // a free chapter, or one bought before, costs nothing more
            if ("0".equals(str(chapter, "isFee")) || bought(c, u, bookId, chapterId)) return ok(null);
            int price = chapter.has("price") ? (int) Double.parseDouble(str(chapter, "price")) : 0;
            JsonObject account = account(c, u);
            if (num(account, "currencyBalance") < price) return answer("102", "余额不足，请充值", null);
            account.addProperty("currencyBalance", num(account, "currencyBalance") - price);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", c.store.nextId());
            order.addProperty("cmUserId", num(u, "cmUserId"));
            order.addProperty("bookId", bookId);
            order.addProperty("chapterId", chapterId);
            JsonObject b = c.store.find("books", "bookId", bookId);
            order.addProperty("bookName", b == null ? "" : str(b, "bookName"));
            order.addProperty("chapterName", str(chapter, "chapterName"));
            order.addProperty("currencyCount", price);
            order.addProperty("couponCount", 0);
            order.addProperty("buyCount", 1);
            order.addProperty("consumeType", "1");
            order.addProperty("consumeTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            c.store.array("rbOrders").add(order);
            return ok(null);
        });
        on(s, "order/consume/list", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : c.store.objects("rbOrders")) {
                if (str(o, "cmUserId").equals(str(u, "cmUserId"))) list.add(o);
            }
            return okPage(c, "list", list);
        });
        on(s, "order/consume/details/list", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : c.store.objects("rbOrders")) {
                if (str(o, "cmUserId").equals(str(u, "cmUserId")) && str(o, "orderId").equals(c.str("orderId", ""))) list.add(o);
            }
            return okPage(c, "list", list);
        });
        on(s, "coupon/findList", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : c.store.objects("rbCoupons")) {
                if (str(o, "cmUserId").equals(str(u, "cmUserId"))) list.add(o);
            }
            return okPage(c, "list", list);
        });
        on(s, "order/recharge/list", true, (c, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : c.store.objects("rbRecharges")) {
                if (!str(o, "cmUserId").equals(str(u, "cmUserId"))) continue;
                JsonObject gear = c.store.find("gears", "gearId", str(o, "gearId"));
                JsonObject r = o.deepCopy();
                r.addProperty("amount", num(gear, "presentPrice"));
                r.addProperty("currencyCount", str(gear, "currencyCount"));
                r.addProperty("rechargeTime", str(o, "createTime"));
                list.add(r);
            }
            return okPage(c, "list", list);
        });
        on(s, "gear/v2/getGearListByUser", false, (c, u) -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject g : c.store.objects("gears")) list.add(g);
            d.add("gearInfoList", list);
            return ok(d);
        });
        on(s, "user/getVipUserInfo", true, (c, u) -> {
            JsonObject account = account(c, u);
            JsonObject vip = new JsonObject();
            vip.addProperty("vipLevel", str(account, "vipLevelCode"));
            vip.addProperty("vipLevelName", str(account, "vipLevelName"));
            vip.addProperty("isAction", "0");
            JsonObject d = new JsonObject();
            d.add("vipUser", vip);
            return ok(d);
        });
        // the order is made, its payment goes through the pay stand-in, which answers unpaid
        on(s, "order/recharge", true, (c, u) -> {
            JsonObject vo = new JsonObject();
            vo.addProperty("orderNo", "RB" + c.store.nextId());
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", vo.get("orderNo").getAsString());
            order.addProperty("cmUserId", num(u, "cmUserId"));
            order.addProperty("gearId", c.str("gearId", ""));
            order.addProperty("payChannel", c.str("payChannel", ""));
            order.addProperty("status", "unpaid");
            order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            c.store.array("rbRecharges").add(order);
            // what the pay SDK of the channel is handed: WeChat's (3001) prepay fields, else Alipay's order string
            String orderNo = vo.get("orderNo").getAsString();
            if ("3001".equals(c.str("payChannel", ""))) {
                JsonObject wx = new JsonObject();
                wx.addProperty("partnerid", "stub");
                wx.addProperty("prepayid", "wx" + orderNo);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "stub");
                vo.addProperty("orderInfo", wx.toString());
            } else {
                vo.addProperty("orderInfo", "out_trade_no=" + orderNo);
            }
            vo.addProperty("isUrl", "0");
            JsonObject d = new JsonObject();
            d.add("rechargeVo", vo);
            return ok(d);
        });
        on(s, "order/getOrderStatus", true, (c, u) -> {
            JsonObject order = c.store.find("rbRecharges", "orderNo", c.str("userOrderNo", ""));
            if (order == null || !str(order, "cmUserId").equals(str(u, "cmUserId"))) return answer("400", "订单不存在", null);
            return "paid".equals(str(order, "status")) ? ok(null) : answer("201", "未支付", new JsonObject());
        });
    }

    /** An answer whose data holds, under key, the page of list the client asked for. */
    private static JsonObject okPage(StubServer.Call c, String key, JsonArray list) {
        JsonObject d = new JsonObject();
        d.add(key, c.page(list.asList()).get("list"));
        return ok(d);
    }

    private static JsonObject sucess(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The user's account: the wallet's one balance (UserHandlers.account). */
    static JsonObject account(StubServer.Call c, JsonObject u) {
        return UserHandlers.account(c.store, u);
    }

    /** A book record as the rb beans read it. */
    static JsonObject book(JsonObject b, JsonObject u, StubServer.Call c) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"bookName", "authorName", "imgUrl", "notes", "copyrightNotes", "endState", "firstClassifyName",
                "latestChapterName", "latestUpdateTime"}) {
            o.addProperty(k, str(b, k));
        }
        for (String k : new String[] {"bookId", "wordCount", "chapterCount", "pvCount", "rewardAmount", "bladeCount", "ticketDayCount"}) {
            o.addProperty(k, num(b, k));
        }
        o.addProperty("totalMonthCount", num(b, "ticketMonthCount"));
        o.addProperty("topStr", ReadHandlers.topStr(c.store, b));
        o.addProperty("copyright", "1");
        o.addProperty("isAutoSub", autoSub(c, u, str(b, "bookId")));
        boolean onRack = false;
        if (u != null) {
            for (JsonObject r : c.store.objects("shelf")) {
                if (str(r, "cmUserId").equals(str(u, "cmUserId")) && str(r, "bookId").equals(str(b, "bookId"))) onRack = true;
            }
        }
        o.addProperty("isRack", onRack ? "1" : "0");
        // the book's tags are the store's tags of its tagIds (by which the tag page finds its books)
        o.add("tagList", CommunityHandlers.tagList(c.store, b));
        return o;
    }

    /**
     * A shop region's recommend contents: the ones the store keeps for it ("contents", each with its
     * own connType/jumpParam: 6 a web page, 8 a class, 9 a rank ...), then its books, each opening
     * its detail (connType 5, jumpParam {bookId}); without the kept ones unless asked.
     */
    private static JsonArray contents(StubServer.Call c, JsonObject region, boolean kept) {
        JsonArray list = new JsonArray();
        if (kept && region.has("contents")) list.addAll(region.getAsJsonArray("contents"));
        if (!region.has("bookIds")) return list;
        for (JsonElement id : region.getAsJsonArray("bookIds")) {
            JsonObject b = c.store.find("books", "bookId", id.getAsString());
            if (b == null) continue;
            JsonObject o = book(b, c.user(), c);
            o.addProperty("contentId", num(b, "bookId"));
            o.addProperty("resourceId", str(b, "bookId"));
            o.addProperty("contentName", str(b, "bookName"));
            o.addProperty("classifyName", str(b, "firstClassifyName"));
            JsonObject jump = new JsonObject();
            jump.addProperty("bookId", str(b, "bookId"));
            o.addProperty("jumpParam", jump.toString());
            o.addProperty("connType", "5");
            o.addProperty("isJump", "1");
            list.add(o);
        }
        return list;
    }

    private static JsonObject comment(StubServer.Call c, JsonObject cm, JsonObject u) {
        JsonObject o = cm.deepCopy();
        String id = str(cm, "commentId");
        int thumbs = 0;
        boolean mine = false;
        for (JsonObject t : c.store.objects("rbThumbs")) {
            if (str(t, "resourceId").equals(id)) {
                thumbs++;
                if (u != null && str(t, "key").startsWith(str(u, "oid") + ":")) mine = true;
            }
        }
        int replies = 0;
        for (JsonObject r : c.store.objects("rbComments")) {
            if (str(r, "parentId").equals(id)) replies++;
        }
        o.addProperty("thumbNum", thumbs);
        o.addProperty("isThumb", mine ? "1" : "0");
        o.addProperty("replyNum", replies);
        return o;
    }

    /** A fan as the fan list reads it: the levels a new fan has where the record names none. */
    private static JsonObject fan(JsonObject f) {
        JsonObject o = f.deepCopy();
        String[][] defaults = {{"fansLevelCode", "1"}, {"fansLevelName", "见习"}, {"vipLevelCode", "0"}, {"vipLevelName", ""},
                {"readerLevelCode", "1"}, {"readerLevelName", "Lv1"}, {"sex", "1"}, {"imgUrl", ""}, {"name", str(f, "nickName")}};
        for (String[] kv : defaults) {
            if (!o.has(kv[0])) o.addProperty(kv[0], kv[1]);
        }
        return o;
    }

    /** "1" when the user's auto-buy switch (type 1) of the book is on, as the reader's switches keep it. */
    private static String autoSub(StubServer.Call c, JsonObject u, String bookId) {
        if (u == null) return "0";
        for (JsonObject sw : c.store.objects("switches")) {
            if (str(sw, "cmUserId").equals(str(u, "cmUserId")) && "1".equals(str(sw, "switchType"))
                    && str(sw, "resourceId").equals(bookId)) return str(sw, "isOpen");
        }
        return "0";
    }

    /** A book's figure to rank by; a time such as "2026-12-01 10:00" ranks by its digits. */
    private static long figure(JsonObject b, String k) {
        String digits = str(b, k).replaceAll("\\.\\d*$", "").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static boolean bought(StubServer.Call c, JsonObject u, String bookId, String chapterId) {
        if (u == null) return false;
        for (JsonObject o : c.store.objects("rbOrders")) {
            if (str(o, "cmUserId").equals(str(u, "cmUserId")) && str(o, "bookId").equals(bookId)
                    && str(o, "chapterId").equals(chapterId)) return true;
        }
        return false;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
