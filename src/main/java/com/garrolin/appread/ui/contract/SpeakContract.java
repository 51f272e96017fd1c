/*
 * Declares the contract between a listening screen and its data source. IView lists the callbacks
 * that receive novel details, the account, listen units, chapters, charge items, payment orders,
 * and subscription and download outcomes. IModel exposes each server operation as an RxJava
 * Observable. Both interfaces use entity types from the app module and from the shared service
 * module.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SpeakContract {

    /**
     * Every callback returns void, so results are pushed into the view rather than returned.
     * Failures arrive either through onCreateError or as text through showMessage.
     */
    interface IView extends IBaseView {

        void onNovel(NovelDetail detail);

        void onAccount(UserAccount account);

        void onListenUnits(String id, List<ListenUnit> units);

        void onChapters(List<Chapter> chapters, boolean isSpeak);

        void onChargeList(List<ChargeItem> list);

        /**
         * Order creation reports success and failure on separate callbacks: onCreate gets the
         * Payment with the isSubscribe flag, and onCreateError gets only a message.
         */
        void onCreate(Payment item, boolean isSubscribe);

        void onCreateError(String message);

        void onSubscribe(Chapter list, int position, boolean isSubscribe);

        void onDownload();

        void showMessage(String message);
    }

    /**
     * Every argument is a String, including page numbers and sizes, so callers convert numbers to
     * text before calling.
     */
    interface IModel extends IBaseModel {

        Observable<NovelResult> getBookDetail(String bookId);

        /**
         * 获取听书接口
         */
        Observable<Chapter> readContent(String bookId, String chapterId);

        /**
         * 获取所有章节接口
         */
        Observable<ChapterResult> getChapters(String bookId, String order, String pageNo, String pageSize);

        /**
         * 充值列表接口
         */
        Observable<ChargeResult> getChargeList();

        /**
         * 生成充值订单接口
         */
        Observable<PaymentResult> createOrder(String productId, String payType, String couponId, String bookId);

        /**
         * Takes a chapter range bounded by startId and endId, together with a payment type and a
         * coupon id.
         */
        Observable<CodeResult> buyChapters(String bookId, String startId, String endId, String payType, String couponId);

        Observable<DiscountResult> getDiscount(String bookId);

        Observable<DownloadResult> download(String bookId, String bookType);
    }
}
