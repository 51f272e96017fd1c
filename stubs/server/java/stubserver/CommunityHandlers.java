package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The community endpoints of the stand-in backend (appcommunity and the ServiceApi calls its screens
 * make): channels and post feeds, post detail with comments and replies, likes, pins, deletes,
 * reports, shares, publishing, topics (tags), book circles, follows and fans, book lists, medals and
 * user pages. Everything is computed from the store: posts, replies, likes, follows, circle follows,
 * book lists and their collects; books, tags and users are shared with the other parts.
 */
public final class CommunityHandlers {

    /** replyType of the comments on a post; book lists use 3. */
    private static final int ON_POST = 1;

    private CommunityHandlers() {
    }

    public static void register(StubServer s) {
        // ---- channels and feeds
        s.on("postchannel/getChannelList", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject c : call.store.objects("postChannels")) list.add(pick(c, "channelId", "channelName", "isDefault", "isJump"));
            return call.page(list);
        });
        s.on("apppost/getPostListByChannelId", call -> {
            JsonObject channel = call.store.find("postChannels", "channelId", call.str("channelId", ""));
            if (channel == null) throw new StubServer.ApiError(400, "频道不存在");
            JsonObject me = call.user();
            String kind = channel.get("kind").getAsString();
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : call.store.objects("posts")) {
                if (kind.equals("follow") && (me == null || !follows(call.store, id(me), p.get("cmUserId").getAsInt()))) continue;
                posts.add(p);
            }
            String sort = call.str("sortType", "0");
            JsonArray sorts = channel.has("sortList") ? channel.getAsJsonArray("sortList") : new JsonArray();
            if (sort.equals("0")) {
                for (JsonElement e : sorts) if ("1".equals(e.getAsJsonObject().get("isDef").getAsString())) sort = e.getAsJsonObject().get("value").getAsString();
            }
            sortPosts(posts, sort);
            JsonObject page = call.page(blogs(call, posts));
            page.add("recomList", channel.has("recomList") ? channel.get("recomList") : new JsonArray());
            page.add("sortList", sorts);
            return page;
        });
        s.on("apppost/getAppPostListByCircleId", call -> {
            String circleId = call.str("circleId", "");
            boolean tag = call.integer("circleType", 1) == 2;
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : call.store.objects("posts")) {
                if (tag ? hasTag(p, circleId) : circleId.equals(str(p, "bookId"))) posts.add(p);
            }
            sortPosts(posts, call.str("rankType", "2"));
            return call.page(blogs(call, posts));
        });
        s.on("apppost/getPostListByUserId", call -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : call.store.objects("posts")) {
                if (call.str("cmUserId", "").equals(str(p, "cmUserId"))) posts.add(p);
            }
            sortPosts(posts, "2");
            return call.page(blogs(call, posts));
        });

        // ---- a post and its comments
        s.on("apppost/getApppostDetail", call -> {
            String postId = call.str("postId", call.str("topId", ""));
            JsonObject post = call.store.find("posts", "postId", postId);
            if (post == null) throw new StubServer.ApiError(404, "帖子已删除");
            JsonObject detail = blog(call, post);
            detail.add("list", comments(call, ON_POST, postId));
            detail.addProperty("isMute", muted(call) ? "1" : "0");
            return detail;
        });
        s.on("apppost/isMute", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("isMute", muted(call) ? "1" : "0");
            return o;
        });
        s.on("reply/getReplyListByPostId", call ->
                call.page(comments(call, call.integer("replyType", ON_POST), call.str("postId", "")).asList()));
        s.on("reply/getReplyList", call -> {
            List<JsonObject> replies = replies(call.store, call.str("replyId", ""));
            int start = call.integer("startReplyId", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : replies) if (start == 0 || r.get("replyId").getAsInt() > start) out.add(comment(call, r, false));
            return call.page(out);
        });
        s.on("reply/replyComment", call -> {
            if (call.params.has("paragraphIndex")) return ReadHandlers.paragraphReply(call);
            JsonObject me = call.requireUser();
            if (muted(call)) throw new StubServer.ApiError(400, "禁言中，无法发表言论");
            String level = call.str("levelCode", "1");
            int replyType = call.integer("replyType", ON_POST);
            int parentId = call.integer("parentId", 0);
            JsonObject r = new JsonObject();
            r.addProperty("replyId", call.store.nextId());
            r.addProperty("replyType", replyType);
            r.addProperty("cmUserId", id(me));
            r.addProperty("replyContent", call.str("replyContent", ""));
            if (call.params.has("resourceUrl")) r.addProperty("resourceUrl", call.str("resourceUrl", ""));
            if (call.params.has("resourceType")) r.addProperty("resourceType", call.str("resourceType", ""));
            r.addProperty("createTime", now());
            r.addProperty("thumbNum", 0);
            r.addProperty("isTop", "0");
            if (level.equals("1")) {
                // a comment on the post or book list itself
                r.addProperty("topId", String.valueOf(parentId));
                r.addProperty("levelCode", "2");
                r.addProperty("levelId", parentId);
            } else {
                // a reply to a comment, or to another reply under the same comment
                JsonObject parent = call.store.find("replies", "replyId", String.valueOf(parentId));
                if (parent == null) throw new StubServer.ApiError(404, "评论已删除");
                JsonObject top = "3".equals(str(parent, "levelCode"))
                        ? call.store.find("replies", "replyId", str(parent, "levelId")) : parent;
                r.addProperty("topId", str(top, "topId"));
                r.addProperty("levelCode", "3");
                r.addProperty("levelId", top.get("replyId").getAsInt());
                if (parent != top) r.addProperty("lastNickName", nickName(call.store, parent.get("cmUserId").getAsInt()));
            }
            call.store.array("replies").add(r);
            String topId = str(r, "topId");
            JsonObject target = replyType == ON_POST ? call.store.find("posts", "postId", topId) : call.store.find("booklists", "listId", topId);
            int replyNum = 0;
            for (JsonObject x : call.store.objects("replies")) if (topId.equals(str(x, "topId")) && x.get("replyType").getAsInt() == replyType) replyNum++;
            if (target != null) target.addProperty("replyNum", replyNum);
            JsonObject o = new JsonObject();
            o.addProperty("postId", topId);
            o.add("replyData", comment(call, r, "2".equals(str(r, "levelCode"))));
            o.addProperty("replyNum", replyNum);
            return o;
        });
        s.on("thumb/thumbOrCancel", call -> {
            JsonObject me = call.requireUser();
            String kind = call.integer("levelCode", 1) == 1 ? (call.integer("replyType", ON_POST) == ON_POST ? "post" : "booklist") : "reply";
            String targetId = call.str("targetId", "");
            JsonObject target = kind.equals("post") ? call.store.find("posts", "postId", targetId)
                    : kind.equals("booklist") ? call.store.find("booklists", "listId", targetId) : call.store.find("replies", "replyId", targetId);
            if (target == null) throw new StubServer.ApiError(404, "内容已删除");
            JsonObject like = null;
            for (JsonObject l : call.store.objects("likes")) {
                if (l.get("cmUserId").getAsInt() == id(me) && kind.equals(str(l, "kind")) && targetId.equals(str(l, "targetId"))) like = l;
            }
            int n = target.has("thumbNum") ? target.get("thumbNum").getAsInt() : 0;
            if (like == null) {
                like = new JsonObject();
                like.addProperty("cmUserId", id(me));
                like.addProperty("kind", kind);
                like.addProperty("targetId", targetId);
                call.store.array("likes").add(like);
                target.addProperty("thumbNum", n + 1);
            } else {
                call.store.array("likes").remove(like);
                target.addProperty("thumbNum", Math.max(0, n - 1));
            }
            return null;
        });
        s.on("apppost/deletePostReply", call -> {
            JsonObject me = call.requireUser();
            String targetId = call.str("targetId", "");
            if (call.integer("levelCode", 1) == 1 && call.integer("replyType", ON_POST) == ON_POST) {
                JsonObject post = call.store.find("posts", "postId", targetId);
                if (post == null) throw new StubServer.ApiError(404, "帖子已删除");
                if (post.get("cmUserId").getAsInt() != id(me)) throw new StubServer.ApiError(403, "只能删除自己的帖子");
                call.store.array("posts").remove(post);
                for (JsonObject r : call.store.objects("replies")) {
                    if (targetId.equals(str(r, "topId")) && r.get("replyType").getAsInt() == ON_POST) call.store.array("replies").remove(r);
                }
                return null;
            }
            JsonObject r = call.store.find("replies", "replyId", targetId);
            if (r == null) throw new StubServer.ApiError(404, "评论已删除");
            JsonObject owner = r.get("replyType").getAsInt() == ON_POST ? call.store.find("posts", "postId", str(r, "topId"))
                    : call.store.find("booklists", "listId", str(r, "topId"));
            if (r.get("cmUserId").getAsInt() != id(me) && (owner == null || owner.get("cmUserId").getAsInt() != id(me))) {
                throw new StubServer.ApiError(403, "只能删除自己的评论");
            }
            call.store.array("replies").remove(r);
            List<JsonObject> replies = replies(call.store, targetId);
            for (JsonObject x : replies) call.store.array("replies").remove(x);
            // the count holds the replies too, which go with their comment
            if (owner != null && owner.has("replyNum")) owner.addProperty("replyNum", Math.max(0, owner.get("replyNum").getAsInt() - 1 - replies.size()));
            return null;
        });
        s.on("reply/top", call -> pin(call, true));
        s.on("reply/cancelTop", call -> pin(call, false));
        s.on("apppost/share", call -> {
            boolean list = call.integer("replyType", ON_POST) == 3;
            JsonObject target = list ? call.store.find("booklists", "listId", call.str("postId", ""))
                    : call.store.find("posts", "postId", call.str("postId", ""));
            if (target == null) throw new StubServer.ApiError(404, "内容已删除");
            target.addProperty("shareNum", (target.has("shareNum") ? target.get("shareNum").getAsInt() : 0) + 1);
            return null;
        });
        s.on("comment/addCommengReport", call -> {
            JsonObject me = call.requireUser();
            JsonObject report = new JsonObject();
            report.addProperty("cmUserId", id(me));
            for (String k : new String[] {"commentId", "commentType", "reportType", "replyType"}) report.addProperty(k, call.str(k, ""));
            call.store.array("reports").add(report);
            return null;
        });

        // ---- publishing and topics
        s.on("apppost/publish", call -> {
            JsonObject me = call.requireUser();
            if (muted(call)) throw new StubServer.ApiError(400, "禁言中，无法发表言论");
            String content = call.str("postContent", "");
            if (content.trim().isEmpty() && !call.params.has("resourceUrl")) throw new StubServer.ApiError(400, "请输入内容");
            JsonObject p = new JsonObject();
            p.addProperty("postId", call.store.nextId());
            p.addProperty("cmUserId", id(me));
            p.addProperty("postContent", content);
            p.addProperty("resourceType", call.str("resourceType", ""));
            p.addProperty("resourceUrl", call.str("resourceUrl", ""));
            if (call.params.has("bookId")) p.addProperty("bookId", call.integer("bookId", 0));
            JsonArray tagIds = new JsonArray();
            for (String t : call.str("tagIds", "").split(",")) if (!t.trim().isEmpty()) tagIds.add(t.trim());
            p.add("tagIds", tagIds);
            p.addProperty("createTime", now());
            p.addProperty("thumbNum", 0);
            p.addProperty("replyNum", 0);
            p.addProperty("shareNum", 0);
            p.addProperty("isTop", "0");
            call.store.array("posts").add(p);
            // A post is flagged for review when it holds one of the store's sensitive words.
            boolean sensitive = false;
            for (JsonElement w : call.store.array("sensitiveWords")) sensitive |= content.contains(w.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("isSensitive", sensitive ? "1" : "0");
            return o;
        });
        s.on("tag/search", call -> {
            String key = call.str("keyword", "");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject t : call.store.objects("tags")) if (key.isEmpty() || str(t, "tagName").contains(key)) out.add(t);
            return call.page(out);
        });
        s.on("tag/addTag", call -> {
            call.requireUser();
            String name = call.str("tagName", "").trim();
            if (name.isEmpty()) throw new StubServer.ApiError(400, "请输入话题");
            for (JsonObject t : call.store.objects("tags")) if (name.equals(str(t, "tagName"))) throw new StubServer.ApiError(400, "话题已存在");
            JsonObject t = new JsonObject();
            t.addProperty("tagId", String.valueOf(call.store.nextId()));
            t.addProperty("tagName", name);
            t.addProperty("color", call.str("color", "#5A8DEE"));
            call.store.array("tags").add(t);
            return null;
        });
        s.on("circle/getTagDetail", call -> {
            JsonObject tag = call.store.find("tags", "tagId", call.str("tagId", ""));
            if (tag == null) throw new StubServer.ApiError(404, "话题不存在");
            JsonObject o = tag.deepCopy();
            o.addProperty("attType", "2");
            int books = 0;
            for (JsonObject b : call.store.objects("books")) if (hasTag(b, str(tag, "tagId"))) books++;
            o.addProperty("bookNum", books);
            circleCounts(call, o, str(tag, "tagId"), true);
            return o;
        });
        s.on("book/getBookListByTagId", call -> {
            String bookType = call.str("bookType", "");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject b : call.store.objects("books")) {
                if (hasTag(b, call.str("tagId", "")) && (bookType.isEmpty() || bookType.equals(str(b, "bookType")))) out.add(b);
            }
            return call.page(out);
        });

        // ---- book circles
        s.on("circle/getBookCircleDetail", call -> {
            JsonObject book = call.store.find("books", "bookId", call.str("bookId", ""));
            if (book == null) throw new StubServer.ApiError(404, "书圈不存在");
            JsonObject o = pick(book, "bookId", "bookName", "bookType", "imgUrl", "notes");
            circleCounts(call, o, str(book, "bookId"), false);
            return o;
        });
        s.on("attention/addOrCancel", call -> {
            JsonObject me = call.requireUser();
            String circleId = call.str("circleId", "");
            JsonObject found = circleFollow(call.store, id(me), circleId);
            // attType 1 follows, 2 cancels; without one the follow state flips.
            boolean follow = call.params.has("attType") ? "1".equals(call.str("attType", "")) : found == null;
            if (follow && found == null) {
                JsonObject f = new JsonObject();
                f.addProperty("cmUserId", id(me));
                f.addProperty("circleId", circleId);
                call.store.array("circleFollows").add(f);
            } else if (!follow && found != null) {
                call.store.array("circleFollows").remove(found);
            }
            return null;
        });
        s.on("attention/getUserAttentionList", call -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : call.store.objects("circleFollows")) {
                if (!call.str("cmUserId", "").equals(str(f, "cmUserId"))) continue;
                String circleId = str(f, "circleId");
                JsonObject tag = call.store.find("tags", "tagId", circleId);
                JsonObject book = tag == null ? call.store.find("books", "bookId", circleId) : null;
                if (tag == null && book == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("circleId", Integer.parseInt(circleId));
                c.addProperty("tagId", circleId);
                c.addProperty("circleName", tag != null ? str(tag, "tagName") : str(book, "bookName"));
                c.addProperty("tagName", tag != null ? str(tag, "tagName") : str(book, "bookName"));
                c.addProperty("notes", tag != null ? str(tag, "note") : str(book, "notes"));
                c.addProperty("attType", tag != null ? "2" : "1");
                c.addProperty("attStatus", "2");
                out.add(c);
            }
            return call.page(out);
        });

        // ---- users: pages, follows, fans, shelves, works, medals
        s.on("user/home", call -> {
            JsonObject u = call.store.find("users", "cmUserId", call.str("cmUserId", call.str("authorId", "")));
            if (u == null) u = call.store.find("users", "roleId", call.str("authorId", ""));
            if (u == null) throw new StubServer.ApiError(404, "用户不存在");
            return userPage(call, u);
        });
        s.on("att/attUser", call -> {
            JsonObject me = call.requireUser();
            int target = call.integer("cmUserId", 0);
            if (target == id(me)) throw new StubServer.ApiError(400, "不能关注自己");
            if (call.store.find("users", "cmUserId", String.valueOf(target)) == null) throw new StubServer.ApiError(404, "用户不存在");
            if (!follows(call.store, id(me), target)) {
                JsonObject f = new JsonObject();
                f.addProperty("cmUserId", id(me));
                f.addProperty("targetId", target);
                call.store.array("follows").add(f);
            }
            return null;
        });
        s.on("att/cancel", call -> {
            JsonObject me = call.requireUser();
            for (JsonObject f : call.store.objects("follows")) {
                if (f.get("cmUserId").getAsInt() == id(me) && f.get("targetId").getAsInt() == call.integer("cmUserId", 0)) {
                    call.store.array("follows").remove(f);
                }
            }
            return null;
        });
        s.on("att/getAttList", call -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : call.store.objects("follows")) {
                if (f.get("cmUserId").getAsInt() != call.integer("cmUserId", 0)) continue;
                JsonObject u = call.store.find("users", "cmUserId", str(f, "targetId"));
                if (u != null) out.add(userPage(call, u));
            }
            return call.page(out);
        });
        s.on("att/getFansList", call -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : call.store.objects("follows")) {
                if (f.get("targetId").getAsInt() != call.integer("cmUserId", 0)) continue;
                JsonObject u = call.store.find("users", "cmUserId", str(f, "cmUserId"));
                if (u != null) out.add(userPage(call, u));
            }
            return call.page(out);
        });
        s.on("bookrack/getRackListByUser", call -> {
            JsonObject u = call.store.find("users", "cmUserId", call.str("cmUserId", ""));
            if (u == null) throw new StubServer.ApiError(404, "用户不存在");
            if ("1".equals(str(u, "isLockRack")) && (call.user() == null || id(call.user()) != id(u))) {
                throw new StubServer.ApiError(400, "TA的书架未公开");
            }
            List<JsonElement> out = new ArrayList<>();
            if (u.has("shelf")) {
                for (JsonElement id : u.getAsJsonArray("shelf")) {
                    JsonObject b = call.store.find("books", "bookId", id.getAsString());
                    if (b != null) out.add(b);
                }
            }
            return call.page(out);
        });
        s.on("book/getBookListByAuthorId", call -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject b : call.store.objects("books")) if (call.str("authorId", "").equals(str(b, "authorId"))) out.add(b);
            return call.page(out);
        });
        s.on("medal/getMedalList", call -> {
            int user = call.integer("cmUserId", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : call.store.objects("medals")) out.add(medal(call.store, m, user));
            return call.page(out);
        });

        // ---- book lists
        s.on("booklist/getBooklistListByParams", call -> {
            List<JsonObject> lists = new ArrayList<>();
            for (JsonObject l : call.store.objects("booklists")) {
                if (call.params.has("cmUserId") && !call.str("cmUserId", "").equals(str(l, "cmUserId"))) continue;
                lists.add(l);
            }
            // rankType 1 newest first, 2 most collected first
            if ("2".equals(call.str("rankType", "1"))) {
                lists.sort(Comparator.comparingInt((JsonObject l) -> intOf(l, "collectCount")).reversed());
            } else {
                lists.sort(Comparator.comparingInt((JsonObject l) -> intOf(l, "listId")).reversed());
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : lists) out.add(booklist(call, l));
            return call.page(out);
        });
        s.on("booklist/getMyBooklist", call -> {
            // isCollect 1: the lists the user collected; 0: the user's own; newest first. The shelf
            // asks for them without a log-in first: a guest has none.
            JsonObject me = call.user();
            boolean collected = "1".equals(call.str("isCollect", "0"));
            List<JsonObject> lists = new ArrayList<>();
            for (JsonObject l : call.store.objects("booklists")) {
                if (me == null) break;
                if (collected ? collected(call.store, id(me), str(l, "listId")) : l.get("cmUserId").getAsInt() == id(me)) lists.add(l);
            }
            lists.sort(Comparator.comparingInt((JsonObject l) -> intOf(l, "listId")).reversed());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : lists) out.add(booklist(call, l));
            return call.page(out);
        });
        s.on("booklist/getBooklistDetail", call -> {
            JsonObject l = call.store.find("booklists", "listId", call.str("listId", call.str("topId", "")));
            if (l == null) throw new StubServer.ApiError(404, "书单已删除");
            JsonObject o = booklist(call, l);
            o.add("replyList", comments(call, 3, str(l, "listId")));
            return o;
        });
        s.on("booklist/addBooklist", call -> {
            JsonObject me = call.requireUser();
            JsonObject l = new JsonObject();
            l.addProperty("listId", call.store.nextId());
            l.addProperty("cmUserId", id(me));
            l.addProperty("createTime", now());
            for (String k : new String[] {"collectCount", "thumbNum", "shareNum", "replyNum"}) l.addProperty(k, 0);
            fillBooklist(call, l);
            call.store.array("booklists").add(l);
            return null;
        });
        s.on("booklist/editBooklist", call -> {
            fillBooklist(call, ownBooklist(call));
            return null;
        });
        s.on("booklist/delBooklist", call -> {
            call.store.array("booklists").remove(ownBooklist(call));
            return null;
        });
        s.on("booklist/collect", call -> collect(call, true));
        s.on("booklist/cancelCollect", call -> collect(call, false));
        s.on("booklist/like", call -> likeBook(call, true));
        s.on("booklist/cancelLike", call -> likeBook(call, false));
    }

    // ---- posts

    private static void sortPosts(List<JsonObject> posts, String rankType) {
        // rankType 3 hot (likes and comments), otherwise newest first; pinned posts lead
        Comparator<JsonObject> byNew = Comparator.comparingInt((JsonObject p) -> intOf(p, "postId")).reversed();
        Comparator<JsonObject> byHot = Comparator.comparingInt((JsonObject p) -> intOf(p, "thumbNum") + intOf(p, "replyNum")).reversed();
        posts.sort(Comparator.comparing((JsonObject p) -> !"1".equals(str(p, "isTop")))
                .thenComparing("3".equals(rankType) ? byHot.thenComparing(byNew) : byNew));
    }

    private static List<JsonElement> blogs(StubServer.Call call, List<JsonObject> posts) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(blog(call, p));
        return out;
    }

    private static JsonObject blog(StubServer.Call call, JsonObject p) {
        JsonObject b = p.deepCopy();
        b.remove("tagIds");
        int author = p.get("cmUserId").getAsInt();
        author(call.store, b, author);
        JsonObject me = call.user();
        b.addProperty("isThumb", me != null && liked(call.store, id(me), "post", str(p, "postId")) ? "1" : "0");
        b.addProperty("attStatus", me != null && follows(call.store, id(me), author) ? "1" : "0");
        b.addProperty("levelCode", "1");
        JsonObject book = p.has("bookId") ? call.store.find("books", "bookId", str(p, "bookId")) : null;
        if (book != null) b.addProperty("bookName", str(book, "bookName"));
        b.add("tagList", tagList(call.store, p));
        b.add("urls", urls(p));
        return b;
    }

    /** The store's tags of a post's or a book's tagIds. */
    static JsonArray tagList(StubServer.Store store, JsonObject item) {
        JsonArray tags = new JsonArray();
        if (item.has("tagIds")) {
            for (JsonElement t : item.getAsJsonArray("tagIds")) {
                JsonObject tag = store.find("tags", "tagId", t.getAsString());
                if (tag != null) tags.add(tag);
            }
        }
        return tags;
    }

    private static JsonArray urls(JsonObject o) {
        if ("1".equals(str(o, "resourceType")) && !str(o, "resourceUrl").isEmpty()) {
            return JsonParser.parseString(str(o, "resourceUrl")).getAsJsonArray();
        }
        return new JsonArray();
    }

    private static boolean hasTag(JsonObject o, String tagId) {
        if (!o.has("tagIds")) return false;
        for (JsonElement t : o.getAsJsonArray("tagIds")) if (t.getAsString().equals(tagId)) return true;
        return false;
    }

    private static boolean muted(StubServer.Call call) {
        JsonObject me = call.user();
        if (me == null) return false;
        for (JsonElement m : call.store.array("mutedUsers")) if (m.getAsInt() == id(me)) return true;
        return false;
    }

    // ---- comments

    /** The comments on a post (replyType 1) or a book list (3), pinned first, each with its first replies. */
    private static JsonArray comments(StubServer.Call call, int replyType, String topId) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject r : call.store.objects("replies")) {
            if (topId.equals(str(r, "topId")) && r.get("replyType").getAsInt() == replyType && "2".equals(str(r, "levelCode"))) top.add(r);
        }
        // rankType 1 hot (most liked), otherwise newest first
        Comparator<JsonObject> order = "1".equals(call.str("rankType", "2"))
                ? Comparator.comparingInt((JsonObject r) -> intOf(r, "thumbNum")).reversed()
                : Comparator.comparingInt((JsonObject r) -> intOf(r, "replyId")).reversed();
        top.sort(Comparator.comparing((JsonObject r) -> !"1".equals(str(r, "isTop"))).thenComparing(order));
        JsonArray out = new JsonArray();
        for (JsonObject r : top) out.add(comment(call, r, true));
        return out;
    }

    private static List<JsonObject> replies(StubServer.Store store, String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.objects("replies")) {
            if ("3".equals(str(r, "levelCode")) && commentId.equals(str(r, "levelId"))) out.add(r);
        }
        return out;
    }

    private static JsonObject comment(StubServer.Call call, JsonObject r, boolean withReplies) {
        JsonObject c = r.deepCopy();
        int author = r.get("cmUserId").getAsInt();
        author(call.store, c, author);
        JsonObject me = call.user();
        c.addProperty("isThumb", me != null && liked(call.store, id(me), "reply", str(r, "replyId")) ? "1" : "0");
        JsonObject owner = r.get("replyType").getAsInt() == ON_POST ? call.store.find("posts", "postId", str(r, "topId"))
                : call.store.find("booklists", "listId", str(r, "topId"));
        c.addProperty("isPoster", owner != null && owner.get("cmUserId").getAsInt() == author ? "1" : "0");
        c.add("urls", urls(r));
        if (withReplies) {
            List<JsonObject> replies = replies(call.store, str(r, "replyId"));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) list.add(comment(call, replies.get(i), false));
            c.add("list", list);
            c.addProperty("replyNum", replies.size());
            c.addProperty("restNum", Math.max(0, replies.size() - 2));
        }
        return c;
    }

    /** Pins or unpins a comment; only the owner of the post or book list may. */
    private static Object pin(StubServer.Call call, boolean top) throws StubServer.ApiError {
        JsonObject me = call.requireUser();
        JsonObject r = call.store.find("replies", "replyId", call.str("replyId", ""));
        if (r == null) throw new StubServer.ApiError(404, "评论已删除");
        JsonObject owner = r.get("replyType").getAsInt() == ON_POST ? call.store.find("posts", "postId", str(r, "topId"))
                : call.store.find("booklists", "listId", str(r, "topId"));
        if (owner == null || owner.get("cmUserId").getAsInt() != id(me)) throw new StubServer.ApiError(403, "只有作者可以置顶");
        if (top) {
            for (JsonObject x : call.store.objects("replies")) {
                if (str(r, "topId").equals(str(x, "topId")) && r.get("replyType").equals(x.get("replyType"))) x.addProperty("isTop", "0");
            }
        }
        r.addProperty("isTop", top ? "1" : "0");
        return null;
    }

    // ---- circles and users

    /** Follower and post counts of a book circle or a topic, and whether the caller follows it. */
    private static void circleCounts(StubServer.Call call, JsonObject o, String circleId, boolean tag) {
        int fans = 0, posts = 0;
        for (JsonObject f : call.store.objects("circleFollows")) if (circleId.equals(str(f, "circleId"))) fans++;
        for (JsonObject p : call.store.objects("posts")) if (tag ? hasTag(p, circleId) : circleId.equals(str(p, "bookId"))) posts++;
        o.addProperty("fansNum", fans);
        o.addProperty("postNum", posts);
        JsonObject me = call.user();
        o.addProperty("attStatus", me != null && circleFollow(call.store, id(me), circleId) != null ? "2" : "1");
    }

    private static JsonObject circleFollow(StubServer.Store store, int user, String circleId) {
        for (JsonObject f : store.objects("circleFollows")) {
            if (f.get("cmUserId").getAsInt() == user && circleId.equals(str(f, "circleId"))) return f;
        }
        return null;
    }

    private static boolean follows(StubServer.Store store, int user, int target) {
        for (JsonObject f : store.objects("follows")) {
            if (f.get("cmUserId").getAsInt() == user && f.get("targetId").getAsInt() == target) return true;
        }
        return false;
    }

    private static boolean liked(StubServer.Store store, int user, String kind, String targetId) {
        for (JsonObject l : store.objects("likes")) {
            if (l.get("cmUserId").getAsInt() == user && kind.equals(str(l, "kind")) && targetId.equals(str(l, "targetId"))) return true;
        }
        return false;
    }

    private static void author(StubServer.Store store, JsonObject into, int cmUserId) {
        JsonObject u = store.find("users", "cmUserId", String.valueOf(cmUserId));
        into.addProperty("nickName", u == null ? "书友" + cmUserId : str(u, "nickName"));
        into.addProperty("userImgUrl", u == null ? "" : str(u, "imgUrl"));
        into.addProperty("frame", u == null ? "" : str(u, "frame"));
        into.addProperty("userRole", u == null ? "1" : str(u, "userRole").isEmpty() ? "1" : str(u, "userRole"));
    }

    private static String nickName(StubServer.Store store, int cmUserId) {
        JsonObject u = store.find("users", "cmUserId", String.valueOf(cmUserId));
        return u == null ? "书友" + cmUserId : str(u, "nickName");
    }

    private static JsonObject userPage(StubServer.Call call, JsonObject u) {
        JsonObject o = pick(u, "cmUserId", "nickName", "oid", "roleId");
        // Every field the profile reads, a user record's own or its plain default (no VIP, level 1).
        String[][] fields = {{"imgUrl", ""}, {"frame", ""}, {"notes", ""}, {"sex", "1"}, {"background", ""},
                {"readerLevelCode", "1"}, {"readerLevelName", "Lv1"}, {"vipLevelCode", "0"}, {"vipLevelName", ""}, {"isVip", "0"},
                {"isYearVip", "0"}, {"comboType", ""}, {"expireDate", ""}, {"userRole", "1"}, {"userStatus", "1"}, {"isLockRack", "0"}};
        for (String[] f : fields) o.addProperty(f[0], str(u, f[0]).isEmpty() ? f[1] : str(u, f[0]));
        int id = id(u);
        int att = 0, fans = 0;
        for (JsonObject f : call.store.objects("follows")) {
            if (f.get("cmUserId").getAsInt() == id) att++;
            if (f.get("targetId").getAsInt() == id) fans++;
        }
        o.addProperty("attNum", att);
        o.addProperty("fansNum", fans);
        JsonObject me = call.user();
        o.addProperty("loginUserId", me == null ? 0 : id(me));
        o.addProperty("isAtt", me != null && follows(call.store, id(me), id) ? "1" : "0");
        o.addProperty("isFans", me != null && follows(call.store, id, id(me)) ? "1" : "0");
        int medals = 0;
        String last = "";
        for (JsonObject m : call.store.objects("medals")) {
            if ("1".equals(str(medal(call.store, m, id), "isGet"))) {
                medals++;
                last = str(m, "imgUrl");
            }
        }
        o.addProperty("medalNum", medals);
        o.addProperty("lastMedal", last);
        return o;
    }

    /** A medal is earned once the user's count of what its rule counts reaches the rule's need. */
    private static JsonObject medal(StubServer.Store store, JsonObject m, int user) {
        int count = 0;
        String rule = str(m, "rule");
        if (rule.equals("posts")) {
            for (JsonObject p : store.objects("posts")) if (p.get("cmUserId").getAsInt() == user) count++;
        } else if (rule.equals("replies")) {
            for (JsonObject r : store.objects("replies")) if (r.get("cmUserId").getAsInt() == user) count++;
        } else if (rule.equals("booklists")) {
            for (JsonObject l : store.objects("booklists")) if (l.get("cmUserId").getAsInt() == user) count++;
        } else if (rule.equals("fans")) {
            for (JsonObject f : store.objects("follows")) if (f.get("targetId").getAsInt() == user) count++;
        }
        JsonObject o = pick(m, "medalId", "medalName", "imgUrl", "remark");
        boolean got = user != 0 && count >= intOf(m, "need");
        o.addProperty("isGet", got ? "1" : "0");
        o.addProperty("getTime", got ? now().substring(0, 10) : "");
        return o;
    }

    // ---- book lists

    private static JsonObject booklist(StubServer.Call call, JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("books");
        author(call.store, o, l.get("cmUserId").getAsInt());
        JsonObject me = call.user();
        o.addProperty("isCollect", me != null && collected(call.store, id(me), str(l, "listId")) ? "1" : "0");
        o.addProperty("isThumb", me != null && liked(call.store, id(me), "booklist", str(l, "listId")) ? "1" : "0");
        JsonArray books = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("books")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject book = call.store.find("books", "bookId", str(entry, "bookId"));
            if (book == null) continue;
            JsonObject b = book.deepCopy();
            b.addProperty("recomNotes", str(entry, "recomNotes"));
            int likes = 0;
            boolean mine = false;
            for (JsonObject x : call.store.objects("booklistBookLikes")) {
                if (str(l, "listId").equals(str(x, "listId")) && str(entry, "bookId").equals(str(x, "bookId"))) {
                    likes++;
                    mine |= me != null && x.get("cmUserId").getAsInt() == id(me);
                }
            }
            b.addProperty("likeCount", likes);
            b.addProperty("isLike", mine ? "1" : "0");
            books.add(b);
        }
        o.add("bookList", books);
        o.addProperty("bookCount", books.size());
        o.addProperty("imgUrl", books.size() > 0 ? str(books.get(0).getAsJsonObject(), "imgUrl") : "");
        o.addProperty("heats", intOf(l, "collectCount") + intOf(l, "thumbNum") + intOf(l, "replyNum"));
        return o;
    }

    private static boolean collected(StubServer.Store store, int user, String listId) {
        for (JsonObject c : store.objects("booklistCollects")) {
            if (c.get("cmUserId").getAsInt() == user && listId.equals(str(c, "listId"))) return true;
        }
        return false;
    }

    private static void fillBooklist(StubServer.Call call, JsonObject l) throws StubServer.ApiError {
        String name = call.str("listName", "").trim();
        if (name.isEmpty()) throw new StubServer.ApiError(400, "请输入书单名");
        JsonElement raw = call.params.get("bookList");
        JsonArray in = raw == null ? new JsonArray() : raw.isJsonArray() ? raw.getAsJsonArray() : JsonParser.parseString(raw.getAsString()).getAsJsonArray();
        if (in.size() == 0) throw new StubServer.ApiError(400, "请至少添加一本书");
        JsonArray books = new JsonArray();
        for (JsonElement e : in) {
            JsonObject b = new JsonObject();
            b.addProperty("bookId", str(e.getAsJsonObject(), "bookId"));
            b.addProperty("recomNotes", str(e.getAsJsonObject(), "recomNotes"));
            books.add(b);
        }
        l.addProperty("listName", name);
        l.addProperty("listNotes", call.str("listNotes", ""));
        l.add("books", books);
    }

    private static JsonObject ownBooklist(StubServer.Call call) throws StubServer.ApiError {
        JsonObject me = call.requireUser();
        JsonObject l = call.store.find("booklists", "listId", call.str("listId", ""));
        if (l == null) throw new StubServer.ApiError(404, "书单已删除");
        if (l.get("cmUserId").getAsInt() != id(me)) throw new StubServer.ApiError(403, "只能修改自己的书单");
        return l;
    }

    private static Object collect(StubServer.Call call, boolean collect) throws StubServer.ApiError {
        JsonObject me = call.requireUser();
        JsonObject l = call.store.find("booklists", "listId", call.str("listId", ""));
        if (l == null) throw new StubServer.ApiError(404, "书单已删除");
        JsonObject found = null;
        for (JsonObject c : call.store.objects("booklistCollects")) {
            if (c.get("cmUserId").getAsInt() == id(me) && str(l, "listId").equals(str(c, "listId"))) found = c;
        }
        if (collect && found == null) {
            JsonObject c = new JsonObject();
            c.addProperty("cmUserId", id(me));
            c.addProperty("listId", str(l, "listId"));
            call.store.array("booklistCollects").add(c);
            l.addProperty("collectCount", intOf(l, "collectCount") + 1);
        } else if (!collect && found != null) {
            call.store.array("booklistCollects").remove(found);
            l.addProperty("collectCount", Math.max(0, intOf(l, "collectCount") - 1));
        }
        return null;
    }

    private static Object likeBook(StubServer.Call call, boolean like) throws StubServer.ApiError {
        JsonObject me = call.requireUser();
        String listId = call.str("listId", ""), bookId = call.str("bookId", "");
        JsonObject found = null;
        for (JsonObject x : call.store.objects("booklistBookLikes")) {
            if (x.get("cmUserId").getAsInt() == id(me) && listId.equals(str(x, "listId")) && bookId.equals(str(x, "bookId"))) found = x;
        }
        if (like && found == null) {
            JsonObject x = new JsonObject();
            x.addProperty("cmUserId", id(me));
            x.addProperty("listId", listId);
            x.addProperty("bookId", bookId);
            call.store.array("booklistBookLikes").add(x);
        } else if (!like && found != null) {
            call.store.array("booklistBookLikes").remove(found);
        }
        return null;
    }

    // ---- small helpers

    private static int id(JsonObject user) {
        return user.get("cmUserId").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) ? (int) Double.parseDouble(str(o, key)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
