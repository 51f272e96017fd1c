/*
 * Shows a manga's chapter list and handles buying locked chapters. At setup it asks the presenter
 * for charge options, chapters, account data and the auto-subscribe state. The presenter answers
 * through the IView callbacks, which fill the lists and fields that the click handlers and
 * purchase dialogs read. Tapping an unlocked chapter opens the reader and closes this screen,
 * while a locked chapter opens a single-purchase dialog that can lead on to a batch dialog.
 * Payment orders arrive in onCreate and go either to WeChat or to Alipay, and the Alipay result
 * returns to the main thread through payHandler.
 */
package com.garrolin.appread.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.ui.adapter.MangaChapterAdapter;
import com.garrolin.appread.ui.contract.MangaChaptersContract;
import com.garrolin.appread.ui.dialog.BatchMangaDialog;
import com.garrolin.appread.ui.dialog.SingleMangaDialog;
import com.garrolin.appread.ui.presenter.MangaChaptersPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import dialog.DialogHelper;

import app.util2.ToastUtils;

/**
 * Other screens open this activity through this path, and the autowired fields below are filled
 * from the Intent by the matching injector.
 */
@Route(
   path = "/read/chapters_manga"
)
public class MangaChaptersActivity extends BasePresenterActivity<MangaChaptersPresenter> implements MangaChaptersContract.IView {
   /**
    * Tag on the message that startAlipay posts; handleMessage ignores every other value of what.
    */
   private static final int PAY_RESULT_WHAT = 1;
   @BindView(5819)
   BarView barView;
   @Autowired(
      name = "bookId"
   )
   String bookId;
   @Autowired(
      name = "bookName"
   )
   String bookName;
   @Autowired(
      name = "isScroll"
   )
   boolean isScroll;
   @Autowired(
      name = "current"
   )
   int current;
   @Autowired(
      name = "onShelf"
   )
   boolean onShelf;
   @Autowired(
      name = "isJap"
   )
   boolean isJap;
   @BindView(6522)
   MyRecyclerView rvList;

   @BindView(6593)
   StateView stateView;

   @BindView(6259)
   MyRefreshLayout mFreshView;

   private MangaChapterAdapter chapterAdapter;
   /**
    * Holds the chapters in server order, while reversedChapters holds the same items in reverse;
    * applyChapterOrder shows one of the two.
    */
   private List<Chapter> chapters;
   private List<Chapter> reversedChapters;
   /**
    * Stays null until onDiscount runs, and while it is null showSingleBuy requests it instead of
    * opening a dialog.
    */
   private UserAccount userAccount;
   private List<ChargeItem> chargeItems;
   private SingleMangaDialog singleDialog;
   private BatchMangaDialog batchDialog;
   private boolean autoSubscribe;
   private SimpleCallback popupCallback;
   /**
    * Set while a dialog shown with popupCallback is visible and cleared when it is dismissed, so
    * repeated showBatchBuy calls are ignored while a dialog is up.
    */
   private boolean batchInProgress = false;

   /**
    * Created while the activity is constructed on the main thread, so a result posted from the
    * Alipay worker thread is handled on the UI thread, where toasts and presenter calls run.
    */
   private Handler payHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         if (msg.what == PAY_RESULT_WHAT) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Alipay reports status "9000" for a successful payment
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
               ToastUtils.show("\u652f\u4ed8\u6210\u529f\uFF01");
               // A successful payment reloads the account data so that onDiscount refreshes
               // userAccount for the next purchase dialog.
               getPresenter().loadDiscount(bookId);
            } else {
               ToastUtils.show("\u652f\u4ed8\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5!");
            }
         }
      }
   };

   /**
    * Shows the chosen ordering, then scrolls to the row whose chapter id equals current. The
    * scroll is posted on barView with a 50 ms delay rather than run right after setList. Every
    * matching row schedules its own scroll, and with no match the list stays where setList leaves
    * it.
    */
   private void applyChapterOrder(boolean ascending) {
      if (ascending) {
         chapterAdapter.setList(chapters);
      } else {
         chapterAdapter.setList(reversedChapters);
      }
      for (int i = 0; i < chapterAdapter.getData().size(); i++) {
         if (chapterAdapter.getItem(i) != null && chapterAdapter.getItem(i).getChapterId() == current) {
            final int scrollIndex = i;
            barView.postDelayed(() -> scrollToPosition(scrollIndex), 50L);
         }
      }
   }

   /**
    * A locked chapter goes to the purchase flow, and an unlocked one opens the reader with the
    * extras MangaActivity's injector reads before this screen finishes. isLocal, fromWelcome and
    * detail are not passed, so the reader keeps its own defaults for the first two and sets
    * novelDetail to null.
    */
   private void onChapterItemClick(BaseQuickAdapter adapter, View view, int position) {
      Chapter chapter = chapterAdapter.getItem(position);
      if (chapter != null) {
         if (chapter.isLock()) {
            showSingleBuy(chapter);
         } else {
            ARouter.getInstance()
                  .build("/read/manga")
                  .withString("bookId", bookId)
                  .withSerializable("chapter", chapter)
                  .withString("bookName", bookName)
                  .withBoolean("onShelf", onShelf)
                  .withBoolean("isJap", isJap)
                  .navigation();
            finish();
         }
      }
   }

   private void onChapterChildClick(BaseQuickAdapter adapter, View view, int position) {
      int viewId = view.getId();
      if (viewId == R.id.iv_download) {
         Chapter chapter = chapterAdapter.getItem(position);
         getPresenter().loadChapterContent(chapter, bookId);
      }
   }

   /**
    * Flips the persisted sort flag, redraws the list in the new order and updates the right-hand
    * label, which is chosen from the same flag as in initListeners.
    */
   private void onOrderToggle(View view) {
      ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
      applyChapterOrder(ReadSettings.getInstance().isChapterSort());
      barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "\u5012\u5E8F" : "\u6B63\u5E8F");
   }

   /**
    * Runs on the worker thread started in onCreate, because payV2 blocks until the Alipay flow
    * ends, and the result map is passed to payHandler.
    */
   private void startAlipay(Payment payment) {
      PayTask alipay = new PayTask(this);
      Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
      Message msg = new Message();
      msg.what = PAY_RESULT_WHAT;
      msg.obj = result;
      payHandler.sendMessage(msg);
   }

   /**
    * Both prerequisites are loaded on demand: if the account or the charge list is missing, this
    * only starts the load and returns, so the user must tap the chapter again once the data has
    * arrived.
    */
   private void showSingleBuy(Chapter chapter) {
      if (userAccount == null) {
         getPresenter().loadDiscount(bookId);
         return;
      }
      if (chargeItems.isEmpty()) {
         getPresenter().loadChargeList();
         return;
      }
      singleDialog = new SingleMangaDialog(this, chapter, userAccount,
            autoSubscribe, false, new SingleMangaDialog.OnBatchClickListener() {
               @Override
               public void onBatch(Chapter chap) {
                  // The single dialog was shown with popupCallback, which set batchInProgress when
                  // it appeared, so the flag is cleared here or showBatchBuy would return at once.
                  batchInProgress = false;
                  showBatchBuy(chap);
               }

               @Override
               public void onSingle(Chapter chap, boolean autoSub) {
                  getPresenter().buySingle(bookId, String.valueOf(chap.getChapterId()), 1, chap);
                  // The server setting changes only when the dialog's choice differs from
                  // autoSubscribe; for example, autoSub true while autoSubscribe is false sends
                  // "1" and true.
                  if (autoSub && !autoSubscribe) {
                     getPresenter().setAutoSubscribe("1", bookId, "1", true);
                  } else if (!autoSub && autoSubscribe) {
                     getPresenter().setAutoSubscribe("1", bookId, "0", false);
                  }
               }
            });
      DialogHelper.show(this, false, singleDialog, popupCallback);
   }

   private void showBatchBuy(Chapter chapter) {
      // Returns when a dialog is already open, and popupCallback clears the flag on dismiss.
      if (batchInProgress) return;
      batchInProgress = true;
      batchDialog = new BatchMangaDialog(this, chapter, userAccount, chapters, bookId,
            chargeItems, true, new BatchMangaDialog.OnSubscribeListener() {
               @Override
               public void onBatch(Chapter chap, int count, String chapterIds) {
                  // Makes the same presenter call as a single purchase, but with the count chosen
                  // in the dialog instead of 1.
                  getPresenter().buySingle(bookId, String.valueOf(chap.getChapterId()), count, chap);
               }

               @Override
               public void onCharge(ChargeItem chargeItem, boolean isWx) {
                  getPresenter().createOrder(chargeItem.getGearId(), "2", bookId, isWx);
               }

               @Override
               public void onDownloadAll(String chapterIds, boolean autoBuy) {
                  getPresenter().downloadChapters(chapterIds, bookId, autoBuy);
               }
            });
      DialogHelper.show(this, false, batchDialog, popupCallback);
   }

   private void initImmersionBar() {
      ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .navigationBarColor(ThemeManager.getInstance().isNightMode()
                  ? R.color.read_color_tool_night
                  : R.color.read_color_tool_white)
            .init();
   }

   /**
    * The three lists are created before any data is requested, because onChapters and onChargeList
    * clear and refill them without null checks.
    */
   @Override
   protected void initListeners() {
      super.initListeners();
      barView.setTitle(bookName);
      barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "\u5012\u5E8F" : "\u6B63\u5E8F");
      chapters = new ArrayList<>();
      chargeItems = new ArrayList<>();
      reversedChapters = new ArrayList<>();
      getPresenter().loadChargeList();
      getPresenter().loadChapters("1", bookId);
      getPresenter().loadDiscount(bookId);
      getPresenter().checkAutoSubscribe(bookId);
   }

   @Override
   protected void initData() {
      super.initData();
      // Uses chapterAdapter, which initViews creates, so this depends on initViews having run
      // first.
      chapterAdapter.setOnItemClickListener((adapter, view, position) ->
            onChapterItemClick(adapter, view, position));
      chapterAdapter.setOnItemChildClickListener((adapter, view, position) ->
            onChapterChildClick(adapter, view, position));
      barView.setRightTextListener(view -> onOrderToggle(view));
      mFreshView.setOnRefreshListener(refreshLayout -> onRefreshChapters(refreshLayout));
   }

   @Override
   protected void initViews() {
      chapterAdapter = new MangaChapterAdapter(this, current, bookId);
      rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      rvList.setAdapter(chapterAdapter);
      // Child clicks are delivered only for ids registered here, which is why onChapterChildClick
      // checks only iv_download.
      chapterAdapter.addChildClickViewIds(R.id.iv_download);
      // Shared by both purchase dialogs, so batchInProgress is true whenever either one is
      // visible.
      popupCallback = new SimpleCallback() {
         @Override
         public void onDismiss(BasePopupView popupView) {
            batchInProgress = false;
         }

         @Override
         public void onShow(BasePopupView popupView) {
            batchInProgress = true;
         }
      };
   }

   @Override
   public void onChapters(ArrayList<Chapter> data) {
      // Stops the refresh spinner and rebuilds both orderings: for data [c1, c2, c3], chapters
      // becomes [c1, c2, c3] and reversedChapters becomes [c3, c2, c1], and then the saved sort
      // flag picks one of them.
      chapterAdapter.setList(new ArrayList<>());
      mFreshView.stopRefreshing();
      chapters.clear();
      reversedChapters.clear();
      chapters.addAll(data);
      reversedChapters.addAll(data);
      Collections.reverse(reversedChapters);
      applyChapterOrder(ReadSettings.getInstance().isChapterSort());
   }

   @Override
   public void onChaptersEmpty() {
   }

   @Override
   public void onChaptersError(Throwable e) {
      ToastUtils.show(e.getMessage());
   }

   @Override
   public void onChargeList(ArrayList<ChargeItem> data) {
      chargeItems.clear();
      // A null or empty response leaves the list empty, which makes the next showSingleBuy call
      // request the list again.
      if (data != null && !data.isEmpty()) {
         chargeItems.addAll(data);
      }
   }

   @Override
   public void onCreate(Payment data, boolean isWx) {
      if (isWx) {
         // WeChat orders carry JSON in orderInfo, and each named field is copied into the matching
         // field of a PayReq sent through the shared WeChat API.
         try {
            JSONObject json = new JSONObject(data.getOrderInfo());
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
         } catch (Exception e) {
         }
      } else {
         // Alipay runs off the main thread; startAlipay posts the result back.
         Runnable runnable = () -> startAlipay(data);
         new Thread(runnable).start();
      }
   }

   @Override
   public void onDiscount(UserAccount account) {
      userAccount = account;
      UserInfoManager.getInstance().setUserAccount(userAccount);
   }

   @Override
   public void onAutoSubscribe(boolean on) {
      autoSubscribe = on;
   }

   @Override
   public void onAutoSubscribeReset(boolean on) {
      autoSubscribe = on;
   }

   @Override
   public void onSubscribe(Chapter chapter, int chapters) {
      // Marks the bought chapter with "1" before handing it to the reader, which opens with the
      // same extras as a tap on an unlocked row.
      chapter.setIsBuy("1");
      ARouter.getInstance()
            .build("/read/manga")
            .withString("bookId", bookId)
            .withSerializable("chapter", chapter)
            .withString("bookName", bookName)
            .withBoolean("onShelf", onShelf)
            .withBoolean("isJap", isJap)
            .navigation();
      finish();
   }

   @Override
   public void onDownloadSucc() {
   }

   @Override
   public void showMessage(String msg) {
      ToastUtils.show(msg);
   }

   private void scrollToPosition(int position) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
      // Index 1 is mapped to 0, so a target in the second row scrolls to the very top, and an
      // offset of 0 puts the target row at the top edge.
      if (position == 1) {
         position = 0;
      }
      layoutManager.scrollToPositionWithOffset(position, 0);
   }

   private void onRefreshChapters(RefreshLayout refreshLayout) {
      // Reloads only the chapter list, and onChapters stops the refresh animation.
      getPresenter().loadChapters("1", bookId);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.read_activity_chapters_manga;
   }
}
