/*
 * Shows a book's chapters grouped by volume, lets the user flip between ascending and descending
 * order, scrolls to the chapter last read, and sends each tap either to the reader or to a
 * purchase dialog. afterViews shows a loading indicator, reads the last-read chapter id from the
 * history database and binds the adapter to lisAll. onResume asks the presenter for the chapter
 * list, and the reply arrives in ChapterListByBookIdReturn. That method dedupes and sorts volumes,
 * then SortList builds the ascending groups and ReverseOrderList the descending ones. lisAll is
 * then filled from the ascending groups, and the sort button later swaps its contents in place. A
 * successful single-chapter purchase opens the reader on the clicked chapter.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ChapterList2Adapter;
import com.garrolin.rb.iview.ChapterListIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.ChapterListPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbReadHistory;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.BookMenuVolumeItemBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.VolumeBean;
import com.garrolin.rb.ui.pop.BuyChapter2Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

@Route(path = "/home/chapterlist")
public class ChapterListActivity extends BaseMvpActivity<ChapterListPresenter> implements ChapterListIView {


    /*
     * 章节列表
     * */

    @BindView(R.id.aChapterList_Txt_Tittle)
    TextView aChapterList_Txt_Tittle; //书名
    @BindView(R.id.aChapterList_Txt_Sort)
    TextView aChapterList_Txt_Sort; //正反序
    @BindView(R.id.afChapterList_recycleView)
    RecyclerView afChapterList_recycleView;
    ChapterList2Adapter adapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged sees the new contents.
     */
    List<BookMenuVolumeItemBean> lisAll;

    String bookId;
    String copyright;
    String isRack;
    String coverImg;

    String BookName; //书名
    /**
     * Zero means no usable reading history, so no scroll is attempted.
     */
    long ChapterNowIDs; //阅读章节的id

    ChapterListByBookIdBean chapterListByBookIdBeans;
    List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> listChapter;
    List<VolumeBean> lisVolume;
    List<VolumeBean> lisVolumes; //章节卷的集合
    List<BookMenuItemInfo> listChapters;
    List<BookMenuItemInfo> listChapterss;
    /**
     * Volumes ascending by volume sort number, chapters ascending by sortNum inside each; built by
     * SortList.
     */
    List<BookMenuVolumeItemBean> listAllDown;
    /**
     * Volumes and chapters both descending; built by ReverseOrderList.
     */
    List<BookMenuVolumeItemBean> listAllUp;
    ProgressLoading progressBar;
    BuyChapter2Dialog buyChapter2Dialog; //购买的pop

    /**
     * Volume index and chapter index within that volume to scroll to; the Down pair is computed
     * against the ascending list.
     */
    int scrollTo_PositionFather;
    int scrollTo_PositionChild;
    int scrollTo_PositionDownFather;
    int scrollTo_PositionDownChild;
    long clickChapterId; //点击章节的id
    String bookTittle; //书名
    String author; //作者
    String clickChapterName; //点击的章节名字
    String clickChapterPrice; //点击的章节价钱


    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_list;
    }

    @Override
    public void afterViews() {
        // The presenter's view is set explicitly so its replies reach ChapterListByBookIdReturn on
        // this activity.
        mPresenter = new ChapterListPresenter(this);
        mPresenter.mView = this;
        progressBar = ProgressLoading.create(this);
        // A failure to show the loading indicator is ignored so the list still loads.
        try {
            if (null != progressBar) {
                progressBar.showLoading();
            }
        } catch (Exception e) {

        }
        // initData must run first: the adapter is built with lisAll and ChapterNowIDs, which
        // initData creates and sets.
        initData();
        initAdapter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != progressBar) {
            progressBar.hide();
            progressBar = null;
        }
    }

    private void initData() {
        lisAll = new ArrayList<>();
        listAllDown = new ArrayList<>();
        listAllUp = new ArrayList<>();
        lisVolumes = new ArrayList<>();
        lisVolume = new ArrayList<>();
        listChapters = new ArrayList<>();
        listChapterss = new ArrayList<>();
        listChapter = new ArrayList<>();

        //阅读历史数据库查询阅读章节的id
        try {
            // Integer.valueOf throws on a null or non-numeric bookId, and the catch then treats
            // the book as never read.
            TbReadHistory his = AppDatabase.getInstance().ReadHistoryDao().getEntity(Integer.valueOf(bookId));

            if (his != null && his.chapterId > 0) {
                ChapterNowIDs = his.chapterId;
            } else {
                ChapterNowIDs = 0;
            }
        } catch (Exception e) {
            ChapterNowIDs = 0;

        }

    }

    //章节列表适配器
    public void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        afChapterList_recycleView.setLayoutManager(mLayoutManager);

        // ChapterNowIDs is handed to the adapter only once here, so later changes to the field do
        // not reach it.
        adapter = new ChapterList2Adapter(R.layout.item_chapterlist_father_layout, lisAll, this, this, ChapterNowIDs);
        adapter.setRecyclerview(afChapterList_recycleView);
        afChapterList_recycleView.setAdapter(adapter);
    }

    @Override
    public void ChapterListByBookIdReturn(ChapterListByBookIdBean chapterListByBookIdBean) {
        chapterListByBookIdBeans = chapterListByBookIdBean;
        // Every list is cleared first because onResume requests the data again each time the
        // activity returns to the foreground.
        lisAll.clear();
        listAllDown.clear();
        listAllUp.clear();
        listChapters.clear();
        listChapterss.clear();

        BookName = chapterListByBookIdBean.getData().getBookChapter().getBookName();
        bookTittle = chapterListByBookIdBean.getData().getBookChapter().getBookName();
        author = chapterListByBookIdBean.getData().getBookChapter().getAuthorName();


        listChapter.clear();
        lisVolume.clear();
        lisVolumes.clear();
        // listChapter is a working copy of the response's chapters; SortList later sorts both it
        // and the response list.
        listChapter.addAll(chapterListByBookIdBean.getData().getBookChapter().getChapterList());

        // One VolumeBean per chapter, so a volume with three chapters yields three equal entries
        // before deduplication.
        for (int i = 0; i < listChapter.size(); i++) {
            VolumeBean volumeBean = new VolumeBean();
            volumeBean.setVolumeId(listChapter.get(i).getVolumeId());
            volumeBean.setVolumeShortNum(listChapter.get(i).getVolumeSortNum());
            lisVolume.add(volumeBean);
        }


        //去重
        HashSet<VolumeBean> h = new HashSet<VolumeBean>(lisVolume);
        // The HashSet removes duplicates using VolumeBean's equals and hashCode, but it loses
        // order, which the sort below restores.
        lisVolume.clear();
        lisVolume.addAll(h);

        //卷排序
        Comparator comparator = new Comparator<VolumeBean>() {


            @Override
            public int compare(VolumeBean o1, VolumeBean o2) {
                if (o1.getVolumeShortNum() > o2.getVolumeShortNum()) {
                    return 1;
                } else if (o1.getVolumeShortNum() < o2.getVolumeShortNum()) {
                    return -1;
                }
                return 0;
            }
        };
        // Ascending by volume sort number, e.g. numbers 2, 1, 3 become 1, 2, 3.
        Collections.sort(lisVolume, comparator);
        // A separate copy is needed because ReverseOrderList re-sorts lisVolumes in descending
        // order, while SortList still reads lisVolume in ascending order.
        lisVolumes.addAll(lisVolume);

        //章节正序排列
        listAllDown.clear();
        listAllUp.clear();
        // SortList must run before ReverseOrderList, which reads chapters by index from both
        // listChapter and the response list and relies on SortList having sorted them the same
        // way.
        SortList(chapterListByBookIdBean);

        //章节倒序排列
        ReverseOrderList(chapterListByBookIdBean);

        //开始给总的集合添加进去数据
        if (listAllDown != null) {
            lisAll.clear();
        }
        // The list always starts in ascending order, matching the sort label that onResume sets.
        lisAll.addAll(listAllDown);

        aChapterList_Txt_Tittle.setText(BookName);
        // The adapter reads lisAll directly, so this refresh is what makes the new groups visible.
        adapter.notifyDataSetChanged();


        //跳转到阅读过的章节的样式
        if (ChapterNowIDs == 0) {  //没阅读过的章节
            // With nothing to scroll to, the loading indicator is hidden after the same 550 ms
            // delay that the scroll path uses.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (null != progressBar) {
                        progressBar.hideLoading();
                    }
                }
            }, 550);
        } else {
            //一开始是正序
            for (int i = 0; i < lisAll.size(); i++) {
                for (int j = 0; j < lisAll.get(i).getListChapter().size(); j++) {
                    // Compares each chapter id with the history id; the last match wins. If the
                    // chapter is absent, the positions keep their previous values, which are 0 on
                    // first load.
                    if (lisAll.get(i).getListChapter().get(j).id == ChapterNowIDs) {
                        scrollTo_PositionDownFather = i;
                        scrollTo_PositionDownChild = j;
                    }
                }
            }


            scrollTo_PositionFather = scrollTo_PositionDownFather;
            scrollTo_PositionChild = scrollTo_PositionDownChild;
            // Scrolls within the ascending list, which is what lisAll holds at this point.
            scroll(scrollTo_PositionFather, scrollTo_PositionChild);

        }
    }

    //章节倒序排列
    public void ReverseOrderList(ChapterListByBookIdBean chapterListByBookIdBean) {
        // Builds the groups only when listAllUp is empty; ChapterListByBookIdReturn clears it
        // beforehand, so each response rebuilds it.
        if (listAllUp.size() == 0) {
            //卷倒序
            Comparator comparator2 = new Comparator<VolumeBean>() {
                @Override
                public int compare(VolumeBean o1, VolumeBean o2) {
                    if (o1.getVolumeShortNum() > o2.getVolumeShortNum()) {
                        return -1;
                    } else if (o1.getVolumeShortNum() < o2.getVolumeShortNum()) {
                        return 1;
                    }
                    return 0;
                }

            };
            // Descending by volume sort number, e.g. volumes numbered 1 and 2 come out as 2, 1.
            Collections.sort(lisVolumes, comparator2);

            for (int i = 0; i < lisVolumes.size(); i++) {
                // One scratch list is reused for every volume, so it is cleared per volume and
                // copied before it is stored.
                listChapterss.clear();
                BookMenuVolumeItemBean infos = new BookMenuVolumeItemBean();
                for (int j = 0; j < listChapter.size(); j++) {
                    // Index j must point to the same chapter in listChapter and in the response
                    // list; SortList guarantees this by sorting both with the same stable
                    // comparator from the same starting order.
                    if (lisVolumes.get(i).getVolumeId() == listChapter.get(j).getVolumeId()) {
                        // The volume name is overwritten by each matching chapter's title, so it
                        // ends as the title of that volume's last chapter.
                        infos.setVolumeName(listChapter.get(j).getTitle());

                        BookMenuItemInfo info = new BookMenuItemInfo();
                        info.id = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getChapterId();
                        info.name = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getChapterName();
                        info.sortNum = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getSortNum();
                        info.isFee = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getIsFee();
                        info.price = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getPrice();
                        info.isBuy = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getIsBuy();
                        info.volumeId = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getVolumeId();
                        info.title = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getTitle();
                        info.volumeSortNum = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getVolumeSortNum();
                        info.copyright = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getCopyright();
                        listChapterss.add(info);
                    }
                }
                Comparator comparator3 = new Comparator<BookMenuItemInfo>() {
                    @Override
                    public int compare(BookMenuItemInfo o1, BookMenuItemInfo o2) {
                        if (o1.sortNum > o2.sortNum) {
                            return -1;
                        } else if (o1.sortNum < o2.sortNum) {
                            return 1;
                        }
                        return 0;
                    }

                };
                // Chapters inside a volume are sorted by descending sortNum, e.g. volume 1 with
                // chapters 1 and 2 plus volume 2 with chapter 3 gives [vol 2: 3], [vol 1: 2, 1].
                Collections.sort(listChapterss, comparator3);
                List<BookMenuItemInfo> listChapterss2 = new ArrayList<>();
                // Without this copy every volume would hold the same scratch list and show only
                // the last volume's chapters.
                listChapterss2.addAll(listChapterss);
                infos.setListChapter(listChapterss2);
                listAllUp.add(infos);
            }
        }

    }


    //章节正序排列
    public void SortList(ChapterListByBookIdBean chapterListByBookIdBean) {
        //章节排序
        Comparator comparator1 = new Comparator<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>() {

            @Override
            public int compare(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean o1, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() < o2.getSortNum()) {
                    return -1;
                }
                return 0;
            }
        };
        // Both lists are sorted so that index j refers to the same chapter in each, and the info
        // fields below are read from the response list at that index.
        Collections.sort(listChapter, comparator1);
        Collections.sort(chapterListByBookIdBean.getData().getBookChapter().getChapterList(), comparator1);

        for (int i = 0; i < lisVolume.size(); i++) {
            listChapters.clear();
            BookMenuVolumeItemBean infos = new BookMenuVolumeItemBean();
            for (int j = 0; j < listChapter.size(); j++) {
                // listChapter is already sorted by sortNum, so each volume's chapters are
                // collected in ascending order.
                if (lisVolume.get(i).getVolumeId() == listChapter.get(j).getVolumeId()) {
                    infos.setVolumeName(listChapter.get(j).getTitle());

                    BookMenuItemInfo info = new BookMenuItemInfo();
                    info.id = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getChapterId();
                    info.name = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getChapterName();
                    info.sortNum = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getSortNum();
                    info.isFee = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getIsFee();
                    info.price = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getPrice();
                    info.isBuy = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getIsBuy();
                    info.volumeId = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getVolumeId();
                    info.title = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getTitle();
                    info.volumeSortNum = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getVolumeSortNum();
                    info.copyright = chapterListByBookIdBean.getData().getBookChapter().getChapterList().get(j).getCopyright();
                    listChapters.add(info);
                }
            }
            // Copied because listChapters is cleared and refilled for the next volume.
            List<BookMenuItemInfo> listChapter2 = new ArrayList<>();
            listChapter2.addAll(listChapters);
            infos.setListChapter(listChapter2);
            listAllDown.add(infos);
        }
    }


    private void scroll(final int parentPos, final int childPos) {

        // First brings the volume's row into view; the exact chapter offset can only be measured
        // once that row has been laid out.
        afChapterList_recycleView.scrollToPosition(parentPos);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int index = 0;
                // The distance is the volume header height plus the chapter's Y offset inside the
                // volume, e.g. a 120 px header and a 300 px offset scroll by 420 px.
                int top = adapter.getTitleHeight();
                index = (int) adapter.getChildY(parentPos, childPos); //章节在卷内的偏移
                int moveDis = top + index;

                // The view may already be gone when the delayed task runs, and a negative distance
                // is skipped rather than scrolling upward.
                if (afChapterList_recycleView != null && moveDis >= 0) {
                    afChapterList_recycleView.scrollBy(0, moveDis);
                }

            }
        }, 500);

        // Runs 50 ms after the scroll so the list has settled before the loading indicator is
        // hidden; onDestroy nulls progressBar so this does nothing after the activity is
        // destroyed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (null != progressBar) {
                    progressBar.hideLoading();
                }
            }
        }, 550);


    }


    //==========================================点击事件==========================================

    //返回
    @OnClick(R.id.aChapterList_Img_Back)
    public void aChapterList_Img_Back() {
        finish();
    }

    //正反序
    @OnClick(R.id.aChapterList_Txt_Sort)
    public void aChapterList_Txt_Sort() {
        lisAll.clear();
        // The label names the order a tap will switch to: "倒序" shows the descending groups and
        // relabels to "正序", anything else goes back to ascending.
        if (aChapterList_Txt_Sort.getText().equals("倒序")) {
            lisAll.addAll(listAllUp);
            Log.e("listAllUp", listAllUp.size() + "...");
            aChapterList_Txt_Sort.setText("正序");
            adapter.notifyDataSetChanged();

        } else {
            lisAll.addAll(listAllDown);
            aChapterList_Txt_Sort.setText("倒序");
            adapter.notifyDataSetChanged();
        }
    }


    //购买的dialog
    public void CreatBuyPop() {
        // Any open purchase dialog is dismissed first, so at most one is shown.
        if (buyChapter2Dialog != null) {
            buyChapter2Dialog.dismiss();
            buyChapter2Dialog = null;
        }

        // The dialog is built from clickChapterId, clickChapterName and clickChapterPrice, so
        // clickItem must set them before calling this method.
        buyChapter2Dialog = new BuyChapter2Dialog(ChapterListActivity.this, "101",
                Integer.valueOf(bookId), clickChapterId, clickChapterName, clickChapterPrice);
        buyChapter2Dialog.show(getSupportFragmentManager(), "pro");
    }

    //点击免费章节或者已购买的章节
    public void clickItem(final int parentPos, final int childPos) {

        // Positions outside lisAll or outside the volume's chapter list are ignored.
        if (parentPos < lisAll.size() && childPos < lisAll.get(parentPos).getListChapter().size()) {
            // A chapter opens directly when isBuy is "1" or its price parses to zero; e.g. a price
            // of 0 skips the dialog even when isBuy is "0".
            if (lisAll.get(parentPos).getListChapter().get(childPos).isBuy.equals("1") || Double.valueOf(lisAll.get(parentPos).getListChapter().get(childPos).price) == 0) {
                //已购买的章节
                clickChapterId = lisAll.get(parentPos).getListChapter().get(childPos).id;
                goReadBook();
            } else {
                //未购买
                clickChapterId = lisAll.get(parentPos).getListChapter().get(childPos).id;
                clickChapterName = lisAll.get(parentPos).getListChapter().get(childPos).name;
                clickChapterPrice = String.valueOf(lisAll.get(parentPos).getListChapter().get(childPos).price);
                //购买弹出dialog
                CreatBuyPop();
            }
        }
    }


    //购买一个章节
    public void buyOneChapter(String userId, String token, int chapterId, Long ChapterNumber, int payType, IBuyNoMoneyListener iBuyNoMoneyListener) {
        UtilityBusiness.buyChapter(userId, token, chapterId,
                ChapterNumber, payType, new IBuyOneChapterListener() {
                    @Override
                    public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {
                        // Only code "200" counts as success: the caller's listener is told, and
                        // the reader opens at clickChapterId.
                        if (rbSuccessBean.getCode().equals("200")) {
                            iBuyNoMoneyListener.onBuyNoMoneySuccess();

                            ToastUtil.ToastMsg(ChapterListActivity.this, "购买成功");
                            goReadBook();
                        } else {
                            ToastUtil.ToastMsg(ChapterListActivity.this, rbSuccessBean.getMsg());
                            iBuyNoMoneyListener.onBuyNoMoneyFail();
                        }
                    }

                    @Override
                    public void onBuyOneChapterFail() {
                        ToastUtil.ToastMsg(ChapterListActivity.this, "购买失败");
                    }
                });

    }

    public void switchBuy(String userId, String switchId, String booktitle) {
        UtilityBusiness.SwitchAddOrCancelSwitch(userId, String.valueOf(switchId), booktitle,
                new ISwitchAddOrCancelSwitchListener() {
                    @Override
                    public void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean successBean) {

                    }

                    @Override
                    public void onSwitchAddOrCancelSwitchrFail() {

                    }

                });

    }

    //去阅读书籍
    public void goReadBook() {

        try {
            BookBaseInfo mBookInfo = new BookBaseInfo();
            mBookInfo.bookId = Integer.valueOf(bookId);
            mBookInfo.title = bookTittle;
            mBookInfo.author = author;
            mBookInfo.coverImg = coverImg;
            mBookInfo.readChapterName = "";
            mBookInfo.copyright = copyright;
            // isRack "0" passes false to toRead and any other value passes true; a null isRack
            // throws and ends in the catch below.
            if (isRack.equals("0")) {
                UtilityBusiness.toRead(this, mBookInfo, Long.valueOf(clickChapterId), false, "目录页");
            } else {
                UtilityBusiness.toRead(this, mBookInfo, Long.valueOf(clickChapterId), true, "目录页");
            }

        } catch (Exception e) {
            // Parse failures of bookId or clickChapterId and a null isRack all end here, so the
            // reader does not open.
            UtilityException.catchException(e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Resets the label to match the ascending list that the coming response will build.
        aChapterList_Txt_Sort.setText("倒序");
        // The reply arrives asynchronously in ChapterListByBookIdReturn, which rebuilds every list
        // and scrolls to the last-read chapter on each resume.
        mPresenter.ChapterListByBookId(String.valueOf(bookId), String.valueOf(1), String.valueOf(1), String.valueOf(999999));
    }
}
