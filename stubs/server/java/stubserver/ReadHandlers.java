package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrolin.libbase.server.ServerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import crypto.CipherUtil;

/**
 * The reading endpoints of the stand-in backend (appread): book detail, chapter lists and content
 * (encrypted with the app's cipher), read reports, purchases with coins (102 when short), auto-buy
 * switches, gifts and tickets, fan ranks, paragraph comments and recommendations.
 * Store keys: books, chapters (shared), and purchases, switches, fans, gifts, voices; a user's
 * reading is the history record of the book; paragraph comments are replies (the community's) of
 * replyType 2. A user's coins and tickets are the wallet's (UserHandlers: the account's
 * currencyBalance and couponBalance, the tickets' monthCount and dayCount), each purchase a
 * consumption record with its details; nothing here credits coins.
 */
public final class ReadHandlers {

    private ReadHandlers() {
    }

    public static void register(StubServer s) {
        s.on("book/getBookDetail", call -> {
            JsonObject book = book(call, call.str("bookId", ""));
            JsonObject o = new JsonObject();
            o.add("book", detail(call, book));
            return o;
        });
        s.on("chapter/getChapterListByBookId", call -> chapterList(call));
        s.on("chapter/getChapterContentV2", call -> {
            JsonObject book = book(call, call.str("bookId", ""));
            JsonObject chapter = chapter(call, book, call.str("chapterId", ""));
            return content(call, book, chapter, true);
        });
        s.on("chapter/batchDownload", call -> {
            JsonObject book = book(call, call.str("bookId", ""));
            JsonArray contents = new JsonArray();
            for (String id : call.str("chapterIds", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject chapter = chapter(call, book, id.trim());
                // Locked chapters are not handed out whole.
                if (!locked(call, chapter)) contents.add(content(call, book, chapter, false));
            }
            JsonObject o = new JsonObject();
            o.add("contents", contents);
            return o;
        });
        s.on("read/start", call -> {
            // A user's reading is the history record of the book (readrecord lists those), now at
            // the start chapter; a guest's is not kept.
            JsonObject read = new JsonObject();
            JsonObject user = call.user();
            JsonObject book = call.store.find("books", "bookId", call.str("bookId", ""));
            if (user != null && book != null) read = history(call, user, book);
            read.addProperty("readId", String.valueOf(call.store.nextId()));
            readAt(read, call.str("startChapter", ""), call.str("startChapterName", ""));
            JsonObject o = new JsonObject();
            o.add("readId", read.get("readId"));
            return o;
        });
        s.on("read/startChapter", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("readChapterId", String.valueOf(call.store.nextId()));
            return o;
        });
        s.on("read/end", call -> {
            JsonObject read = call.store.find("history", "readId", call.str("readId", ""));
            if (read != null) readAt(read, call.str("endChapter", ""), call.str("endChapterName", ""));
            return null;
        });
        s.on("read/endChapter", call -> null);
        s.on("report/capture", call -> null);
        s.on("switch/isOpenSwitch", call -> {
            JsonObject o = new JsonObject();
            JsonObject sw = aSwitch(call, call.user(), "1", call.str("bookId", ""));
            o.addProperty("isOpen", sw != null && "1".equals(sw.get("isOpen").getAsString()) ? "1" : "0");
            return o;
        });
        s.on("switch/addOrCancelSwitch", call -> {
            JsonObject user = call.requireUser();
            String type = call.str("switchType", "1");
            String bookId = call.str("resourceId", "");
            JsonObject book = book(call, bookId);
            JsonObject sw = aSwitch(call, user, type, bookId);
            if (sw == null) {
                sw = new JsonObject();
                sw.addProperty("switchId", call.store.nextId());
                sw.add("cmUserId", user.get("cmUserId"));
                sw.addProperty("switchType", type);
                sw.addProperty("resourceId", Integer.parseInt(bookId));
                sw.add("resourceName", book.get("bookName"));
                sw.add("imgUrl", book.get("imgUrl"));
                call.store.array("switches").add(sw);
            }
            sw.addProperty("isOpen", "1".equals(call.str("isOpen", "0")) ? "1" : "0");
            return null;
        });
        s.on("switch/getSwitchList", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sw : call.store.objects("switches")) {
                // the books whose auto-buy is on: a closed one leaves the list
                if (sw.get("cmUserId").equals(user.get("cmUserId")) && "1".equals(sw.get("isOpen").getAsString())) mine.add(sw);
            }
            JsonObject o = new JsonObject();
            o.add("switchList", call.page(mine).get("list"));
            return o;
        });
        s.on("account/getVipDiscount", call -> {
            JsonObject user = call.requireUser();
            JsonObject account = new JsonObject();
            account.add("cmUserId", user.get("cmUserId"));
            account.add("nickName", user.get("nickName"));
            JsonObject wallet = UserHandlers.account(call.store, user);
            JsonObject tickets = UserHandlers.tickets(call.store, user);
            account.addProperty("currencyBalance", count(wallet, "currencyBalance"));
            account.addProperty("couponBalance", count(wallet, "couponBalance"));
            account.addProperty("monthCount", String.valueOf(count(tickets, "monthCount")));
            account.addProperty("dayCount", String.valueOf(count(tickets, "dayCount")));
            account.addProperty("isVip", "0");
            account.addProperty("discount", "1");
            JsonObject o = new JsonObject();
            o.add("accountInfo", account);
            return o;
        });
        s.on("order/consume", ReadHandlers::consume);
        s.on("gift/findGiftList", call -> {
            JsonObject o = new JsonObject();
            JsonArray gifts = call.store.array("gifts");
            o.add("list", gifts);
            o.addProperty("totalCount", gifts.size());
            return o;
        });
        s.on("ticket/send", call -> {
            JsonObject user = call.requireUser();
            JsonObject book = book(call, call.str("bookId", ""));
            int n = Math.max(1, call.integer("ticketCount", 1));
            // ticketType "1" is a monthly ticket, "2" a recommendation ticket.
            boolean month = "1".equals(call.str("ticketType", "2"));
            String field = month ? "monthCount" : "dayCount";
            JsonObject tickets = UserHandlers.tickets(call.store, user);
            if (count(tickets, field) < n) throw new StubServer.ApiError(400, month ? "月票不足" : "推荐票不足");
            tickets.addProperty(field, count(tickets, field) - n);
            String total = month ? "ticketMonthCount" : "ticketDayCount";
            book.addProperty(total, count(book, total) + n);
            // The book's pages show the monthly tickets of all time (totalMonthCount).
            if (month) book.addProperty("totalMonthCount", count(book, "totalMonthCount") + n);
            addFans(call, user, book, n * 10);
            JsonObject sent = new JsonObject();
            sent.add("bookName", book.get("bookName"));
            sent.addProperty("sendTime", now());
            sent.addProperty("ticketCount", n);
            sent.addProperty("ticketName", month ? "月票" : "推荐票");
            tickets.getAsJsonArray("records").add(sent);
            return null;
        });
        s.on("rank/getFansRankList", call -> {
            JsonObject book = book(call, call.str("bookId", ""));
            List<JsonObject> ranked = fansRank(call, book, call.integer("countType", 1));
            JsonObject o = new JsonObject();
            o.add("fansRankList", call.page(ranked).get("list"));
            return o;
        });
        s.on("rank/getFansRankByUser", call -> {
            JsonObject user = call.requireUser();
            JsonObject book = book(call, call.str("bookId", ""));
            JsonObject mine = null;
            for (JsonObject f : fansRank(call, book, call.integer("countType", 1))) {
                if (f.get("cmUserId").equals(user.get("cmUserId"))) mine = f;
            }
            if (mine == null) {
                mine = fan(user, book, 0, 0);
            }
            JsonObject o = new JsonObject();
            o.add("rankInfo", mine);
            return o;
        });
        s.on("recommend/getRecommendBookListByBookId", call -> {
            JsonObject o = new JsonObject();
            o.add("recommendBookList", others(call, call.str("bookId", "")));
            return o;
        });
        s.on("recommend/getBookShortageRecomList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : others(call, call.str("bookId", ""))) list.add(e.getAsJsonObject());
            return call.page(list);
        });
        s.on("voice/getVPList", call -> call.page(call.store.objects("voices")));
        s.on("reply/getParagraphCommentNumList", call -> {
            String chapterId = call.str("chapterId", "");
            JsonArray nums = new JsonArray();
            for (JsonObject c : call.store.objects("replies")) {
                if (!isParagraphComment(c) || !"2".equals(c.get("levelCode").getAsString())
                        || !c.get("chapterId").getAsString().equals(chapterId)) continue;
                int paragraphId = c.get("levelId").getAsInt();
                boolean listed = false;
                for (JsonElement e : nums) listed |= e.getAsJsonObject().get("paragraphId").getAsInt() == paragraphId;
                if (listed) continue;
                JsonObject num = new JsonObject();
                num.addProperty("paragraphId", paragraphId);
                num.add("paragraphIndex", c.get("paragraphIndex"));
                num.addProperty("total", paragraphComments(call, paragraphId).size());
                nums.add(num);
            }
            JsonObject o = new JsonObject();
            o.add("numList", nums);
            return o;
        });
        s.on("comment/getParagraphCommList", call -> call.page(paragraphComments(call,
                paragraphId(call.str("chapterId", "0"), call.integer("paragraphIndex", 0)))));
        // reply/replyComment and reply/getReplyListByPostId are the community's (CommunityHandlers):
        // a paragraph's comments are its replies of replyType 2 whose topId is the paragraph's id,
        // and a new one (with paragraphIndex) comes to paragraphReply below.
    }

    /**
     * A paragraph comment (reply/replyComment with paragraphIndex): a reply of replyType 2 on the
     * paragraph, whose id is chapterId * 1000 + paragraphIndex, stored with the community's replies
     * so that its replies, likes, deletes and reports go as theirs do.
     */
    public static Object paragraphReply(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        String content = call.str("replyContent", "").trim();
        if (content.isEmpty()) throw new StubServer.ApiError(400, "评论内容不能为空");
        String chapterId = call.str("chapterId", "0");
        int paragraphIndex = call.integer("paragraphIndex", 0);
        int paragraphId = paragraphId(chapterId, paragraphIndex);
        JsonObject c = new JsonObject();
        c.addProperty("replyId", call.store.nextId());
        c.addProperty("replyType", 2);
        c.addProperty("topId", String.valueOf(paragraphId));
        c.addProperty("levelCode", "2");
        c.addProperty("levelId", paragraphId);
        c.addProperty("bookId", call.str("bookId", ""));
        c.addProperty("chapterId", chapterId);
        c.addProperty("paragraphIndex", paragraphIndex);
        c.addProperty("paragraphContent", call.str("paragraphContent", ""));
        c.add("cmUserId", user.get("cmUserId"));
        c.addProperty("replyContent", content);
        c.addProperty("createTime", now());
        c.addProperty("thumbNum", 0);
        c.addProperty("isTop", "0");
        call.store.array("replies").add(c);
        JsonObject data = c.deepCopy();
        data.add("nickName", user.get("nickName"));
        JsonObject o = new JsonObject();
        o.addProperty("postId", paragraphId);
        o.add("replyData", data);
        o.addProperty("replyNum", paragraphComments(call, paragraphId).size());
        return o;
    }

    private static boolean isParagraphComment(JsonObject r) {
        return r.has("replyType") && r.get("replyType").getAsInt() == 2;
    }

    /** The comments of one paragraph with their replies, newest first. */
    public static List<JsonObject> paragraphComments(StubServer.Call call, int paragraphId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : call.store.objects("replies")) {
            if (isParagraphComment(c) && c.get("topId").getAsString().equals(String.valueOf(paragraphId))) list.add(0, c);
        }
        return list;
    }

    private static int paragraphId(String chapterId, int paragraphIndex) {
        return Integer.parseInt(chapterId) * 1000 + paragraphIndex;
    }

    /**
     * order/consume: consumeType "1" buys chapters (productId and buyCount, productIds when
     * isCustom, or every locked one when isAllUnpaid); "2" (reward) and "3" (blade) buy gifts for
     * the book. Short of coins: 102.
     */
    private static Object consume(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.requireUser();
        JsonObject book = book(call, call.str("bookId", ""));
        String consumeType = call.str("consumeType", "1");
        if (!"1".equals(consumeType)) {
            JsonObject gift = call.store.find("gifts", "giftId", call.str("productId", ""));
            if (gift == null) throw new StubServer.ApiError(400, "礼物不存在");
            int cost = gift.get("price").getAsInt() * Math.max(1, call.integer("buyCount", 1));
            spend(call, user, cost);
            int n = Math.max(1, call.integer("buyCount", 1));
            String total = "2".equals(consumeType) ? "rewardAmount" : "bladeCount";
            book.addProperty(total, count(book, total) + n);
            addFans(call, user, book, cost);
            consumed(call, user, book, consumeType, (n > 1 ? n + "个" : "") + gift.get("giftName").getAsString(), n, cost);
            return null;
        }
        List<JsonObject> chapters = chapters(call, book);
        List<JsonObject> toBuy = new ArrayList<>();
        if ("1".equals(call.str("isAllUnpaid", ""))) {
            toBuy.addAll(chapters);
        } else if ("1".equals(call.str("isCustom", "")) || call.params.has("productIds")) {
            Set<String> ids = new HashSet<>(Arrays.asList(call.str("productIds", "").split(",")));
            for (JsonObject c : chapters) {
                if (ids.contains(c.get("chapterId").getAsString())) toBuy.add(c);
            }
        } else {
            String start = call.str("productId", "");
            int n = Math.max(1, call.integer("buyCount", 1));
            boolean from = false;
            for (JsonObject c : chapters) {
                if (c.get("chapterId").getAsString().equals(start)) from = true;
                if (from && toBuy.size() < n) toBuy.add(c);
            }
        }
        toBuy.removeIf(c -> !locked(call, c));
        if (toBuy.isEmpty()) throw new StubServer.ApiError(400, "没有需要购买的章节");
        int cost = 0;
        for (JsonObject c : toBuy) cost += c.get("price").getAsInt();
        spend(call, user, cost);
        JsonObject order = consumed(call, user, book, "1", toBuy.size() > 1 ? "批量购买" + toBuy.size() + "章"
                : toBuy.get(0).get("chapterName").getAsString(), toBuy.size(), cost);
        JsonArray details = new JsonArray();
        for (JsonObject c : toBuy) {
            JsonObject p = new JsonObject();
            p.add("cmUserId", user.get("cmUserId"));
            p.add("bookId", book.get("bookId"));
            p.add("chapterId", c.get("chapterId"));
            call.store.array("purchases").add(p);
            JsonObject d = new JsonObject();
            d.addProperty("detailsId", call.store.nextId());
            d.add("orderId", order.get("orderId"));
            d.addProperty("chapterId", c.get("chapterId").getAsString());
            d.add("chapterName", c.get("chapterName"));
            d.addProperty("currencyCount", c.get("price").getAsInt());
            d.addProperty("couponCount", 0);
            d.add("buyTime", order.get("consumeTime"));
            details.add(d);
        }
        order.add("details", details);
        addFans(call, user, book, cost);
        return null;
    }

    /** The purchase in the user's consumption records (order/consume/list), paid in coins. */
    private static JsonObject consumed(StubServer.Call call, JsonObject user, JsonObject book, String consumeType,
            String productName, int buyCount, int cost) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", call.store.nextId());
        o.add("cmUserId", user.get("cmUserId"));
        o.add("bookId", book.get("bookId"));
        o.add("bookName", book.get("bookName"));
        o.addProperty("consumeType", consumeType);
        o.addProperty("productName", productName);
        o.addProperty("buyCount", buyCount);
        o.addProperty("currencyCount", cost);
        o.addProperty("couponCount", 0);
        o.addProperty("consumeTime", now());
        call.store.array("consumption").add(o);
        return o;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** The user's history record of the book, made when the user has none. */
    private static JsonObject history(StubServer.Call call, JsonObject user, JsonObject book) {
        for (JsonObject h : call.store.objects("history")) {
            if (h.get("cmUserId").equals(user.get("cmUserId")) && h.get("bookId").equals(book.get("bookId"))) return h;
        }
        JsonObject h = new JsonObject();
        h.addProperty("recordId", call.store.nextId());
        h.add("cmUserId", user.get("cmUserId"));
        for (String k : new String[] {"bookId", "bookName", "authorName", "bookType"}) {
            if (book.has(k)) h.add(k, book.get(k));
        }
        call.store.array("history").add(h);
        return h;
    }

    private static void readAt(JsonObject read, String chapterId, String chapterName) {
        if (chapterId.matches("\\d+")) read.addProperty("readChapterId", Integer.parseInt(chapterId));
        if (!chapterName.isEmpty()) read.addProperty("readChapterName", chapterName);
        read.addProperty("readTime", now());
    }

    /** Takes the coins from the user's one balance (the wallet's account): 102 when short. */
    private static void spend(StubServer.Call call, JsonObject user, int cost) throws StubServer.ApiError {
        JsonObject account = UserHandlers.account(call.store, user);
        int balance = count(account, "currencyBalance");
        if (balance < cost) throw new StubServer.ApiError(102, "余额不足");
        account.addProperty("currencyBalance", balance - cost);
    }

    private static int count(JsonObject o, String field) {
        return o.has(field) ? (int) Double.parseDouble(o.get(field).getAsString()) : 0;
    }

    static JsonObject book(StubServer.Call call, String bookId) throws StubServer.ApiError {
        JsonObject book = call.store.find("books", "bookId", bookId);
        if (book == null) throw new StubServer.ApiError(400, "书籍不存在");
        return book;
    }

    /** The book's chapters by sortNum. */
    private static List<JsonObject> chapters(StubServer.Call call, JsonObject book) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : call.store.objects("chapters")) {
            if (c.get("bookId").equals(book.get("bookId"))) list.add(c);
        }
        list.sort(Comparator.comparingInt(c -> c.get("sortNum").getAsInt()));
        return list;
    }

    private static JsonObject chapter(StubServer.Call call, JsonObject book, String chapterId) throws StubServer.ApiError {
        for (JsonObject c : chapters(call, book)) {
            if (c.get("chapterId").getAsString().equals(chapterId)) return c;
        }
        throw new StubServer.ApiError(400, "章节不存在");
    }

    private static boolean bought(StubServer.Call call, JsonObject chapter) {
        JsonObject user = call.user();
        if (user == null) return false;
        for (JsonObject p : call.store.objects("purchases")) {
            if (p.get("cmUserId").equals(user.get("cmUserId")) && p.get("chapterId").equals(chapter.get("chapterId"))) return true;
        }
        return false;
    }

    private static boolean locked(StubServer.Call call, JsonObject chapter) {
        return "1".equals(chapter.get("isFee").getAsString()) && !bought(call, chapter);
    }

    /** A chapter as the client's Chapter reads it, without content. */
    private static JsonObject chapterItem(StubServer.Call call, JsonObject book, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"chapterId", "chapterName", "sortNum", "isFee", "price", "wordCount", "version"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        o.add("bookId", book.get("bookId"));
        o.add("bookName", book.get("bookName"));
        o.add("endState", book.get("endState"));
        o.add("latestChapterName", book.get("latestChapterName"));
        o.addProperty("isBuy", bought(call, c) ? "1" : "0");
        o.addProperty("isVolume", false);
        return o;
    }

    private static JsonObject chapterList(StubServer.Call call) throws StubServer.ApiError {
        JsonObject book = book(call, call.str("bookId", ""));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : chapters(call, book)) items.add(chapterItem(call, book, c));
        // sortType "2" lists the newest chapter first.
        if ("2".equals(call.str("sortType", "1"))) java.util.Collections.reverse(items);
        JsonObject frame = new JsonObject();
        for (String k : new String[] {"bookName", "authorName", "endState", "feeStyle", "latestChapterName", "bookType", "cartoonType"}) {
            if (book.has(k)) frame.add(k, book.get(k));
        }
        frame.add("chapterList", call.page(items).get("list"));
        JsonObject o = new JsonObject();
        o.add("bookChapter", frame);
        return o;
    }

    /**
     * A chapter with its content encrypted under the config's key: the text of a novel chapter or
     * the page list of a manga chapter. A locked chapter gives only its opening (a preview).
     */
    private static JsonObject content(StubServer.Call call, JsonObject book, JsonObject c, boolean preview) {
        JsonObject o = chapterItem(call, book, c);
        boolean lock = locked(call, c);
        String plain;
        if (c.has("pages")) {
            JsonArray pages = new JsonArray();
            int sort = 0;
            for (JsonElement e : c.getAsJsonArray("pages")) {
                if (lock && sort > 0) break;
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.add("bookId", book.get("bookId"));
                p.add("chapterId", c.get("chapterId"));
                p.add("chapterName", c.get("chapterName"));
                p.add("chapterSort", c.get("sortNum"));
                p.addProperty("pageSort", ++sort);
                pages.add(p);
            }
            plain = pages.toString();
        } else {
            plain = c.get("content").getAsString();
            if (lock && preview) {
                int cut = plain.indexOf('\n');
                plain = cut > 0 ? plain.substring(0, cut) : plain;
            }
        }
        o.addProperty("content", CipherUtil.encrypt(plain, new ServerConfig.Debug().getKey()));
        o.add("imgList", new JsonArray());
        o.add("wordList", new JsonArray());
        return o;
    }

    /** The book as NovelDetail reads it, with the caller's shelf and auto-buy state. */
    private static JsonObject detail(StubServer.Call call, JsonObject book) {
        JsonObject o = book.deepCopy();
        JsonObject user = call.user();
        boolean rack = false;
        if (user != null) {
            for (JsonObject r : call.store.objects("shelf")) {
                if (r.get("cmUserId").equals(user.get("cmUserId")) && r.get("bookId").getAsString().equals(book.get("bookId").getAsString())) rack = true;
            }
        }
        o.addProperty("isRack", rack ? "1" : "0");
        o.addProperty("topStr", topStr(call.store, book));
        JsonObject sw = aSwitch(call, user, "1", book.get("bookId").getAsString());
        o.addProperty("isAutoSub", sw != null ? sw.get("isOpen").getAsString() : "0");
        return o;
    }

    /** The book's place among the store's books by popularity (pvCount), as the details show it after 人气. */
    static String topStr(StubServer.Store store, JsonObject book) {
        int place = 1;
        for (JsonObject b : store.objects("books")) {
            if (count(b, "pvCount") > count(book, "pvCount")) place++;
        }
        return "第" + place + "名";
    }

    private static JsonObject aSwitch(StubServer.Call call, JsonObject user, String type, String bookId) {
        if (user == null) return null;
        for (JsonObject sw : call.store.objects("switches")) {
            if (sw.get("cmUserId").equals(user.get("cmUserId")) && sw.get("switchType").getAsString().equals(type)
                    && sw.get("resourceId").getAsString().equals(bookId)) return sw;
        }
        return null;
    }

    private static void addFans(StubServer.Call call, JsonObject user, JsonObject book, int value) {
        JsonObject f = null;
        for (JsonObject o : call.store.objects("fans")) {
            if (o.get("cmUserId").equals(user.get("cmUserId")) && o.get("bookId").equals(book.get("bookId"))) f = o;
        }
        if (f == null) {
            f = new JsonObject();
            f.add("cmUserId", user.get("cmUserId"));
            f.add("bookId", book.get("bookId"));
            call.store.array("fans").add(f);
        }
        f.addProperty("fansValue", count(f, "fansValue") + value);
        f.addProperty("weekValue", count(f, "weekValue") + value);
    }

    /** The book's fans by value: countType 3 the week's, otherwise all time. */
    private static List<JsonObject> fansRank(StubServer.Call call, JsonObject book, int countType) {
        String field = countType == 3 ? "weekValue" : "fansValue";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : call.store.objects("fans")) {
            if (!f.get("bookId").equals(book.get("bookId")) || count(f, field) <= 0) continue;
            JsonObject user = call.store.find("users", "cmUserId", f.get("cmUserId").getAsString());
            if (user != null) list.add(fan(user, book, count(f, field), 0));
        }
        list.sort((a, b) -> b.get("fansValue").getAsInt() - a.get("fansValue").getAsInt());
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("rank", i + 1);
        return list;
    }

    private static JsonObject fan(JsonObject user, JsonObject book, int value, int rank) {
        JsonObject o = new JsonObject();
        o.add("cmUserId", user.get("cmUserId"));
        o.add("nickName", user.get("nickName"));
        for (String k : new String[] {"imgUrl", "sex", "frame", "readerLevelCode", "readerLevelName", "vipLevelCode", "vipLevelName"}) {
            if (user.has(k)) o.add(k, user.get(k));
        }
        // Every user has a reader level and a VIP level (the rank views read both codes).
        if (!o.has("readerLevelCode")) o.addProperty("readerLevelCode", "1");
        if (!o.has("vipLevelCode")) o.addProperty("vipLevelCode", "0");
        o.add("bookId", book.get("bookId"));
        o.add("bookName", book.get("bookName"));
        o.addProperty("fansValue", value);
        o.addProperty("fansLevelCode", value >= 1000 ? "2" : "1");
        o.addProperty("fansLevelName", value >= 1000 ? "执事" : "见习");
        o.addProperty("rank", rank);
        return o;
    }

    /** The other books of the store as NovelFrame cards. */
    private static JsonArray others(StubServer.Call call, String bookId) {
        JsonArray list = new JsonArray();
        for (JsonObject b : call.store.objects("books")) {
            if (b.get("bookId").getAsString().equals(bookId)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"bookId", "bookName", "imgUrl", "authorName", "notes", "endState", "wordCount",
                    "firstClassifyName", "secondClassifyName", "isFee", "chapterCount", "bookType"}) {
                if (b.has(k)) o.add(k, b.get(k));
            }
            list.add(o);
        }
        return list;
    }
}
