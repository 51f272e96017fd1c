/*
 * Robolectric tests that drive the community screens through the real UI against a StubServer,
 * checking both what the screens show and what the server's store received. Each test starts from
 * start, which agrees to the terms, opens home and closes up to three pop-ups. logIn and
 * logInOnMeTab return the community user id read from the store, which the assertions match
 * against stored records. Helpers find views by their visible text and climb to the enclosing list
 * row, so most checks go by what a user sees. Tests that add posts, lists or channels to the store
 * remove or restore them, so the seeded data stays the same for the others.
 */
package com.garrolin.appcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.garrolin.appcommunity.ui.activity.MedalActivity;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;

/**
 * The community jobs from the app's start: the launcher, consent and activation, the log-in by phone
 * code, then each screen opened by its route as the app opens it, and the clicks a user makes.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityScreensTest {

    /**
     * Assigned in start before each test; home is the screen reached from the launcher, which the
     * tab helpers click on.
     */
    private StubServer server;
    private Application app;
    private Activity home;

    /**
     * The launcher WelcomeActivity: consent and activation, on to the home screen; its pop-ups (the
     * update offer, the pop-up ad) closed as a user closes them.
     */
    @Before
    public void start() {
        server = AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        home = AppDriver.next();
        AppDriver.settle(100);
        // The loop runs at most three rounds, so a pop-up that never closes cannot stall setup. It
        // stops once the top view is home's own decor view, so with an update offer and an ad it
        // runs twice.
        for (int i = 0; i < 3 && AppDriver.top(home) != home.getWindow().getDecorView(); i++) {
            View popup = AppDriver.top(home);
            // A pop-up with a "取消" text is closed by that text, and otherwise by its iv_close
            // view.
            View close = AppDriver.find(popup, "取消") != null ? AppDriver.find(popup, "取消") : popup.findViewById(com.garrolin.libservice.R.id.iv_close);
            // When the pop-up has neither, back is pressed on the latest dialog.
            if (close != null) AppDriver.click(close);
            else org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
            AppDriver.settle(50);
        }
    }

    /** Logs in by phone code through the app's log-in screens; answers the user's community id. */
    private int logIn(String phone) {
        // The phone log-in yields a token; the store's user for that token gives cmUserId, the id
        // that stored records carry and that the tests match them by.
        return server.store.userByToken(AppDriver.loginByPhone(phone)).get("cmUserId").getAsInt();
    }

    /** Logs in, then shows the me tab, where a user logs in: it loads the user's id, which tells the user's own comments. */
    private int logInOnMeTab(String phone) {
        int id = logIn(phone);
        AppDriver.tab(home, com.garrolin.apphome.R.id.ll_mine);
        // A pop-up with "我知道了" is expected on top after the tab switch and is closed before the
        // test goes on.
        AppDriver.click(AppDriver.find(AppDriver.top(home), "我知道了"));
        return id;
    }

    /**
     * Opens a screen by its route, as the app's own navigation does; while the community route table
     * is out of the build, by the screen's intent with the same extras.
     */
    private Activity open(String path, Class<? extends Activity> screen, Bundle extras) {
        // The extras ride on the postcard, so both paths below start the screen with the same
        // bundle.
        Postcard card = ARouter.getInstance().build(path).with(extras);
        try {
            // completion throws when the path is not in the loaded route table; the catch then
            // starts the screen by its class.
            LogisticsCenter.completion(card);
        } catch (RuntimeException noRoute) {
            System.out.println(path + ": no route in this build, started by its intent");
            Activity activity = AppDriver.launch(screen, new Intent(app, screen).putExtras(extras));
            AppDriver.settle(100);
            return activity;
        }
        card.navigation();
        // As in start, next gives the screen the navigation opened.
        Activity activity = AppDriver.next();
        AppDriver.settle(100);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        // The texts under the top view, which is a pop-up when one is shown and otherwise the
        // activity's own view.
        return AppDriver.texts(AppDriver.top(activity));
    }

    /** The home screen's community tab, as a user taps it. */
    private Activity communityTab() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_community));
        AppDriver.settle(100);
        return home;
    }

    /** The first list under a view. */
    private static RecyclerView list(View root) {
        // Searches depth-first in child order, so the first RecyclerView in layout order is
        // returned, or null when there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The row of a list that shows the words, the list scrolled to it as a user scrolls; null when no row does. */
    private static View rowWith(RecyclerView list, String words) {
        // Every position is scrolled to in turn, since rows off screen have no view holder, and
        // the words are searched for in that row only.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A final copy of i, which the lambda below needs.
            int position = i;
            list.scrollToPosition(position);
            // Waits until the scrolled row is bound, so the view holder read next is expected to
            // exist.
            AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 50);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (AppDriver.find(row, words) != null) return row;
        }
        return null;
    }

    /** The community tab lists the channels and the default channel's posts, the most liked first; a like counts. */
    @Test
    public void feed() {
        Activity home = communityTab();
        // The log-in comes after the tab is open; the texts below are read from the tab as it then
        // stands.
        logIn("13800000206");
        List<String> feed = texts(home);
        AppDriver.screen("community-feed", AppDriver.top(home));
        assertTrue(feed.toString(), feed.containsAll(List.of("推荐", "关注", "书单")));
        // Index order stands for list order: the post with more likes must come before the other
        // one.
        assertTrue(feed.indexOf("星河旅人的结局太好哭了，有人一起聊聊吗？") < feed.indexOf("求推荐轻松搞笑的小说"));

        View post = row(AppDriver.find(AppDriver.top(home), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        TextView likes = post.findViewById(R.id.tv_like);
        // The count is read before the click and compared after, so it must be a plain number:
        // "12" must become "13".
        String before = likes.getText().toString();
        AppDriver.click(post.findViewById(R.id.rl_like));
        // Waiting for any change, then checking for a rise of exactly one, also catches a like
        // counted twice.
        AppDriver.waitFor(() -> !likes.getText().toString().equals(before), 50);
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
    }

    /** A server with two channels: the tab lists them and the local 书单 channel. */
    @Test
    public void twoChannels() {
        // Removing index 2 leaves the first two seeded channels, so the check shows the three
        // names do not need a third server channel.
        com.google.gson.JsonElement third = server.store.array("postChannels").remove(2);
        try {
            List<String> feed = texts(communityTab());
            assertTrue(feed.toString(), feed.containsAll(List.of("推荐", "关注", "书单")));
        } finally {
            // The channel is put back even when the check fails, though at the end of the array
            // rather than at index 2.
            server.store.array("postChannels").add(third);
        }
    }

    /**
     * A post opens with its comment threads; a comment written in the input is posted under it;
     * another user's comment's menu offers a report, whose reason is sent; my own comments, one with a
     * reply under it, are deleted through their menus and leave the page, the count dropping.
     */
    @Test
    public void postDetailAndComment() {
        // me is matched against the stored reply and report below.
        int me = logInOnMeTab("13800000207");
        Activity detail = AppDriver.tap(row(AppDriver.find(AppDriver.top(communityTab()), "星河旅人的结局太好哭了，有人一起聊聊吗？")));
        // "评论（2）" uses full-width brackets; the post starts with two comments, the number the
        // later counts build on.
        assertTrue(AppDriver.waitFor(() -> texts(detail).contains("评论（2）"), 50));
        // Scrolling down 1500 px brings the comment rows into the list so their texts can be read.
        list(detail.getWindow().getDecorView()).scrollBy(0, 1500);
        AppDriver.settle(50);
        assertTrue(texts(detail).toString(), texts(detail).contains("同感"));
        AppDriver.click(detail.findViewById(R.id.tv_comment));
        AppDriver.settle(50);
        View input = AppDriver.top(detail);
        ((EditText) input.findViewById(com.garrolin.libservice.R.id.etComment)).setText("结局我也很喜欢");
        AppDriver.screen("community-post-comment", input);
        AppDriver.click(input.findViewById(com.garrolin.libservice.R.id.tv_send));
        // Checked in the store, not on screen: the reply must carry my id, the text and topId
        // "5001", compared as a string.
        assertTrue(AppDriver.waitFor(() -> server.store.objects("replies").stream().anyMatch(r ->
                r.get("cmUserId").getAsInt() == me && r.get("replyContent").getAsString().equals("结局我也很喜欢")
                        && r.get("topId").getAsString().equals("5001")), 50));

        AppDriver.click(row(AppDriver.find(AppDriver.top(detail), "同感")).findViewById(R.id.iv_option));
        AppDriver.settle(50);
        List<String> menu = texts(detail);
        AppDriver.screen("community-comment-menu", AppDriver.top(detail));
        // Both halves matter: a menu with both entries would not show that ownership decides the
        // choices.
        assertTrue(menu.toString(), menu.contains("举报") && !menu.contains("删除"));
        AppDriver.click(AppDriver.find(AppDriver.top(detail), "举报"));
        AppDriver.settle(50);
        View report = AppDriver.top(detail);
        // tv_1 picks the first reason before tv_report sends it; the store check needs only my id
        // on a report.
        AppDriver.click(report.findViewById(com.garrolin.libservice.R.id.tv_1));
        AppDriver.click(report.findViewById(com.garrolin.libservice.R.id.tv_report));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("reports").stream().anyMatch(r -> r.get("cmUserId").getAsInt() == me), 50));

        // my comment gets a reply, then a second comment comes; each is deleted by its ⋯ → 删除, the reply with its comment
        list(detail.getWindow().getDecorView()).scrollBy(0, -3000);
        AppDriver.settle(50);
        // The scroll above brings my comment back into view. Writing on a comment's row replies to
        // it, while writing on tv_comment adds a new comment, as the next line does.
        AppDriver.write(detail, row(AppDriver.find(AppDriver.top(detail), "结局我也很喜欢")), "我自己再补一句");
        AppDriver.write(detail, detail.findViewById(R.id.tv_comment), "第二条评论");
        // Five: two seeded comments, mine, its reply and the second comment, so the count includes
        // replies.
        assertTrue(AppDriver.waitFor(() -> texts(detail).contains("评论（5）"), 50));
        // Each pair is a comment and the count after deleting it: 5 − 1 = 4 for the lone second
        // comment, then 4 − 2 = 2 for my comment with its reply.
        for (String[] mine : new String[][] {{"第二条评论", "评论（4）"}, {"结局我也很喜欢", "评论（2）"}}) {
            AppDriver.click(row(AppDriver.find(AppDriver.top(detail), mine[0])).findViewById(R.id.iv_option));
            AppDriver.settle(50);
            AppDriver.screen("community-own-comment-menu", AppDriver.top(detail));
            AppDriver.click(AppDriver.find(AppDriver.top(detail), "删除"));
            assertTrue(AppDriver.waitFor(() -> texts(detail).contains(mine[1]), 50));
            assertTrue(texts(detail).toString(), !texts(detail).contains(mine[0]));
        }
        AppDriver.screen("community-comments-deleted", AppDriver.top(detail));
        // The seeded "我也哭了" stays, while the reply went with its comment.
        assertTrue(texts(detail).toString(), texts(detail).contains("我也哭了") && !texts(detail).contains("我自己再补一句"));
    }

    /** The tab's add button, then "post": the text published goes into the feed's store. */
    @Test
    public void publish() {
        Activity home = communityTab();
        int me = logIn("13800000208");
        // The add button opens a chooser over home, and its tv_post opens the publish screen.
        AppDriver.click(home.findViewById(R.id.iv_add));
        AppDriver.settle(50);
        Activity publish = AppDriver.tap(AppDriver.top(home).findViewById(R.id.tv_post));
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天读完了星河旅人");
        AppDriver.screen("community-publish", AppDriver.top(publish));
        // tv_right is what sends the post; the store check below proves it arrived.
        AppDriver.click(publish.findViewById(com.garrolin.libservice.R.id.tv_right));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("posts").stream()
                .anyMatch(p -> p.get("cmUserId").getAsInt() == me && p.get("postContent").getAsString().equals("今天读完了星河旅人")), 50));
        // the post goes, so that the other tests see the seeded feed whatever their order
        server.store.array("posts").asList().removeIf(p -> p.getAsJsonObject().get("cmUserId").getAsInt() == me);
    }

    /** A post's book tag opens its circle with the book's posts; following it lists the circle among the user's. */
    @Test
    public void bookCircle() {
        Activity home = communityTab();
        int me = logIn("13800000209");
        View post = row(AppDriver.find(AppDriver.top(home), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        // The tag shows the title in 《》; the circle page shows the bare title checked below.
        Activity circle = AppDriver.tap(AppDriver.find(post, "《星河旅人》"));
        AppDriver.screen("community-circle", AppDriver.top(circle));
        assertTrue(texts(circle).contains("星河旅人"));
        assertTrue(texts(circle).toString(), texts(circle).contains("星河旅人的结局太好哭了，有人一起聊聊吗？"));
        AppDriver.click(circle.findViewById(R.id.follow_button));
        // circleId is compared as the string "1001" together with my id, so only this user's
        // follow counts.
        assertTrue(AppDriver.waitFor(() -> server.store.objects("circleFollows").stream()
                .anyMatch(f -> f.get("cmUserId").getAsInt() == me && f.get("circleId").getAsString().equals("1001")), 50));
    }

    /** A follow tapped without a log-in opens the log-in; the circle stays shown as not followed. */
    @Test
    public void followLoggedOut() {
        View post = row(AppDriver.find(AppDriver.top(communityTab()), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        Activity circle = AppDriver.tap(AppDriver.find(post, "《星河旅人》"));
        // The screen the tap opens is not used; only the circle's state is checked.
        AppDriver.tap(circle.findViewById(R.id.follow_button));
        AppDriver.settle(50);
        // contains compares whole texts, so "关注" does not match "已关注"; the two checks together
        // tell "not followed" from "followed".
        assertTrue(texts(circle).toString(), texts(circle).contains("关注") && !texts(circle).contains("已关注"));
    }

    /** A post's topic tag opens the tag page: the topic, its counts, its works and posts tabs, the posts listed. */
    @Test
    public void tagPage() {
        Activity home = communityTab();
        View post = row(AppDriver.find(AppDriver.top(home), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        // The tag text has a space on each side, as the post draws it; the tag page shows "#星际"
        // without them.
        Activity tag = AppDriver.tap(AppDriver.find(post, " #星际 "));
        AppDriver.screen("community-tag", AppDriver.top(tag));
        List<String> texts = texts(tag);
        assertTrue(texts.toString(), texts.contains("#星际") && texts.contains("作品") && texts.contains("动态"));
        // the works and posts counted from the store: two books and one post carry the topic
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("作品：2") && t.endsWith("帖子：1")));
        AppDriver.click(AppDriver.find(AppDriver.top(tag), "动态"));
        AppDriver.settle(100);
        AppDriver.screen("community-tag-posts", AppDriver.top(tag));
        assertTrue(texts(tag).toString(), texts(tag).contains("星河旅人的结局太好哭了，有人一起聊聊吗？"));
    }

    /** The shelf tab's 书单 page, as a user opens it. */
    private View shelfBookLists() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        // The "书单" entry is found by its text inside the shelf tab; the top view returned is where
        // callers look for lists.
        AppDriver.click(AppDriver.find(AppDriver.top(home), "书单"));
        AppDriver.settle(100);
        return AppDriver.top(home);
    }

    /**
     * The tab's add button, then "book list": a list named, a book searched and added, published;
     * the shelf's 书单 page lists it among the user's own.
     */
    @Test
    public void newBookList() {
        Activity home = communityTab();
        int me = logIn("13800000211");
        AppDriver.click(home.findViewById(R.id.iv_add));
        AppDriver.settle(50);
        // tv_collection in the same chooser opens the new-list screen.
        Activity list = AppDriver.tap(AppDriver.top(home).findViewById(R.id.tv_collection));
        ((EditText) list.findViewById(R.id.et_title)).setText("周末读物");
        Activity books = AppDriver.tap(list.findViewById(R.id.rl_add));
        ((EditText) books.findViewById(R.id.et_search)).setText("星河");
        // No search button is clicked; results are expected after the text change alone.
        AppDriver.settle(100);
        AppDriver.click(row(AppDriver.find(AppDriver.top(books), "星河旅人")));
        AppDriver.settle(50);
        // After a result row is clicked, the list screen must show the chosen book.
        assertTrue(texts(list).contains("星河旅人"));
        AppDriver.screen("community-new-book-list", AppDriver.top(list));
        AppDriver.click(list.findViewById(com.garrolin.libservice.R.id.tv_right));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("booklists").stream()
                .anyMatch(l -> l.get("cmUserId").getAsInt() == me && l.get("listName").getAsString().equals("周末读物")), 50));
        AppDriver.settle(50);
        List<String> shelf = AppDriver.texts(shelfBookLists());
        AppDriver.screen("shelf-my-book-lists", AppDriver.top(home));
        // "星际冒险入门" is a seeded list; it must be absent, so the page shows only my lists.
        assertTrue(shelf.toString(), shelf.contains("周末读物") && !shelf.contains("星际冒险入门"));
        // the list goes, so that the other tests see the seeded lists whatever their order
        server.store.array("booklists").asList().removeIf(l -> l.getAsJsonObject().get("cmUserId").getAsInt() == me);
    }

    /**
     * The shelf's 书单 page, its collected lists empty, leads to the list centre; a list opened
     * there and collected is then among the collected ones.
     */
    @Test
    public void collectFromListCentre() {
        // A fresh user, so the collected tab starts empty and shows its empty-state text.
        logIn("13800000213");
        View page = shelfBookLists();
        AppDriver.click(AppDriver.find(page, "我收藏的"));
        AppDriver.settle(100);
        assertTrue(texts(home).toString(), texts(home).contains("阁下的收藏空空如也啊"));
        Activity centre = AppDriver.tap(AppDriver.find(AppDriver.top(home), "查看热门书单"));
        AppDriver.screen("community-list-centre", AppDriver.top(centre));
        Activity detail = AppDriver.tap(row(AppDriver.find(AppDriver.top(centre), "星际冒险入门")));
        // tv_like collects the list here, and the collected count must then read 3.
        AppDriver.click(detail.findViewById(R.id.tv_like));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(AppDriver.top(detail), "已收藏·3") != null, 50));
        // Home is still under the opened screens, so its collected tab is clicked again to read it
        // once more.
        AppDriver.click(AppDriver.find(AppDriver.top(home), "我收藏的"));
        AppDriver.settle(100);
        AppDriver.screen("shelf-collected-book-lists", AppDriver.top(home));
        assertTrue(texts(home).toString(), texts(home).contains("星际冒险入门"));
    }

    /**
     * The community's 书单 channel lists the lists; a tap opens one's page with its title and books.
     * Two comments written there, one replied to, each deleted by its writer through its menu, leave the
     * page with their replies, and the count above the comments drops, also when the list opens again.
     */
    @Test
    public void listPageFromChannel() {
        // Logged in through the me tab, so the list page offers 删除 on my comments.
        logInOnMeTab("13800000214");
        communityTab();
        AppDriver.click(AppDriver.find(AppDriver.top(home), "书单"));
        AppDriver.settle(100);
        Activity detail = AppDriver.tap(row(AppDriver.find(AppDriver.top(home), "星际冒险入门")));
        AppDriver.screen("community-book-list", AppDriver.top(detail));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("星际冒险入门", "星河旅人")));
        RecyclerView comments = list(detail.getWindow().getDecorView());
        // The reply is written on the row of "第二条评论", the other two through tv_comment.
        for (String words : List.of("第一条评论", "第二条评论", "回复第二条")) {
            AppDriver.write(detail, words.startsWith("回复") ? rowWith(comments, "第二条评论") : detail.findViewById(R.id.tv_comment), words);
            // rowWith walks the whole list each time, so a new comment is found wherever it lands.
            assertTrue(words, AppDriver.waitFor(() -> rowWith(comments, words) != null, 50));
        }
        // Three: the two comments and the reply, so this heading counts replies too.
        assertTrue(rowWith(comments, "评论（3）") != null);
        // Deleting "第二条评论" also removes its reply, which is checked below.
        for (String words : List.of("第一条评论", "第二条评论")) {
            AppDriver.click(rowWith(comments, words).findViewById(R.id.iv_option));
            AppDriver.settle(50);
            AppDriver.screen("community-book-list-comment-menu", AppDriver.top(detail));
            AppDriver.click(AppDriver.find(AppDriver.top(detail), "删除"));
            AppDriver.settle(50);
        }
        AppDriver.screen("community-book-list-comments-deleted", AppDriver.top(detail));
        for (String words : List.of("第一条评论", "第二条评论", "回复第二条")) assertTrue(words, rowWith(comments, words) == null);
        assertTrue(rowWith(comments, "评论") != null);
        // Opening the list again checks the zero count on a fresh page, not only on the page that
        // was edited.
        detail.onBackPressed();
        Activity again = AppDriver.tap(row(AppDriver.find(AppDriver.top(home), "星际冒险入门")));
        assertTrue(texts(again).toString(), texts(again).contains("评论（0）"));
    }

    /**
     * A post's author opens the profile with its tabs, the posts tab listing the author's posts;
     * following the author makes the user one of the author's fans, and the author one of the user's follows.
     */
    @Test
    public void profileFollowAndFans() {
        Activity home = communityTab();
        int me = logIn("13800000212");
        View post = row(AppDriver.find(AppDriver.top(home), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        // The author's name in the post row opens the profile.
        Activity profile = AppDriver.tap(post.findViewById(R.id.tv_name));
        assertTrue(texts(profile).contains("书友10001"));
        assertTrue(texts(profile).toString(), texts(profile).containsAll(List.of("书架", "帖子", "书单")));
        AppDriver.click(AppDriver.find(AppDriver.top(profile), "帖子"));
        AppDriver.settle(100);
        assertTrue(texts(profile).toString(), texts(profile).containsAll(List.of("求推荐轻松搞笑的小说", "晒一下最近的书架")));
        AppDriver.click(profile.findViewById(R.id.view_follow));
        // Not asserted: the wait only lets the follow reach the store before the fans list opens.
        AppDriver.waitFor(() -> server.store.objects("follows").stream().anyMatch(f -> f.get("cmUserId").getAsInt() == me), 50);
        AppDriver.screen("community-profile", AppDriver.top(profile));
        Activity fans = AppDriver.tap(profile.findViewById(R.id.ll_fans));
        // My nickname comes from the store by my id, because the fans list shows names.
        String myName = server.store.find("users", "cmUserId", String.valueOf(me)).get("nickName").getAsString();
        assertTrue(AppDriver.waitFor(() -> texts(fans).contains(myName), 50));
        AppDriver.screen("community-fans", AppDriver.top(fans));
        // My row in the fans list opens my profile, whose follows must list the author.
        Activity mine = AppDriver.tap(row(AppDriver.find(AppDriver.top(fans), myName)));
        Activity follows = AppDriver.tap(mine.findViewById(R.id.ll_follow));
        assertTrue(AppDriver.waitFor(() -> texts(follows).contains("书友10001"), 50));
        AppDriver.screen("community-follows", AppDriver.top(follows));
    }

    /**
     * My medal wall (the me tab's entry passes the user's id) shows the first-post medal unearned;
     * an author's wall, from the author's profile, shows it earned, and a tap opens it.
     */
    @Test
    public void medalWall() {
        Bundle mine = new Bundle();
        // The id is read as a string and parsed, so this test needs a numeric user id.
        mine.putInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getCmUserId()));
        // Opened by route, as from the me tab, or by intent through open's fallback.
        Activity wall = open("/community/user/medal", MedalActivity.class, mine);
        AppDriver.screen("community-medals", AppDriver.top(wall));
        List<String> texts = texts(wall);
        assertTrue(texts.toString(), texts.contains("我的勋章") && texts.contains("初来乍到"));
        // The state text is expected right after the medal name in the text list, so it is read by
        // index.
        assertEquals("未获得", texts.get(texts.indexOf("初来乍到") + 1));

        View post = row(AppDriver.find(AppDriver.top(communityTab()), "星河旅人的结局太好哭了，有人一起聊聊吗？"));
        Activity profile = AppDriver.tap(post.findViewById(R.id.tv_name));
        Activity theirs = AppDriver.tap(profile.findViewById(R.id.ll_medal));
        assertTrue(texts(theirs).contains("TA的勋章"));
        RecyclerView list = theirs.findViewById(R.id.rv_list);
        // Position 0 is the first medal, the one the dialog checks below describe.
        AppDriver.click(list.getLayoutManager().findViewByPosition(0));
        AppDriver.settle(50);
        List<String> dialog = texts(theirs);
        AppDriver.screen("community-medal-dialog", AppDriver.top(theirs));
        // endsWith("获得") alone would also match "未获得", so that text is excluded to require the
        // earned state.
        assertTrue(dialog.toString(), dialog.contains("发布第一篇帖子") && dialog.stream().anyMatch(t -> t.endsWith("获得") && !t.equals("未获得")));
    }
}
