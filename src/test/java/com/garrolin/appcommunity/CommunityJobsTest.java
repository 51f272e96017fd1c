package com.garrolin.appcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.appcommunity.ui.contract.CollectionRepoContract;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.appcommunity.ui.contract.NewCollectionContract;
import com.garrolin.appcommunity.ui.contract.PublishContract;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.appcommunity.ui.presenter.BlogDetailPresenter;
import com.garrolin.appcommunity.ui.presenter.CirclePresenter;
import com.garrolin.appcommunity.ui.presenter.CollectionPresenter;
import com.garrolin.appcommunity.ui.presenter.CommunityChildPresenter;
import com.garrolin.appcommunity.ui.presenter.CommunityFansPresenter;
import com.garrolin.appcommunity.ui.presenter.CommunityPresenter;
import com.garrolin.appcommunity.ui.presenter.HomePagePresenter;
import com.garrolin.appcommunity.ui.presenter.MedalPresenter;
import com.garrolin.appcommunity.ui.presenter.NewCollectionPresenter;
import com.garrolin.appcommunity.ui.presenter.PublishPresenter;
import com.garrolin.appcommunity.ui.presenter.TagDetailPresenter;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;
import com.garrolin.libservice.ui.presenter.PhoneCodePresenter;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.state.UserManager2;
import stubserver.StubServer;

/**
 * The community jobs J26-J33 through the program's own presenters and models, over the app's
 * network stack, against the stand-in backend (the screens wait for their libservice widgets).
 */
@RunWith(AppRunner.class)
public class CommunityJobsTest {

    private StubServer server;
    /** Each view callback by name, with its arguments. */
    private final Map<String, Object[]> calls = new HashMap<>();

    @Before
    public void start() {
        server = AppDriver.server();
        // the shared books and topics the community pages refer to
        if (server.store.find("books", "bookId", "1001") == null) {
            server.store.array("books").add(JsonParser.parseString("{\"bookId\":1001,\"bookName\":\"星河旅人\",\"authorId\":901,\"bookType\":\"1\",\"tagIds\":[\"1\"]}"));
            server.store.array("tags").add(JsonParser.parseString("{\"tagId\":\"1\",\"tagName\":\"星际\",\"color\":\"#5A8DEE\"}"));
        }
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? 0 : "view";
            calls.put(m.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    private <P extends RxPresenter<?, ?>> P presenter(P presenter) {
        presenter.onCreate();
        return presenter;
    }

    private Object[] await(String callback) {
        calls.remove(callback);
        assertTrue("no " + callback + " (calls: " + calls.keySet() + ")", AppDriver.waitFor(() -> calls.containsKey(callback), 20));
        return calls.get(callback);
    }

    /** Logs in by phone code through the app's own log-in presenter; each job has its own reader. */
    private int me(String phone) {
        PhoneCodePresenter login = presenter(new PhoneCodePresenter(view(PhoneCodeContract.IView.class)));
        login.requestPhoneCode(phone);
        await("onCode");
        login.loginByPhone(phone, server.store.find("smsCodes", "phone", phone).get("code").getAsString());
        await("onLogin");
        return server.store.userByToken(UserManager2.getInstance().getToken()).get("cmUserId").getAsInt();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void j26_feedListsChannelsAndTheirPosts() {
        presenter(new CommunityPresenter(view(CommunityContract.IView.class))).loadChannels();
        ArrayList<CommunityChannel> channels = (ArrayList<CommunityChannel>) await("onChannelResult")[0];
        assertEquals("书单", channels.get(3).getChannelName());

        presenter(new CommunityChildPresenter(view(CommunityChildContract.IView.class))).loadBlogs(channels.get(0).getChannelId(), 1, "0");
        ArrayList<Blog> posts = (ArrayList<Blog>) await("onBlogResult")[0];
        assertEquals(server.store.objects("posts").size(), posts.size());
        // the channel's default sort is hot: the most liked and commented post leads
        assertEquals(5001, posts.get(0).getPostId());
    }

    @Test
    public void j27_commentOnAPostCountsOnItsDetail() {
        me("13800000105");
        BlogDetailPresenter detail = presenter(new BlogDetailPresenter(view(BlogDetailContract.IView.class)));
        detail.loadBlogDetail(5003, 1, false, false, null, null);
        int before = ((BlogDetail) await("onBlogDetail")[0]).getReplyNum();
        detail.comment2("1", 5003, "有人推荐吗", null, 0);
        await("onAddComment");
        detail.loadBlogDetail(5003, 1, false, false, null, null);
        assertEquals(before + 1, ((BlogDetail) await("onBlogDetail")[0]).getReplyNum());
    }

    @Test
    public void j28_publishAPostUnderATopic() {
        int user = me("13800000106");
        List<TagItem> tags = Arrays.asList(new TagItem("1", "星际", "2"));
        presenter(new PublishPresenter(view(PublishContract.IView.class))).publish2(new PublishBuilder("新帖子", null, tags));
        assertFalse((Boolean) await("onPublishSucc")[0]);
        JsonObject post = server.store.objects("posts").stream().filter(p -> p.get("cmUserId").getAsInt() == user).findFirst().orElse(null);
        assertNotNull(post);
        assertEquals("1", post.getAsJsonArray("tagIds").get(0).getAsString());
    }

    @Test
    public void j29_followABookCircle() {
        me("13800000107");
        CirclePresenter circle = presenter(new CirclePresenter(view(CircleContract.IView.class)));
        circle.loadCircle("1001", false);
        CircleDetail detail = (CircleDetail) await("onResult")[0];
        assertFalse(detail.isFollowed());
        circle.followCircle("1001");
        await("onFollowSucc");
        circle.loadCircle("1001", false);
        assertTrue(((CircleDetail) await("onResult")[0]).isFollowed());
    }

    @Test
    public void j30_tagPageFollowFlips() {
        me("13800000108");
        TagDetailPresenter tag = presenter(new TagDetailPresenter(view(TagDetailContract.IView.class)));
        tag.loadTagDetail("1");
        TagDetail detail = (TagDetail) await("onTagResult")[0];
        tag.followTag("1");
        await("onFollowSucc");
        tag.loadTagDetail("1");
        assertEquals(detail.getFansNum() + 1, ((TagDetail) await("onTagResult")[0]).getFansNum());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void j31_newBookListShowsInTheRepo() {
        me("13800000109");
        NovelFrame book = new NovelFrame(1001, "星河旅人", "");
        book.setRecomNotes("好看");
        presenter(new NewCollectionPresenter(view(NewCollectionContract.IView.class))).addCollection2("我的书单", "简介", new ArrayList<>(Arrays.asList(book)));
        await("onAddSucc");
        presenter(new CollectionPresenter(view(CollectionRepoContract.IView.class))).loadCollections(1, 1);
        ArrayList<CollectionList> lists = (ArrayList<CollectionList>) await("onResult")[0];
        assertEquals("我的书单", lists.get(0).getListName());
        assertEquals("好看", lists.get(0).getBookList().get(0).getRecomNotes());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void j32_followAUserMakesAFan() {
        int user = me("13800000112");
        HomePagePresenter page = presenter(new HomePagePresenter(view(HomePageContract.IView.class)));
        page.followUser("10001");
        await("onFollowSucc");
        page.loadPage("10001", false);
        assertTrue(((UserPage) await("onUserPage")[0]).isFollow());
        presenter(new CommunityFansPresenter(view(CommunityFansContract.IView.class))).loadFans(1, 10001);
        ArrayList<UserPage> fans = (ArrayList<UserPage>) await("onResult")[0];
        assertTrue(fans.stream().anyMatch(f -> f.getCmUserId() == user));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void j33_firstPostEarnsItsMedal() {
        int user = me("13800000113");
        Function<Integer, Boolean> firstMedal = id -> {
            presenter(new MedalPresenter(view(MedalContract.IView.class))).loadMedals(String.valueOf(id));
            return ((ArrayList<MedalInfo>) await("onMedals")[0]).get(0).isGot();
        };
        assertFalse(firstMedal.apply(user));
        presenter(new PublishPresenter(view(PublishContract.IView.class))).publish2(new PublishBuilder("第一帖", null, null));
        await("onPublishSucc");
        assertTrue(firstMedal.apply(user));
    }
}
