package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrolin.appread.server.ReadApi;
import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.request.LoginPhoneRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.read.model.NovelFansModel;
import app.state.UserManager2;
import app.read.model.PurchaseModel;
import app.read.model.ReadingModelImpl;
import crypto.CipherUtil;
import io.reactivex.rxjava3.core.Observable;
import stubserver.StubServer;

/**
 * The reading jobs through the read part's own models and the app's request plumbing, against the
 * stand-in backend (the screens come into these tests as they join the build).
 */
@RunWith(AppRunner.class)
public class ReadModelsTest {

    /** Subscribes as the presenters do and runs the main looper until the answer or the error comes. */
    private static <T> Object await(Observable<T> call) {
        Object[] out = new Object[1];
        call.subscribe(r -> out[0] = r, e -> out[0] = e);
        AppDriver.waitFor(() -> out[0] != null, 50);
        assertNotNull("no answer", out[0]);
        if (out[0] instanceof Throwable && !(out[0] instanceof ServerException && ((ServerException) out[0]).getResponseCode() == 102)) {
            throw new AssertionError("the call failed", (Throwable) out[0]);
        }
        return out[0];
    }


    /** Logs in by phone code through the app's own API calls; the code is read from the stand-in's store. */
    private static String login(String phone) {
        StubServer server = AppDriver.server();
        ServiceApi api = ServerManager.get().getRetrofit().create(ServiceApi.class);
        await(RxUtilsKtx.Companion.create(new PhoneCodeRequest(phone, "1"), api::getCode));
        String code = server.store.find("smsCodes", "phone", phone).get("code").getAsString();
        LoginResult result = (LoginResult) await(RxUtilsKtx.Companion.create(new LoginPhoneRequest(phone, code), api::loginPhone));
        UserManager2.getInstance().setToken(result.getUserInfo().getToken());
        return result.getUserInfo().getToken();
    }

    private static String text(Chapter chapter) {
        return CipherUtil.decrypt(chapter.getContent(), ServerConfig.get().getKey());
    }

    /** J10/J11: the chapter list (first chapters free) and a free chapter's text, decrypted. */
    @Test
    public void chapterListAndFreeChapterText() {
        AppDriver.server();
        ReadingModelImpl model = new ReadingModelImpl();
        List<Chapter> chapters = ((com.garrolin.libservice.server.entity.read.result.ChapterResult)
                await(model.getChapters("1", "1", "9999", "1001"))).getBookChapter().getChapterList();
        assertEquals(4, chapters.size());
        assertTrue(!chapters.get(0).isLock() && !chapters.get(1).isLock() && chapters.get(2).isLock());
        Chapter first = (Chapter) await(model.readContent("1001", "100101"));
        assertTrue(text(first).startsWith("夜里起了风"));
    }

    /** J15: a paid chapter without coins answers 102; with coins the test credits, it is bought and opens. */
    @Test
    public void buyingNeedsCoins() {
        StubServer server = AppDriver.server();
        String token = login("13800000151");
        ReadingModelImpl model = new ReadingModelImpl();
        Object refused = await(model.buySingle("2", "1", "1001", "100103", "1"));
        assertEquals(102, ((ServerException) refused).getResponseCode());
        Chapter preview = (Chapter) await(model.readContent("1001", "100103"));
        assertTrue(preview.isLock());

        server.store.userByToken(token).addProperty("currencyBalance", 20);
        assertTrue(!(await(model.buySingle("2", "1", "1001", "100103", "1")) instanceof Throwable));
        Chapter bought = (Chapter) await(model.readContent("1001", "100103"));
        assertTrue(!bought.isLock() && text(bought).contains("铜钥匙"));
        assertEquals(8, server.store.userByToken(token).get("currencyBalance").getAsInt());
    }

    /** J16: switching auto-buy on for a book lists it in the auto-subscribe list, off again clears it. */
    @Test
    public void autoSubscribeSwitch() {
        login("13800000161");
        PurchaseModel model = new PurchaseModel();
        await(model.setAuto("1", "1002", "1"));
        List<Purchase> list = ((com.garrolin.appread.server.entity.result.AutoPurchaseResult) await(model.getAuto(1))).getSwitchList();
        assertEquals(1, list.size());
        assertEquals("1", list.get(0).getIsOpen());
        await(model.setAuto("1", "1002", "0"));
        list = ((com.garrolin.appread.server.entity.result.AutoPurchaseResult) await(model.getAuto(1))).getSwitchList();
        assertTrue(list.isEmpty());
    }

    /** J22: a gift bought for a book (as the gift sheet buys it) puts the giver on the book's fan ranking. */
    @Test
    public void giftRanksTheGiver() {
        StubServer server = AppDriver.server();
        String token = login("13800000221");
        JsonObject user = server.store.userByToken(token);
        user.addProperty("currencyBalance", 100);
        ReadApi api = ServerManager.get().getRetrofit().create(ReadApi.class);
        await(RxUtilsKtx.Companion.create(new BuyRequest("4", "2", "2003", "1", "3"), api::buyChapters));
        assertEquals(70, user.get("currencyBalance").getAsInt());
        List<UserFans> fans = ((com.garrolin.appread.server.entity.result.NovelFansResult)
                await(new NovelFansModel().getRank("2003", 1, 1))).getFansRankList();
        assertEquals(user.get("nickName").getAsString(), fans.get(0).getNickName());
        assertEquals(30, fans.get(0).getFansValue());
    }
}
