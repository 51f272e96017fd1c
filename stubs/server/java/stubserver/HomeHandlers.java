package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The home part's endpoints of the stand-in backend: book-city channels and recommendation regions,
 * a region's contents, search, categories, tags, the filtered library, rank lists, and the home
 * screen's start-up calls (update check, global values, floating bags, newbie gift).
 * Everything is computed from the store: "books" (shared), and the home keys "channels", "regions",
 * "classifies", "tags", "rankConfigs", "globals", "appUpdate", "noticeBags".
 */
public final class HomeHandlers {

    private HomeHandlers() {
    }

    public static void register(StubServer s) {
        s.on("channel/getChannelListByLevelId", call -> {
            String pageType = call.str("pageType", "2");
            boolean young = "1".equals(call.str("isYoung", "0"));
            JsonArray list = new JsonArray();
            for (JsonObject c : call.store.objects("channels")) {
                if (pageType.equals(str(c, "pageType")) && (!young || "1".equals(str(c, "isYoung")))) list.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("page", pageType);
            o.add("channelList", list);
            return o;
        });
        s.on("recommend/getRecommendRegionListByChannelId", call -> {
            String channelId = call.str("channelId", "");
            JsonArray list = new JsonArray();
            for (JsonObject r : call.store.objects("regions")) {
                if (!channelId.equals(str(r, "channelId"))) continue;
                JsonObject frame = frame(r);
                JsonArray items = new JsonArray();
                List<JsonObject> books = regionBooks(call.store, r);
                int show = r.has("showCount") ? r.get("showCount").getAsInt() : books.size();
                for (JsonObject b : books.subList(0, Math.min(show, books.size()))) items.add(content(b));
                frame.addProperty("resourceCount", books.size());
                frame.add("recommendContentList", items);
                list.add(frame);
            }
            JsonObject o = new JsonObject();
            o.add("recommendRegionList", list);
            return o;
        });
        s.on("recommend/getRecommendContentListByRegionId", call -> {
            JsonObject region = call.store.find("regions", "regionId", call.str("regionId", ""));
            if (region == null) throw new StubServer.ApiError(400, "推荐位不存在");
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject b : regionBooks(call.store, region)) items.add(content(b));
            JsonObject o = new JsonObject();
            o.add("recommendContentList", call.page(items).get("list"));
            return o;
        });
        s.on("recommend/getSearchPageRecommendRegionList", call -> {
            String pageType = call.str("pageType", "3");
            JsonArray list = new JsonArray();
            for (JsonObject r : call.store.objects("regions")) {
                if (!pageType.equals(str(r, "pageType"))) continue;
                JsonObject region = new JsonObject();
                region.add("regionId", r.get("regionId"));
                region.add("name", r.get("name"));
                JsonArray books = new JsonArray();
                for (JsonObject b : regionBooks(call.store, r)) books.add(b);
                region.add("bookList", books);
                list.add(region);
            }
            JsonObject o = new JsonObject();
            o.add("recommendRegionList", list);
            return o;
        });
        s.on("book/searchBookList", HomeHandlers::search);
        s.on("book/getBookListByParams", call -> {
            List<JsonObject> books = filter(call.store.objects("books"), and(
                    eq("bookType", call.str("bookType", "1")),
                    eqIfSet("firstClassify", call.str("firstClassify", null)),
                    eqIfSet("secondClassify", call.str("secondClassify", null)),
                    eqIfSet("endState", call.str("endState", null)),
                    eqIfSet("isFee", call.str("isFee", null)),
                    eqIfSet("isMember", call.str("isMember", null)),
                    eqIfSet("isDiscount", call.str("isDiscount", null)),
                    words(call.str("startWord", null), call.str("endWord", null))));
            // rankType: 0 收藏, 1 热度, 2 推荐 (store order), 3 更新时间
            sortBy(books, new String[] {"collectCount", "pvCount", null, "latestUpdateTime"}, call.integer("rankType", 2));
            JsonObject o = new JsonObject();
            o.add("bookList", call.page(new ArrayList<JsonElement>(books)).get("list"));
            return o;
        });
        s.on("classify/getBookClassifyListByParams", call -> {
            String bookType = call.str("bookType", null);
            String parent = call.str("classifyId", "0");
            List<JsonObject> all = call.store.objects("classifies");
            JsonArray list = new JsonArray();
            for (JsonObject c : all) {
                if (bookType != null && !bookType.isEmpty() && !bookType.equals(str(c, "bookType"))) continue;
                if (!parent.equals(str(c, "parentId") == null ? "0" : str(c, "parentId"))) continue;
                JsonObject out = c.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject child : all) {
                    if (str(c, "classifyId").equals(str(child, "parentId"))) children.add(child);
                }
                out.add("childList", children);
                list.add(out);
            }
            JsonObject o = new JsonObject();
            o.add("classifyList", call.page(toList(list)).get("list"));
            return o;
        });
        s.on("tag/getAppTagList", call -> {
            String bookType = call.str("bookType", "1");
            List<JsonElement> tags = new ArrayList<>();
            for (JsonObject t : call.store.objects("tags")) {
                if (!bookType.equals(str(t, "bookType"))) continue;
                JsonObject out = t.deepCopy();
                int n = 0;
                for (JsonObject b : call.store.objects("books")) {
                    if (b.has("tagIds") && toList(b.getAsJsonArray("tagIds")).contains(t.get("tagId"))) n++;
                }
                out.addProperty("bookNum", n);
                tags.add(out);
            }
            return call.page(tags);
        });
        s.on("rank/config/list", call -> {
            String bookType = call.str("bookType", "1");
            JsonArray list = new JsonArray();
            for (JsonObject r : call.store.objects("rankConfigs")) {
                if (bookType.equals(str(r, "bookType"))) list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("banner", "");
            o.add("rankConfigList", list);
            return o;
        });
        s.on("rank/getRankList", call -> {
            String bookType = call.str("bookType", "1");
            JsonObject rank = null;
            for (JsonObject r : call.store.objects("rankConfigs")) {
                if (bookType.equals(str(r, "bookType")) && str(r, "rankCode").equals(call.str("rankCode", ""))) rank = r;
            }
            if (rank == null) throw new StubServer.ApiError(400, "榜单不存在");
            // The count type names the book figure that the list ranks by; only the rank's own types count.
            String countType = call.str("countType", "");
            boolean known = false;
            for (JsonElement v : rank.getAsJsonArray("countTypeList")) {
                known |= countType.equals(v.getAsJsonObject().get("value").getAsString());
            }
            if (!known) throw new StubServer.ApiError(400, "统计维度不存在");
            String classifyId = call.str("classifyId", null);
            List<JsonObject> books = filter(call.store.objects("books"), and(eq("bookType", bookType),
                    classifyId == null || classifyId.isEmpty() ? b -> true
                            : b -> classifyId.equals(str(b, "firstClassify")) || classifyId.equals(str(b, "secondClassify"))));
            books.sort(Comparator.comparingLong((JsonObject b) -> num(b, countType)).reversed());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject b : books) {
                JsonObject n = b.deepCopy();
                n.addProperty("count", num(b, countType));
                out.add(n);
            }
            call.params.addProperty("pageSize", 10);
            JsonObject o = new JsonObject();
            o.add("rankList", call.page(out).get("list"));
            return o;
        });
        // The home screen's start-up calls.
        s.on("update/autoUpdate", call -> {
            JsonObject o = new JsonObject();
            if (call.store.data.has("appUpdate")) o.add("appUpdate", call.store.data.get("appUpdate"));
            return o;
        });
        s.on("global/getValueByKey", call -> {
            JsonObject globals = call.store.data.has("globals") ? call.store.data.getAsJsonObject("globals") : new JsonObject();
            JsonObject o = new JsonObject();
            String key = call.str("key", "");
            o.addProperty("value", globals.has(key) ? globals.get(key).getAsString() : "");
            return o;
        });
        s.on("creative/getSpreadBook", call -> {
            JsonObject o = new JsonObject();
            if (call.store.data.has("spreadBook")) o.add("appBook", call.store.data.get("spreadBook"));
            return o;
        });
        s.on("notice/getUnreadBagList", call -> {
            JsonObject user = call.user();
            List<JsonElement> bags = new ArrayList<>();
            for (JsonObject bag : call.store.objects("noticeBags")) {
                if (user != null && !bag.has("receivedBy") && (!bag.has("cmUserId") || bag.get("cmUserId").equals(user.get("cmUserId")))) {
                    bags.add(bag);
                }
            }
            return call.page(bags);
        });
        s.on("newbie/isNewbieReceive", call -> {
            JsonObject user = call.user();
            boolean received = user != null && user.has("newbieReceived");
            JsonObject o = new JsonObject();
            o.addProperty("isPop", received ? "0" : "1");
            o.addProperty("isReceive", received ? "1" : "0");
            return o;
        });
        // The shelf belongs to the user part; this one only serves search's "加入书架" until that lands.
        s.on("bookrack/addOrDeleteBookRack", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("shelf")) user.add("shelf", new JsonArray());
            JsonArray shelf = user.getAsJsonArray("shelf");
            JsonElement ids = call.params.get("bookIdList");
            List<JsonElement> list = ids == null ? new ArrayList<>() : ids.isJsonArray() ? toList(ids.getAsJsonArray())
                    : toList(com.google.gson.JsonParser.parseString(ids.getAsString()).getAsJsonArray());
            for (JsonElement id : list) {
                com.google.gson.JsonPrimitive p = new com.google.gson.JsonPrimitive(id.getAsString());
                shelf.remove(p);
                if (!"1".equals(call.str("isDelete", "0"))) shelf.add(p);
            }
            return null;
        });
    }

    /** book/searchBookList: books (bookType 1 or 2) or book lists (5) whose name, author or key words hold the keyword. */
    private static Object search(StubServer.Call call) throws StubServer.ApiError {
        String keyword = call.str("keyword", "").trim();
        if (keyword.isEmpty()) throw new StubServer.ApiError(400, "请输入搜索内容");
        String bookType = call.str("bookType", null);
        JsonObject o = new JsonObject();
        if ("5".equals(bookType)) {
            List<JsonElement> lists = new ArrayList<>();
            for (JsonObject l : call.store.objects("booklists")) {
                if (!contains(str(l, "listName"), keyword)) continue;
                JsonObject n = new JsonObject();
                n.addProperty("bookType", "5");
                for (String k : new String[] {"listId", "listName", "imgUrls", "bookCount", "collectCount", "listNotes"}) {
                    if (l.has(k)) n.add(k, l.get(k));
                }
                lists.add(n);
            }
            o.add("esBookList", call.page(lists).get("list"));
            return o;
        }
        Set<String> classifies = new HashSet<>();
        String ids = call.str("classifyIds", null);
        if (ids != null && !ids.isEmpty()) classifies.addAll(Arrays.asList(ids.split(",")));
        List<JsonObject> books = filter(call.store.objects("books"), and(
                eq("bookType", bookType == null || bookType.isEmpty() ? "1" : bookType),
                b -> contains(str(b, "bookName"), keyword) || contains(str(b, "authorName"), keyword) || contains(str(b, "keywords"), keyword),
                eqIfSet("isFee", call.str("isFee", null)),
                eqIfSet("endState", call.str("endState", null)),
                b -> classifies.isEmpty() || classifies.contains(str(b, "firstClassify")) || classifies.contains(str(b, "secondClassify")),
                words(call.str("startWord", null), call.str("endWord", null))));
        // rankType: 0 推荐 (store order), 1 人气, 2 销量, 3 更新
        sortBy(books, new String[] {null, "pvCount", "saleCount", "latestUpdateTime"}, call.integer("rankType", 0));
        List<JsonElement> found = new ArrayList<>();
        JsonObject recom = null;
        for (JsonObject b : books) {
            JsonObject n = b.deepCopy();
            n.addProperty("bookId", str(b, "bookId"));
            n.addProperty("keywords", str(b, "bookName"));
            JsonObject user = call.user();
            n.addProperty("bookShelfHave", user != null && user.has("shelf")
                    && user.getAsJsonArray("shelf").contains(new com.google.gson.JsonPrimitive(str(b, "bookId"))));
            // A book named exactly as searched heads the first page as the recommendation.
            if (recom == null && keyword.equals(str(b, "bookName"))) {
                recom = n.deepCopy();
                recom.addProperty("recomTitle", "为你找到");
            }
            found.add(n);
        }
        o.add("esBookList", call.page(found).get("list"));
        if (recom != null && call.integer("pageNo", 1) == 1) o.add("recom", recom);
        return o;
    }

    private static List<JsonObject> regionBooks(StubServer.Store store, JsonObject region) {
        List<JsonObject> out = new ArrayList<>();
        if (!region.has("bookIds")) return out;
        for (JsonElement id : region.getAsJsonArray("bookIds")) {
            JsonObject b = store.find("books", "bookId", id.getAsString());
            if (b != null) out.add(b);
        }
        return out;
    }

    private static JsonObject frame(JsonObject region) {
        JsonObject f = new JsonObject();
        for (String k : new String[] {"regionId", "name", "icon", "styleType", "recommendType", "showCount", "remark", "recomActType"}) {
            if (region.has(k)) f.add(k, region.get(k));
        }
        return f;
    }

    /** A book as a region's content (LibraryItem / NovelRec): it opens the book's detail page. */
    private static JsonObject content(JsonObject b) {
        JsonObject c = b.deepCopy();
        c.add("contentId", b.get("bookId"));
        c.add("resourceId", b.get("bookId"));
        c.add("contentName", b.get("bookName"));
        c.addProperty("jumpParam", str(b, "bookId"));
        c.addProperty("isJump", "1");
        c.addProperty("connType", "2".equals(str(b, "bookType")) ? "manga" : "novel");
        c.addProperty("classifyName", str(b, "secondClassifyName"));
        return c;
    }

    private static void sortBy(List<JsonObject> books, String[] fields, int rankType) {
        String field = rankType >= 0 && rankType < fields.length ? fields[rankType] : null;
        if (field != null) books.sort(Comparator.comparingLong((JsonObject b) -> num(b, field)).reversed());
    }

    private static Predicate<JsonObject> words(String start, String end) {
        return b -> (start == null || start.isEmpty() || num(b, "wordCount") >= Long.parseLong(start))
                && (end == null || end.isEmpty() || num(b, "wordCount") < Long.parseLong(end));
    }

    private static Predicate<JsonObject> eq(String field, String value) {
        return b -> value.equals(str(b, field));
    }

    private static Predicate<JsonObject> eqIfSet(String field, String value) {
        return value == null || value.isEmpty() ? b -> true : eq(field, value);
    }

    @SafeVarargs
    private static Predicate<JsonObject> and(Predicate<JsonObject>... all) {
        return b -> {
            for (Predicate<JsonObject> p : all) if (!p.test(b)) return false;
            return true;
        };
    }

    private static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (p.test(o)) out.add(o);
        return out;
    }

    private static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e);
        return out;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static long num(JsonObject o, String k) {
        try {
            return o.has(k) ? (long) Double.parseDouble(o.get(k).getAsString()) : 0;
        } catch (NumberFormatException e) {
            // a time such as "2026-12-01 10:00" ranks by its digits
            String digits = o.get(k).getAsString().replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        }
    }
}
