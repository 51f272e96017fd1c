/*
 * Splits a chapter's text into screen-sized pages and draws them into bitmaps that PageView
 * supplies. Chapter text comes from the subclass through openChapterReader. parseChapter measures
 * it with the text paints against contentWidth and remainHeight, which onSizeChanged or relayout
 * set first. The resulting TxtPage lists are kept for the current, previous and next chapter, so
 * page turns across a chapter edge can reuse a cached layout while chapterIndex, currentPage and
 * lastPage move. Drawing paints the header, footer, battery and clock on the background bitmap,
 * and the title, lines, illustrations and author-word block on the page bitmap. It then records
 * paragraph rectangles and segment tap areas, notifies the listeners, and saves the reading
 * position.
 */
package com.garrolin.appread.component.reading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageParaRect;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.ParaRect;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;
import app.text.StringUtils;
import util.DateFormatUtils;
import app.util2.ScreenUtils2;
import app.util2.ToastUtils;

/**
 * 小说阅读器页面加载器
 */
public abstract class PageLoader {
    protected static final String TAG = "PageLoader";
    // 当前章节列表
    protected List<Chapter> chapters = new ArrayList<>();
    /**
     * Set by updateChapterList once the full chapter list replaces the single starting chapter.
     * While it is false, canTurnPage refuses any turn from a chapter's last page. Also while it is
     * false, the header prints no chapter name when the page is not ready.
     */
    protected boolean isCategoryMode;
    // 当前章节数
    protected int chapterIndex;
    // 上一章节
    private int lastChapterIndex;
    // 阅读页面
    private final PageView pageView;
    // 上下文
    private final Context context;
    // 书名
    protected String bookName;
    // 书籍id
    protected String bookId;
    // 是否自动阅读
    protected boolean autoRead;
    // 书籍详情信息
    protected NovelDetail bookDetail;
    // 是否打开过章节
    private boolean firstChapterLoaded;
    // 页面状态
    public static final int STATE_LOADING = 1; // 加载
    public static final int STATE_READY = 2; // 可阅读
    public static final int STATE_ERROR = 3; // 章节错误
    public static final int STATE_EMPTY = 4; // 章节为空
    /**
     * canTurnPage refuses every page turn while pageState holds this value, the same as for
     * STATE_ERROR.
     */
    public static final int STATE_FINISHED = 5; // 已完成
    // 当前页面状态
    protected int pageState = STATE_LOADING;

    // 页眉字体大小
    private static final int HEADER_TEXT_SIZE_DP = 12;

    // 页面宽度
    private int viewWidth;
    // 页面高度
    private int viewHeight;
    // 段落评论块状态外边距
    private int segmentOffset = SizeUtils.dp2px(23);
    /**
     * Pixel size of the digits inside a segment badge; together with numberBaseline it centers the
     * count vertically in the circle.
     */
    private int numberTextSize = SizeUtils.sp2px(9);
    /**
     * Pixel size of author-word text; parseChapter divides free height by this size plus a small
     * gap to estimate how many author lines fit.
     */
    private int labelTextSize = SizeUtils.sp2px(15);
    // 状态栏高度
    private int statusBarHeight;
    // 刘海高度
    private int notchHeight;
    // 页眉字体大小
    private int headerTextSize;
    // 内容字体大小
    private int textSize;
    // 标题字体大小
    private int lineHeight;
    // 行间距
    private int lineSpacing;
    // 标题行间距
    private int titleLineSpacing;
    // 段间距
    private int paraSpacing;
    // 标题段间距
    private int titleParaSpacing;
    // 页眉颜色
    private int timeColor;
    // 内容字体颜色
    private int textColor;
    /**
     * Resolved from R.color.white on every applyPageStyle call and used only as the digit color of
     * segment badges.
     */
    private int whiteColor;
    // 背景颜色
    private int bgColor;
    // 选中文字颜色
    private int selectColor;
    // 段落评论自带颜色
    private int segmentLineColor;
    /**
     * Fill of a segment badge whose count is 99 or less.
     */
    private int segmentBgColor;
    /**
     * Fill of a segment badge whose count is over 99, which is shown as the text 99+.
     */
    private int segmentMaxBgColor;
    // 页脚高度
    private int footerHeight;
    // 左边间距
    private int marginLeft;
    // 阅读页面信息
    private TxtPage currentPage, lastPage;
    // 当前章节对象
    private Chapter currentChapter;
    // 当前内容宽度
    private int contentWidth;
    // 剩余高度
    private int remainHeight;
    // 文字画笔
    private TextPaint textPaint, titlePaint, chapterPaint, labelPaint;
    /**
     * Draws the badge digits: fake bold, FILL_AND_STROKE and centered with numberBaseline.
     */
    private TextPaint numberPaint;
    /**
     * Distance from the top of a numberTextSize-high box to the baseline that centers the digits
     * in it. headerPaintInit computes it once from numberPaint's font metrics.
     */
    private float numberBaseline;
    /**
     * headerPaint draws the page number and clock, borderPaint draws the battery and the cover
     * frames, and highlightPaint fills selected paragraphs. The segment paints draw the right-hand
     * rule, the markers and the badges.
     */
    private Paint headerPaint, subPaint, bgPaint, highlightPaint, segmentLinePaint, segmentBgPaint, segmentMaxBgPaint, borderPaint;
    // 阅读记录
    private ReadRecord readRecord;
    // 首次加载时是否按阅读记录定位
    private boolean firstLoad = true;
    // 阅读记录是否来自缓存
    private boolean hasRecord = false;
    // 图片最大高度
    private int imageMaxHeight;

    /**
     * Pages of the chapter before chapterIndex, filled by preloadPrevChapter or
     * onPrevChapterPurchased. null means not loaded, which makes a retreat ask the listener for
     * the chapter instead.
     */
    private ArrayList<TxtPage> prevChapterPages;
    /**
     * Pages of the chapter after chapterIndex, filled by preloadNextChapter or
     * onNextChapterPurchased. A text-size change, a relayout or a jump sets it back to null.
     */
    private ArrayList<TxtPage> nextChapterPages;
    /**
     * Pages of the chapter at chapterIndex. Navigation indexes it by TxtPage.getPosition, which
     * parseChapter sets to each page's own index in the list.
     */
    private ArrayList<TxtPage> currentPages;
    /**
     * Percent value from setBatteryLevel. The battery fill in the footer is its inner width times
     * batteryLevel / 100.
     */
    private int batteryLevel;
    // 段评中的段落
    private List<SegmentNum> segmentNums = new ArrayList<>();
    /**
     * Comment indexes of the paragraphs that end on the drawn page, in draw order and each held
     * once. buildSegmentClicks rebuilds it and uses an index's position here to pick the matching
     * ParaRect.
     */
    private List<Integer> segmentPositions = new ArrayList<>();
    /**
     * Tap areas for the paragraph markers of the drawn page. buildSegmentClicks clears and refills
     * it on every full draw.
     */
    private List<SegmentClick> segmentClicks = new ArrayList<>();

    /**
     * One ParaRect per paragraph of the last drawn page, with the title lines as the first entry
     * when present. drawContent clears it at the start of its ready branch.
     */
    public List<ParaRect> paraRects = new ArrayList<>();
    // 页面的段落集合
    public Map<Integer, PageParaRect> pageParaRects = new HashMap<>();

    // 用于监听章节的加载情况
    protected OnChapterChangeListener chapterChangeListener;
    // 用于监听页面的改变
    protected OnPageChangeListener pageChangeListener;

    /**
     * Starts with a one-element chapter list holding firstChapter, and chapterIndex is taken from
     * its sort number. No page is parsed here, because the text box sizes only arrive with
     * onSizeChanged.
     */
    public PageLoader(PageView pageView, String bookId, Chapter firstChapter) {
        this.pageView = pageView;
        context = pageView.getContext();
        this.bookId = bookId;
        //初始化数据
        chapters.add(firstChapter);
        currentChapter = firstChapter;
        chapterIndex = currentChapter.getSortNum();
        // initConfig must run before headerPaintInit, because the paints read textSize and
        // lineHeight, which updateTextSize sets inside initConfig.
        initConfig();
        headerPaintInit();
        pageView.removeInsertViews();
    }

    /**
     * Maps the margin setting 0 to 4 onto 22, 25, 28, 31 or 33 dp; any other value gets 25 dp. The
     * same value is used on both sides, since contentWidth subtracts it twice.
     */
    private int getMarginLeft(int pagePara) {
        int result;
        switch (pagePara) {
            case 0:
                result = SizeUtils.dp2px(22);
                break;
            case 1:
                result = SizeUtils.dp2px(25);
                break;
            case 2:
                result = SizeUtils.dp2px(28);
                break;
            case 3:
                result = SizeUtils.dp2px(31);
                break;
            case 4:
                result = SizeUtils.dp2px(33);
                break;
            default:
                result = SizeUtils.dp2px(25);
                break;
        }
        return result;
    }

    /**
     * 获取当前章节的第一页
     */
    private TxtPage firstPage() {
        // Returns page 0 and tells the page listener about it. Without a listener or pages it
        // returns an empty TxtPage rather than null, so callers can still read a position from it.
        if (pageChangeListener != null && currentPages != null && currentPages.size() > 0 && currentPages.get(0) != null) {
            pageChangeListener.onPageChange(0, currentChapter, currentPages.get(0));
            pageChangeListener.onPageContent(getPageText(currentPages.get(0)));
            return currentPages.get(0);
        }
        return new TxtPage();
    }

    private TxtPage nextPage() {
        // The index comes from the current page's stored position, so currentPage must come from
        // currentPages. null is returned past the last page and also when no page listener is set.
        int nextIndex = currentPage.getPosition() + 1;
        if (nextIndex >= currentPages.size()) return null;
        if (pageChangeListener != null && nextIndex >= 0 && currentPages != null && currentPages.get(nextIndex) != null) {
            pageChangeListener.onPageChange(nextIndex, currentChapter, currentPages.get(nextIndex));
            pageChangeListener.onPageContent(getPageText(currentPages.get(nextIndex)));
            return currentPages.get(nextIndex);
        }
        return null;
    }

    private TxtPage lastPage() {
        if (currentPages != null) {
            // Unlike nextPage and prevPage, this falls back to an empty TxtPage. It is used after
            // moving back into a chapter, which opens on its final page.
            int lastIndex = currentPages.size() - 1;
            if (pageChangeListener != null && lastIndex >= 0 && currentPages.get(lastIndex) != null) {
                pageChangeListener.onPageChange(lastIndex, currentChapter, currentPages.get(lastIndex));
                pageChangeListener.onPageContent(getPageText(currentPages.get(lastIndex)));
                return currentPages.get(lastIndex);
            }
        }
        return new TxtPage();
    }


    private TxtPage prevPage() {
        // null on the first page, which makes moveToPrevPage fall through to the previous chapter.
        int prevIndex = currentPage.getPosition() - 1;
        if (prevIndex < 0) return null;
        if (pageChangeListener != null && currentPages != null && prevIndex < currentPages.size() && currentPages.get(prevIndex) != null) {
            pageChangeListener.onPageChange(prevIndex, currentChapter, currentPages.get(prevIndex));
            pageChangeListener.onPageContent(getPageText(currentPages.get(prevIndex)));
            return currentPages.get(prevIndex);
        }
        return null;
    }

    /**
     * Gap below each body line, as a fraction of textSize set by the line-spacing setting: 0 gives
     * 1/2, 1 gives 2/3, 2 gives 3/4, 3 gives 1 and 4 gives 6/5. Example: textSize 48 px with
     * setting 2 gives 48*3/4 = 36 px, and paraSpacing is then 72 px.
     */
    private int getLineSpacing(int paraLine) {
        int result;
        // 行间距计算
        switch (paraLine) {
            case 0:
                result = textSize / 2;
                break;
            case 1:
                result = textSize * 2 / 3;
                break;
            case 2:
                result = textSize * 3 / 4;
                break;
            case 3:
                result = textSize;
                break;
            case 4:
                result = textSize * 6 / 5;
                break;
            default:
                result = textSize / 2;
                break;
        }
        return result;
    }

    /**
     * Same fractions as getLineSpacing, applied to lineHeight, the title size. Example: lineHeight
     * 67 with setting 1 gives 67*2/3 = 44 px after integer division.
     */
    private int getTitleLineSpacing(int paraLine) {
        int result;
        // 行间距计算
        switch (paraLine) {
            case 0:
                result = lineHeight / 2;
                break;
            case 1:
                result = lineHeight * 2 / 3;
                break;
            case 2:
                result = lineHeight * 3 / 4;
                break;
            case 3:
                result = lineHeight;
                break;
            case 4:
                result = lineHeight * 6 / 5;
                break;
            default:
                result = lineHeight / 2;
                break;
        }
        return result;
    }

    /**
     * Compares chapterIndex with the list size, so while the list holds only the starting chapter
     * there is no next one. At the end it reports onLastChapter instead of moving.
     */
    private boolean canGoNextChapter() {
        if (chapterIndex + 1 >= chapters.size()) {
            if (chapterChangeListener != null) {
                chapterChangeListener.onLastChapter();
            }
            return false;
        } else {
            return true;
        }
    }

    private boolean canGoPrevChapter() {
        // At index 0 it shows a toast and does not call any listener, unlike the next-chapter
        // check.
        if (chapterIndex - 1 < 0) {
            ToastUtils.show("当前已是第一章");
            return false;
        }
        return true;
    }


    /**
     * 初始化默认设置
     */
    private void initConfig() {
        // 获取阅读页面记录
        readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
        // A record stored in Hawk under bookId + "_record" overrides the database record once. It
        // is cleared right after being read, and hasRecord then stops buildSegmentClicks from
        // saving over it while the reader stays in that chapter. bookId must be numeric text,
        // since it is parsed with Integer.parseInt.
        ReadRecord record = Hawk.get(bookId + "_record", null);
        if (record != null) {
            readRecord = record;
            Hawk.put(bookId + "_record", null);
            hasRecord = true;
        }
        // 文字距离左边间距
        marginLeft = getMarginLeft(ReadSettings.getInstance().getParaPage());
        // 页脚高度
        footerHeight = SizeUtils.dp2px(44);
        // 状态栏高度
        statusBarHeight = ScreenUtils2.getStatusBarHeight();
        // 内容字体大小
        updateTextSize(ReadSettings.getInstance().getReadFontSize());
    }

    /**
     * Called at the end of headerPaintInit and sets Typeface.DEFAULT on all five text paints,
     * including the two that already received it there.
     */
    private void applyTypeface() {
        textPaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setTypeface(Typeface.DEFAULT);
        chapterPaint.setTypeface(Typeface.DEFAULT);
        labelPaint.setTypeface(Typeface.DEFAULT);
        numberPaint.setTypeface(Typeface.DEFAULT);
    }

    // 初始化画笔
    private void headerPaintInit() {
        // On this first call the color fields are still Java's default 0. applyPageStyle at the
        // end of the method sets the real theme colors onto these paints, with headerPaint taking
        // timeColor.
        headerPaint = new Paint();
        headerPaint.setColor(textColor);
        headerPaint.setTextAlign(Paint.Align.LEFT);
        headerPaint.setTextSize(SizeUtils.sp2px(HEADER_TEXT_SIZE_DP));
        headerPaint.setAntiAlias(true);
        headerPaint.setSubpixelText(true);

        // 画笔内容
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        // 画笔标题
        titlePaint = new TextPaint();
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(lineHeight);
        titlePaint.setAntiAlias(true);

        // 画笔章节
        chapterPaint = new TextPaint();
        chapterPaint.setColor(timeColor);
        chapterPaint.setTextSize(headerTextSize);
        chapterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        chapterPaint.setTypeface(Typeface.DEFAULT);
        chapterPaint.setAntiAlias(true);

        // 画笔边框
        borderPaint = new Paint();
        // Draws the battery outline and fill and the two cover-page frames; applyPageStyle
        // replaces this color with timeColor.
        borderPaint.setColor(ContextCompat.getColor(context, R.color.text_333));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);

        subPaint = new Paint();
        subPaint.setColor(ContextCompat.getColor(context, R.color.text_333));
        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(context, ReadSettings.getInstance().getBgStyle().getSelectColor()));
        // 段落评论块线
        segmentLinePaint = new Paint();
        segmentLinePaint.setColor(segmentLineColor);
        segmentLinePaint.setAntiAlias(true);
        segmentLinePaint.setDither(true);
        // 段落评论块背景
        segmentBgPaint = new Paint();
        segmentBgPaint.setColor(segmentBgColor);
        segmentBgPaint.setAntiAlias(true);
        segmentBgPaint.setDither(true);
        segmentMaxBgPaint = new Paint();
        segmentMaxBgPaint.setColor(segmentMaxBgColor);
        segmentMaxBgPaint.setAntiAlias(true);
        segmentMaxBgPaint.setDither(true);
        // 段落评论数字
        numberPaint = new TextPaint();
        numberPaint.setColor(whiteColor);
        numberPaint.setTextSize(numberTextSize);
        numberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        numberPaint.setTypeface(Typeface.DEFAULT);
        numberPaint.setFakeBoldText(true);
        numberPaint.setAntiAlias(true);
        labelPaint = new TextPaint();
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        // 设置评论数字居中
        final Paint.FontMetrics fontMetrics = numberPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        numberBaseline = offY + numberTextSize / 2;
        bgPaint = new Paint();
        // Runs last, so the real colors land on paints that all exist. It also stores the style
        // back into ReadSettings and asks PageView to refresh.
        applyPageStyle(ReadSettings.getInstance().getBgStyle());
        applyTypeface();
    }

    /**
     * True when the text is only line breaks or whitespace. null or empty input returns false, so
     * parseChapter does not refund height for an empty piece.
     */
    private boolean isBlankText(String paraContent) {
        if (paraContent == null || TextUtils.isEmpty(paraContent)) {
            return false;
        }
        // 去除换行符
        String temp = paraContent.replaceAll("\n", "");
        // 去除空行，0个字符
        if (paraContent.length() == 0) return true;
        // 去除空行
        temp = temp.replaceAll("\r\n", "");
        // 去除空行，0个字符
        if (temp.length() == 0)
            return true;
            // 去除空白字符
        else {
            temp = temp.replaceAll("\\s", "");
            if (temp.length() == 0)
                return true;
        }
        return false;
    }

    /**
     * Sets STATE_LOADING and asks the listener for the chapter at chapterIndex. With no listener
     * or an index outside the list it does nothing, and pageState stays as it was.
     */
    private void requestCurrentChapter(boolean isCancel) {
        if (chapterChangeListener != null && chapterIndex >= 0 && chapterIndex < chapters.size()) {
            pageState = STATE_LOADING;
            chapterChangeListener.requestChapters(chapters.get(chapterIndex), isCancel, false);
        }
    }

    /**
     * 解析每章内容并分页
     *
     * @param currentChapter 章节
     * @param br             章节内容
     * @return 分页结果
     */
    private ArrayList<TxtPage> parseChapter(Chapter currentChapter, BufferedReader br) {
        // The chapter's illustrations are copied into a private list only when the chapter-draw
        // setting is on. Otherwise chapterDraws is null and findDrawByIndex never matches.
        List<NovelDraw> novelDraws = NovelDrawManager.getInstance().getChapterDraws(currentChapter.getChapterId());
        List<NovelDraw> chapterDraws = novelDraws != null && novelDraws.size() > 0
                && ReadSettings.getInstance().isChapterDraw() ? new ArrayList<>(novelDraws) : null;
        ArrayList<TxtPage> pages = new ArrayList<>();
        // 当前页的行
        List<Line> paraLines = new ArrayList<>();
        // Illustrations placed below paragraphs of the page being built. They are copied into each
        // finished TxtPage and then cleared.
        List<NovelDraw> pageDraws = new ArrayList<>();
        // Holds at most one illustration that did not fit under its paragraph. It becomes the
        // preDraws of the next page created, and drawContent draws it at the top of that page.
        List<NovelDraw> tempPreDraws = new ArrayList<>();
        // 当前段落的行
        List<Line> currentParaLines = new ArrayList<>();
        // Collects the title and each finished paragraph's text as the loop goes.
        List<String> paraLinesForText = new ArrayList<>();
        StringBuilder paraContent = new StringBuilder();
        // 剩余高度
        int rHeight = remainHeight;
        // The chapter name goes through the same measuring loop as the body text, with isTitle
        // choosing the title paint and title heights.
        String str = currentChapter.getChapterName();
        paraLinesForText.add(currentChapter.getChapterName());

        try {
            // A frame chapter gets a type 1 cover page at position 0 before the text pages, but
            // only when book details have arrived. drawContent draws frames and the book view for
            // it instead of lines.
            if (currentChapter.isFrame() && bookDetail != null) {
                TxtPage txtPage = new TxtPage();
                txtPage.setChapter_id(currentChapter.getChapterId());
                txtPage.setType(1);
                txtPage.setPosition(0);
                txtPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                txtPage.setLines(new ArrayList<>(paraLines));
                txtPage.setTitleLines(0);
                pages.add(txtPage);
            }
            boolean isTitle = true;
            // Title lines on the page being built. It is reset to 0 each time a page closes, so
            // only pages that start with the title report any.
            int titlePageCount = 0;
            // 插图所对应的段落序号
            int paragraphIndex = 1;
            // 行所属的段落序号
            int paraLineCount = 0;
            // 上一页拿剩余章节的偏移量
            int offsetHeight = 0;
            // 需要在下一页开头显示插图的段落
            int drawPreParaIndex = 0;
            // Each outer pass handles one source line: first the chapter name, then each non-empty
            // line from br until readLine returns null.
            while (true) {
                if (!isTitle) {
                    str = br.readLine();
                    if (str == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(str)) {
                        continue;
                    }
                    // 段落开头空两格
                    str = StringUtils.toFullWidthIndent("  " + str.replace('\u3000', ' ').trim() + "\n");
                } else {
                    // The title page pays an extra 28 dp up front, besides the heights of its
                    // lines.
                    rHeight -= SizeUtils.dp2px(28);
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replace('\u3000', ' ').trim();
                    }
                }

                // Cuts str into display lines until it is used up. A pass that finds the page full
                // only closes the page and measures the same text again on the new one.
                while (str.length() > 0) {
                    // The carried illustration is charged on the first line of the paragraph after
                    // its own. That line is the first one on the page opened for the image.
                    if (paragraphIndex == drawPreParaIndex && !tempPreDraws.isEmpty()) {
                        // 上一页留下的插图占用本页高度
                        NovelDraw novelDraw = tempPreDraws.get(0);
                        // Portrait images get the full imageMaxHeight, and the rest are scaled by
                        // their aspect ratio. Example: imageMaxHeight 600 and a 800x400 image give
                        // 600*400/800 = 300 px.
                        int drawWidth = novelDraw.getWidthInt();
                        int drawHeight = novelDraw.getHeightInt();
                        int drawActualHeight;
                        // 图片过高时按照比例渲染
                        if (drawHeight > drawWidth) {
                            drawActualHeight = imageMaxHeight;
                        } else {
                            drawActualHeight = imageMaxHeight * drawHeight / drawWidth;
                        }
                        // The image is charged only if rHeight can hold it plus one paraSpacing.
                        // The charge is the image height, two paraSpacings and 40 dp.
                        if (rHeight >= drawActualHeight + paraSpacing) {
                            rHeight -= drawActualHeight + paraSpacing * 2 + SizeUtils.dp2px(40);
                        }
                        // Reset so that the carried image is charged once.
                        drawPreParaIndex = 0;
                    }
                    // The height of the line is reserved before it is measured. leftHeight is what
                    // remained before this line; when the page closes, a negative value there
                    // becomes the next page's offset. Example: remaining -10 and a 48 px line give
                    // rHeight -58, leftHeight -10 and offset 10.
                    int usedHeight = isTitle ? lineHeight : textSize;
                    rHeight -= usedHeight;
                    int leftHeight = usedHeight + rHeight;
                    if (rHeight <= 0) {
                        // 本页已满，创建 Page
                        TxtPage txtPage = new TxtPage();
                        txtPage.setChapter_id(currentChapter.getChapterId());
                        txtPage.setChapter(currentChapter);
                        txtPage.setChapter_name(currentChapter.getChapterName());
                        txtPage.setLock(currentChapter.isLock());
                        txtPage.setChapterSort(currentChapter.getSortNum());
                        // The position equals the page's index in the list, which nextPage,
                        // prevPage and getPageAt rely on.
                        txtPage.setPosition(pages.size());
                        txtPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                        txtPage.setLines(new ArrayList<>(paraLines));
                        txtPage.setDraws(new ArrayList<>(pageDraws));
                        if (!tempPreDraws.isEmpty()) {
                            txtPage.setPreDraws(new ArrayList<>(tempPreDraws));
                            tempPreDraws.clear();
                        }
                        txtPage.setTitleLines(titlePageCount);
                        // Each page stores the overflow computed when the previous page closed;
                        // the first page stores 0.
                        txtPage.setOffset(offsetHeight);
                        pages.add(txtPage);
                        paraLines.clear();
                        pageDraws.clear();
                        offsetHeight = leftHeight < 0 ? Math.abs(leftHeight) : 0;
                        // 重置段落剩余高度
                        rHeight = remainHeight - SizeUtils.dp2px(7);
                        titlePageCount = 0;
                    } else {
                        // 使用画笔检测指定字符串的实际像素宽度，返回实际显示了几个字符
                        int availableWidth;
                        if (isTitle) {
                            availableWidth = titlePaint.breakText(str, true, contentWidth, null);
                        } else if (str.length() <= 100) {
                            availableWidth = textPaint.breakText(str, true, contentWidth, null);
                        } else {
                            String temp = str.substring(0, 100);
                            availableWidth = textPaint.breakText(temp, true, contentWidth, null);
                        }
                        // 行末标点并入当前行
                        if (str.length() >= availableWidth + 1) {
                            // If the character just after the break is one of these marks, it
                            // stays on this line instead of opening the next one.
                            if (str.substring(0, availableWidth + 1).endsWith("，") ||
                                    str.substring(0, availableWidth + 1).endsWith("。") ||
                                    str.substring(0, availableWidth + 1).endsWith("？") ||
                                    str.substring(0, availableWidth + 1).endsWith("……") ||
                                    str.substring(0, availableWidth + 1).endsWith("…") ||
                                    str.substring(0, availableWidth + 1).endsWith("—") ||
                                    str.substring(0, availableWidth + 1).endsWith("——") ||
                                    str.substring(0, availableWidth + 1).endsWith("”") ||
                                    str.substring(0, availableWidth + 1).endsWith("“") ||
                                    str.substring(0, availableWidth + 1).endsWith("！") ||
                                    str.substring(0, availableWidth + 1).endsWith("：") ||
                                    str.substring(0, availableWidth + 1).endsWith("、") ||
                                    str.substring(0, availableWidth + 1).endsWith("【") ||
                                    str.substring(0, availableWidth + 1).endsWith("】") ||
                                    str.substring(0, availableWidth + 1).endsWith("；") ||
                                    str.substring(0, availableWidth + 1).endsWith("·") ||
                                    str.substring(0, availableWidth + 1).endsWith("～") ||
                                    str.substring(0, availableWidth + 1).endsWith("（") ||
                                    str.substring(0, availableWidth + 1).endsWith("》") ||
                                    str.substring(0, availableWidth + 1).endsWith("）")) {
                                availableWidth++;
                            }
                        }
                        // 行末的回车换行并入当前行
                        if (str.length() >= availableWidth + 1) {
                            // A break just before a line ending pulls the ending into this line:
                            // \r adds two characters, which covers \r\n, and \n adds one. Example:
                            // a 7-character string ending in 。\n that breaks at 5 grows to 6 for
                            // the 。 and to 7 for the \n, and becomes one paragraph-ending line.
                            if (str.substring(0, availableWidth + 1).endsWith("\r")) {
                                availableWidth += 2;
                            } else if (str.substring(0, availableWidth + 1).endsWith("\n")) {
                                availableWidth++;
                            }
                        }
                        // The consumed piece may be a visible line, a blank piece or a newline
                        // alone, and each is treated differently below.
                        String subStr = str.substring(0, availableWidth);
                        // A newline alone produces no Line, but the line height reserved above
                        // stays spent.
                        if (!TextUtils.equals(subStr, "\n")) {
                            // A blank piece refunds the height reserved for it.
                            if (isBlankText(subStr)) {
                                // 空白行不占高度
                                rHeight += isTitle ? lineHeight : textSize;
                            } else if (subStr.contains("\n") || subStr.contains("\r\n")) {
                                // 段落结束
                                paraLinesForText.add(paraContent.append(subStr).toString());
                                paraContent = new StringBuilder();
                                // The paragraph's closing line carries the whole paragraph's text,
                                // taken from currentParaLines by editString without newlines.
                                // buildSegmentClicks passes that text with the tap area.
                                Line line = new Line(subStr, paraLineCount);
                                currentParaLines.add(line);
                                line.setParaContent(editString(currentParaLines));
                                paraLines.add(line);
                                currentParaLines.clear();
                                // paraLineCount becomes the comment index of the following lines.
                                // The title's lines keep 0 and the title's end raises it to 1, so
                                // body paragraph n gets index n.
                                paraLineCount++;
                                if (!isTitle) {
                                    rHeight -= paraSpacing;
                                    // 检测这个段落是否有插图
                                    NovelDraw paraDraw = findDrawByIndex(chapterDraws, paragraphIndex);
                                    if (paraDraw != null) {
                                        // Same height rule as for the carried image: full height
                                        // for portrait images, otherwise scaled to the width.
                                        int drawWidth = paraDraw.getWidthInt();
                                        int drawHeight = paraDraw.getHeightInt();
                                        int drawActualHeight;
                                        // 图片过高时按照比例渲染
                                        if (drawHeight > drawWidth) {
                                            drawActualHeight = imageMaxHeight;
                                        } else {
                                            drawActualHeight = imageMaxHeight * drawHeight / drawWidth;
                                        }
                                        // If it fits, the image stays on this page and is charged
                                        // its height plus two paraSpacings and 40 dp.
                                        if (rHeight >= drawActualHeight + paraSpacing) {
                                            rHeight -= drawActualHeight + paraSpacing * 2 + SizeUtils.dp2px(40);
                                            pageDraws.add(paraDraw);
                                        } else {
                                            // 本页放不下插图，插图移到下一页开头
                                            drawPreParaIndex = paragraphIndex + 1;
                                            TxtPage txtPage = new TxtPage();
                                            txtPage.setChapter_id(currentChapter.getChapterId());
                                            txtPage.setChapter(currentChapter);
                                            txtPage.setChapter_name(currentChapter.getChapterName());
                                            txtPage.setLock(currentChapter.isLock());
                                            txtPage.setChapterSort(currentChapter.getSortNum());
                                            txtPage.setPosition(pages.size());
                                            txtPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                                            txtPage.setLines(new ArrayList<>(paraLines));
                                            txtPage.setDraws(new ArrayList<>(pageDraws));
                                            // A pending image from an earlier paragraph goes onto
                                            // this page as well. tempPreDraws is cleared a few
                                            // lines below, before the new image is stored.
                                            if (!tempPreDraws.isEmpty()) {
                                                txtPage.setPreDraws(new ArrayList<>(tempPreDraws));
                                            }
                                            txtPage.setTitleLines(titlePageCount);
                                            txtPage.setOffset(offsetHeight);
                                            pages.add(txtPage);
                                            paraLines.clear();
                                            pageDraws.clear();
                                            offsetHeight = leftHeight < 0 ? Math.abs(leftHeight) : 0;
                                            // 重置段落剩余高度
                                            rHeight = remainHeight - SizeUtils.dp2px(7);
                                            tempPreDraws.clear();
                                            tempPreDraws.add(paraDraw);
                                            titlePageCount = 0;
                                        }
                                    }
                                    paragraphIndex++;
                                }
                            } else {
                                // 段落中的普通行
                                if (paraLineCount != 0) {
                                    paraContent.append(subStr);
                                }
                                currentParaLines.add(new Line(subStr, paraLineCount));
                                paraLines.add(new Line(subStr, paraLineCount));
                                // Title lines advance by the title gap and body lines by the body
                                // gap, matching the advances drawContent uses.
                                if (isTitle) {
                                    titlePageCount++;
                                    rHeight -= titleLineSpacing;
                                } else {
                                    rHeight -= lineSpacing;
                                }
                            }
                        }
                        // The consumed characters are dropped, including blank or newline-only
                        // pieces.
                        str = str.substring(availableWidth);
                    }
                }
                if (isTitle) {
                    // 标题结束
                    rHeight -= paraSpacing + titleParaSpacing - titleLineSpacing;
                    paraLineCount++;
                    // The title's lines leave paragraph tracking, so the first body paragraph's
                    // content does not include them. rHeight first swaps the title line gap for
                    // the paragraph gaps: with titleParaSpacing twice titleLineSpacing, the net
                    // cost is paraSpacing + titleLineSpacing.
                    currentParaLines.clear();
                    isTitle = false;
                }
            }
            // A last page is also made when only a carried illustration is waiting, so the image
            // still gets drawn.
            if (paraLines.size() != 0 || !tempPreDraws.isEmpty()) {
                // 创建 Page
                TxtPage txtPage = new TxtPage();
                txtPage.setChapter_id(currentChapter.getChapterId());
                txtPage.setChapter(currentChapter);
                txtPage.setChapter_name(currentChapter.getChapterName());
                txtPage.setLock(currentChapter.isLock());
                txtPage.setChapterSort(currentChapter.getSortNum());
                txtPage.setPosition(pages.size());
                txtPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                txtPage.setLines(new ArrayList<>(paraLines));
                txtPage.setDraws(new ArrayList<>(pageDraws));
                if (!tempPreDraws.isEmpty()) {
                    txtPage.setPreDraws(new ArrayList<>(tempPreDraws));
                    tempPreDraws.clear();
                }
                txtPage.setTitleLines(titlePageCount);
                pages.add(txtPage);
                paraLines.clear();
            }

            // 处理作者说块
            List<AuthorWord> authorWords;
            // Author words are sorted by index, so joinWordText concatenates them in display
            // order.
            List<AuthorWord> newAuthorWords = AuthorWordManager.getInstance().getChapterWords(currentChapter.getChapterId());
            if (newAuthorWords != null && !newAuthorWords.isEmpty()) {
                authorWords = new ArrayList<>(newAuthorWords);
                Collections.sort(authorWords, (o1, o2) -> compareWordIndex(o1, o2));

                // In paged mode, book entries are wrapped in 《》 and user entries get a leading @
                // in their format content; scroll mode leaves them unformatted.
                if (!ReadSettings.getInstance().isModeScroll() && authorWords.size() > 0) {
                    // 处理显示在作者说块里面的书名和用户名
                    for (int i = 0; i < authorWords.size(); i++) {
                        AuthorWord word = authorWords.get(i);
                        if (word.isBook()) {
                            word.setFormatContent("《" + word.getContent() + "》");
                        } else if (word.isUser()) {
                            word.setFormatContent("@" + word.getContent());
                        }
                    }
                }
            } else {
                authorWords = null;
            }
            // In scroll mode the last page is only flagged, and the words are attached as they
            // are, with no height fitting and nothing for locked chapters.
            if (ReadSettings.getInstance().isModeScroll()) {
                // 滚动模式下作者说直接挂在最后一页
                if (pages.size() >= 1) {
                    pages.get(pages.size() - 1).setLast(true);
                    if (!currentChapter.isLock() && authorWords != null && !authorWords.isEmpty()) {
                        pages.get(pages.size() - 1).setAuthorWords(authorWords);
                    }
                }
            } else if (pages.size() > 0) {
                // A locked chapter, or one without words, only flags its last page. Otherwise the
                // words are fitted below the last page's text or onto new pages.
                if (currentChapter.isLock() || authorWords == null || authorWords.isEmpty()) {
                    pages.get(pages.size() - 1).setLast(true);
                } else {
                    TxtPage txtPage = pages.get(pages.size() - 1);
                    // 最后一页剩余可显示的作者说行数
                    int remainHeightInLine = (getRemainHeight(txtPage) - SizeUtils.dp2px(98)) / (labelTextSize + SizeUtils.dp2px(4));
                    // 新的一页可显示的作者说行数
                    int authorPageWordCount = (remainHeight - SizeUtils.dp2px(98)) / (labelTextSize + SizeUtils.dp2px(5));
                    // Author text wraps at the view width less 72 dp, not at contentWidth.
                    int maxLabelWidth = viewWidth - SizeUtils.dp2px(72);
                    List<AuthorWord> visit = new ArrayList<>();
                    List<AuthorWord> remain = new ArrayList<>();
                    remain.addAll(authorWords);
                    long prevTime = System.currentTimeMillis();
                    // Each pass wraps the joined text with labelPaint. For every display line it
                    // finds the word whose running length reaches the characters placed so far. A
                    // word that crosses a line end is marked split, and splitWords then cuts it.
                    // Passes repeat while a cut happens (enterCount 1), and stop once none is
                    // needed or 200 ms have gone by.
                    int repeatTime = 1;
                    try {
                        // 反复切分超出行宽的词条，直到不再需要切分或超过 200ms
                        while (repeatTime != 0) {
                            visit.clear();
                            // joinWordText also removes the newlines from every word's format
                            // content, so each pass wraps the words without line breaks.
                            String allContent = joinWordText(remain);
                            BufferedReader sbr = new BufferedReader(new InputStreamReader(
                                    new ByteArrayInputStream(allContent.getBytes(Charset.forName("utf8"))), Charset.forName("utf8")));
                            String line;
                            int enterCount = 0;
                            int wordTotal = 0;
                            int keyIndex = -1;
                            int originWordIndex;
                            while ((line = sbr.readLine()) != null) {
                                while (!TextUtils.isEmpty(line)) {
                                    originWordIndex = labelPaint.breakText(line, true, maxLabelWidth, null);
                                    String lineSegment = line.substring(0, originWordIndex);
                                    // Running count of characters placed across all display lines
                                    // so far. The first unvisited word whose running length
                                    // reaches it ends or straddles the current line.
                                    wordTotal += originWordIndex;
                                    if (!remain.isEmpty()) {
                                        int lineTotal = 0;
                                        for (int i = 0; i < remain.size(); i++) {
                                            lineTotal += remain.get(i).getFormatContent().length();
                                            if (lineTotal < wordTotal) {
                                                if (!visit.contains(remain.get(i)) && i > keyIndex) {
                                                    visit.add(remain.get(i));
                                                    keyIndex++;
                                                }
                                            } else {
                                                if (!visit.contains(remain.get(i)) && i > keyIndex) {
                                                    // Characters of this word that spill past the line
                                                    // end. Example: words of 6 and 8 characters on a
                                                    // 10-character line: 6 < 10 visits the first, and 14
                                                    // ≥ 10 gives the second a splitIndex of 4.
                                                    int splitIndex = lineTotal - wordTotal;
                                                    remain.get(i).setDivide(true);
                                                    remain.get(i).setSplit(splitIndex > 0);
                                                    remain.get(i).setSplitIndex(splitIndex);
                                                    visit.add(remain.get(i));
                                                    if (enterCount == 0 && splitIndex > 0) {
                                                        enterCount = 1;
                                                    }
                                                    keyIndex++;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    line = line.substring(originWordIndex);
                                }
                            }

                            // 对于超出的部分进行切割
                            List<AuthorWord> handler = splitWords(visit);

                            // Words produced by splitting replace remain for the next pass; an
                            // empty result keeps remain as it was.
                            if (!handler.isEmpty()) {
                                remain.clear();
                                remain.addAll(handler);
                                visit.clear();
                            }
                            // A pass with no cut sets enterCount to 0 and ends the loop, and so
                            // does any pass after 200 ms.
                            repeatTime = System.currentTimeMillis() - prevTime > 200 ? 0 : enterCount;
                        }
                        if (!remain.isEmpty()) {
                            List<AuthorWord> tempRemain = new ArrayList<>();
                            List<AuthorWord> tempRemainNew = new ArrayList<>();
                            if (remainHeightInLine > 0) {
                                // 最后一页还有空间，放不下的部分另起一页
                                int thisLimitLine = 0;
                                for (int i = 0; i < remain.size(); i++) {
                                    // lineCount is the 1-based author line the word sits on. A
                                    // word ends a line when the next word is in another paragraph,
                                    // or when isLeft or isDivide is set; it then gets a trailing
                                    // newline and moves thisLimitLine. The final word always gets
                                    // a newline and counts one more line.
                                    int lineCount = thisLimitLine + 1;
                                    AuthorWord word = remain.get(i);
                                    int wordPara = word.getParagraphIndex();
                                    if (i + 1 < remain.size() && (wordPara != remain.get(i + 1).getParagraphIndex()
                                            && !word.getFormatContent().endsWith("\n")) || (word.isLeft() || word.isDivide())) {
                                        if (!word.getFormatContent().endsWith("\n")) {
                                            remain.get(i).setFormatContent(word.getFormatContent() + "\n");
                                        }
                                        thisLimitLine = lineCount;
                                    }
                                    if (i == remain.size() - 1) {
                                        if (!word.getFormatContent().endsWith("\n")) {
                                            remain.get(i).setFormatContent(word.getFormatContent() + "\n");
                                        }
                                        thisLimitLine++;
                                    }
                                    if (lineCount <= remainHeightInLine) {
                                        tempRemain.add(remain.get(i));
                                    } else {
                                        tempRemainNew.add(remain.get(i));
                                    }
                                }
                                // If every line fits under the text, all words stay on the last
                                // text page. Otherwise the ones past the limit go to one new
                                // author-only page, which becomes the flagged last page.
                                if (remainHeightInLine >= thisLimitLine) {
                                    txtPage.setAuthorWords(remain);
                                    txtPage.setAuthor(true);
                                } else {
                                    if (!tempRemain.isEmpty()) {
                                        txtPage.setAuthorWords(tempRemain);
                                        txtPage.setAuthor(true);
                                    }
                                    if (!tempRemainNew.isEmpty()) {
                                        TxtPage textPage = new TxtPage();
                                        textPage.setAuthor(true);
                                        textPage.setChapter_id(txtPage.getChapter_id());
                                        textPage.setChapter(txtPage.getChapter());
                                        textPage.setChapterSort(txtPage.getChapterSort());
                                        textPage.setChapter_name(txtPage.getChapter_name());
                                        textPage.setLock(currentChapter.isLock());
                                        textPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                                        textPage.setLast(true);
                                        textPage.setPosition(pages.size());
                                        textPage.setAuthorWords(tempRemainNew);
                                        textPage.setTitleLines(0);
                                        textPage.setLines(new ArrayList<>());
                                        pages.add(textPage);
                                    }
                                }
                            } else {
                                // 最后一页没有空间，作者说单独成页
                                int thisLimitLine = 0;
                                for (int i = 0; i < remain.size(); i++) {
                                    int lineCount = thisLimitLine + 1;
                                    AuthorWord word = remain.get(i);
                                    int wordPara = word.getParagraphIndex();
                                    if (i + 1 < remain.size() && (wordPara != remain.get(i + 1).getParagraphIndex()
                                            && !word.getFormatContent().endsWith("\n")) || (word.isLeft() || word.isDivide())) {
                                        if (!word.getFormatContent().endsWith("\n")) {
                                            remain.get(i).setFormatContent(word.getFormatContent() + "\n");
                                        }
                                        thisLimitLine = lineCount;
                                    }
                                    if (i == remain.size() - 1) {
                                        if (!word.getFormatContent().endsWith("\n")) {
                                            remain.get(i).setFormatContent(word.getFormatContent() + "\n");
                                        }
                                        thisLimitLine++;
                                    }
                                    if (lineCount <= authorPageWordCount) {
                                        tempRemain.add(remain.get(i));
                                    } else {
                                        tempRemainNew.add(remain.get(i));
                                    }
                                }
                                if (tempRemainNew.isEmpty()) {
                                    TxtPage textPage = new TxtPage();
                                    textPage.setAuthor(true);
                                    textPage.setChapter_id(txtPage.getChapter_id());
                                    textPage.setChapter(txtPage.getChapter());
                                    textPage.setChapterSort(txtPage.getChapterSort());
                                    textPage.setChapter_name(txtPage.getChapter_name());
                                    textPage.setLock(currentChapter.isLock());
                                    textPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                                    textPage.setLast(true);
                                    textPage.setPosition(pages.size());
                                    textPage.setAuthorWords(remain);
                                    textPage.setTitleLines(0);
                                    textPage.setLines(new ArrayList<>());
                                    pages.add(textPage);
                                } else {
                                    TxtPage textPage = new TxtPage();
                                    textPage.setAuthor(true);
                                    textPage.setChapter_id(txtPage.getChapter_id());
                                    textPage.setChapter(txtPage.getChapter());
                                    textPage.setChapterSort(txtPage.getChapterSort());
                                    textPage.setChapter_name(txtPage.getChapter_name());
                                    textPage.setLock(currentChapter.isLock());
                                    textPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                                    textPage.setLast(false);
                                    textPage.setPosition(pages.size());
                                    textPage.setAuthorWords(tempRemain);
                                    textPage.setTitleLines(0);
                                    textPage.setLines(new ArrayList<>());
                                    pages.add(textPage);
                                    TxtPage nextTextPage = new TxtPage();
                                    nextTextPage.setAuthor(true);
                                    nextTextPage.setChapter_id(txtPage.getChapter_id());
                                    nextTextPage.setChapter(txtPage.getChapter());
                                    nextTextPage.setChapterSort(txtPage.getChapterSort());
                                    nextTextPage.setChapter_name(txtPage.getChapter_name());
                                    nextTextPage.setLock(currentChapter.isLock());
                                    nextTextPage.setTitle(new Line(currentChapter.getChapterName(), 0));
                                    nextTextPage.setLast(true);
                                    nextTextPage.setPosition(pages.size());
                                    nextTextPage.setAuthorWords(tempRemainNew);
                                    nextTextPage.setTitleLines(0);
                                    nextTextPage.setLines(new ArrayList<>());
                                    pages.add(nextTextPage);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 作者说排版失败时保留已解析的正文分页
                    }
                }
            }
        } catch (IOException e) {
            // An IO failure is printed, and the pages built so far are still returned.
            e.printStackTrace();
        } finally {
            // The reader is closed in every case, so callers never close it themselves.
            IOUtils.close(br);
        }
        paraLinesForText.size();
        return pages;
    }

    /**
     * 通知页面列表改变
     *
     * @param position 需要定位的页码
     */
    private void notifyPageListChanged(int position) {
        // The count is reported even when currentPages is null (as 0), but the list only when it
        // is non-empty. Callers pass -1 when no recorded position was found.
        if (pageChangeListener != null) {
            pageChangeListener.onPageCountChange(currentPages == null ? 0 : currentPages.size());
            if (currentPages != null && !currentPages.isEmpty()) {
                pageChangeListener.onPageListChanged(currentPages, currentChapter.getSortNum(), currentChapter.getChapterName(), position);
            }
        }
    }

    private static int compareWordIndex(AuthorWord w1, AuthorWord w2) {
        // Orders author words by ascending index.
        return w1.getIndex() - w2.getIndex();
    }

    private boolean canTurnPage() {
        // While the chapter list has not arrived, no turn is allowed from a chapter's last page.
        // This check also guards moveToPrevPage and prevChapter. Turning is blocked as well while
        // loading, after an error, and when finished.
        if (!isCategoryMode && currentPage != null && currentPages != null && !currentPages.isEmpty() && currentPage.getPosition() == currentPages.size() - 1) {
            return false;
        } else if (pageState == STATE_FINISHED) {
            return false;
        } else if (pageState == STATE_ERROR) {
            return false;
        } else {
            return pageState != STATE_LOADING;
        }
    }

    /**
     * 打开上一章的缓存
     */
    private void switchToPrevCache() {
        // Swaps chapterIndex with lastChapterIndex instead of decrementing, which undoes a forward
        // chapter move. The pages being left become the next-chapter cache, and the restored
        // chapter opens on its last page.
        int temp = lastChapterIndex;
        lastChapterIndex = chapterIndex;
        chapterIndex = temp;
        nextChapterPages = currentPages;
        currentPages = prevChapterPages;
        prevChapterPages = null;
        notifyChapterStart();
        currentPage = lastPage();
        lastPage = null;
    }

    /**
     * 打开下一章的缓存
     */
    private void switchToNextCache() {
        // The mirror of switchToPrevCache: it undoes a backward move and opens the restored
        // chapter on its first page.
        int temp = lastChapterIndex;
        lastChapterIndex = chapterIndex;
        chapterIndex = temp;
        prevChapterPages = currentPages;
        currentPages = nextChapterPages;
        nextChapterPages = null;
        notifyChapterStart();
        currentPage = firstPage();
        lastPage = null;
    }

    /**
     * 通知章节改变，定位到第一页
     */
    private void notifyChapterStart() {
        notifyChapterChange(0);
    }

    /**
     * 翻页取消后恢复当前页
     */
    void adjustCurrentPage() {
        // Undoes a cancelled turn. If the turn had just entered a later chapter at its first page,
        // it goes back to the earlier chapter, from cache or by loading it. Otherwise it restores
        // lastPage. If the turn had gone back into an earlier chapter and sits on its last page,
        // it moves forward again.
        if (currentPage.getPosition() == 0 && chapterIndex > lastChapterIndex) {
            //如果上一章缓存不为空就直接使用
            if (prevChapterPages != null) {
                switchToPrevCache();
            } else {
                if (retreatToPrevChapter(false)) {
                    currentPage = lastPage();
                } else {
                    currentPage = new TxtPage();
                }
            }
        } else {
            // The condition is true unless the page is the chapter's last one and chapterIndex is
            // below lastChapterIndex, which marks a backward chapter move.
            if (currentPages != null && (currentPage.getPosition() != currentPages.size() - 1 || chapterIndex >= lastChapterIndex)) {
                currentPage = lastPage;
            } else if (nextChapterPages != null) {
                switchToNextCache();
            } else {
                if (advanceToNextChapter()) {
                    currentPage = firstPage();
                } else {
                    currentPage = new TxtPage();
                }
            }
        }
    }

    /**
     * 设置点评段落
     *
     * @param segmentNums 段评数量
     */
    public void setSegmentNums(int chapterId, List<SegmentNum> segmentNums) {
        // Replaces the stored counts with a copy of the given list; badges use them on the next
        // draw.
        this.segmentNums.clear();
        this.segmentNums.addAll(segmentNums);
    }

    /**
     * 获取章节点评段落
     */
    public List<SegmentClick> getSegmentClicks() {
        // Returns the live list, which buildSegmentClicks clears and refills on every full draw.
        return segmentClicks;
    }

    public TxtPage getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the live list, which drawContent clears and refills on every ready draw.
     */
    public List<ParaRect> getParaRects() {
        return paraRects;
    }

    /**
     * 清空段评数量
     */
    public void clearSegments() {
        segmentNums.clear();
    }

    /**
     * 绘制下一页
     */
    public void drawNextPage() {
        // Draws the current page into PageView's next bitmap with isUpdate false, so the header,
        // content and badges are all drawn.
        drawBitmap(pageView.getNextBitmap(), false);
    }

    public void setAutoRead(boolean autoRead) {
        this.autoRead = autoRead;
    }

    public void setBookName(String mBookName) {
        this.bookName = mBookName;
    }

    public void setBookDetail(NovelDetail bookDetail) {
        // A first chapter laid out before the book's detail came has no cover page: it is laid out
        // again with it.
        boolean withoutCover = this.bookDetail == null && pageState == STATE_READY && currentChapter != null && currentChapter.isFrame();
        this.bookDetail = bookDetail;
        // Passing null keeps the current chapter, and loadChapter positions it again from the
        // saved record.
        if (withoutCover) loadChapter(false, null, false);
    }

    /**
     * 通知章节改变
     */
    private void notifyChapterChange(int position) {
        // currentChapter is refreshed from the list at chapterIndex before the listener is told.
        // This is how moves that only change chapterIndex update the current chapter; an index
        // outside the list keeps the old one.
        if (currentChapter != null) {
            if (!chapters.isEmpty() && chapterIndex < chapters.size()) {
                currentChapter = chapters.get(chapterIndex);
            }
            // 回调监听
            if (chapterChangeListener != null) {
                chapterChangeListener.onChapterChange(currentChapter, position);
            }
        }
    }

    /**
     * 切换到下一章
     */
    boolean advanceToNextChapter() {
        // Moves chapterIndex forward by one and shifts the shown pages into the previous cache.
        // With a next cache it switches at once, and requests the chapter again if it is locked.
        // Without one it calls requestCurrentChapter, which sets STATE_LOADING until the chapter
        // arrives.
        int lastChapter = chapterIndex;
        int currentChapter = lastChapter + 1;

        lastChapterIndex = lastChapter;
        chapterIndex = currentChapter;

        prevChapterPages = currentPages;

        // The cache is used as it is, so chapter state changes after preloading, such as a
        // purchase, take effect only through the onNextChapterPurchased reparse or the
        // locked-chapter request.
        if (nextChapterPages != null) {
            currentPages = nextChapterPages;
            nextChapterPages = null;
            if (chapters.get(currentChapter).isLock()) requestCurrentChapter(false);
            notifyChapterStart();
        } else {
            //如果没有预加载则需要请求下一章
            requestCurrentChapter(false);
        }
        return currentPages != null;
    }

    public void setChapterChangeListener(OnChapterChangeListener chapterChangeListener) {
        this.chapterChangeListener = chapterChangeListener;
    }

    /**
     * 切换到上一章
     *
     * @param fromClick 是否由点击触发
     */
    boolean retreatToPrevChapter(boolean fromClick) {
        // 将上一章的缓存设置成当前显示
        int lastChapter = chapterIndex;
        // The mirror of advanceToNextChapter for the previous chapter. The cancel flag passed to
        // the chapter request is true unless the move came from a click.
        int currentChapter = lastChapter - 1;

        lastChapterIndex = lastChapter;
        chapterIndex = currentChapter;

        nextChapterPages = currentPages;

        if (prevChapterPages != null) {
            currentPages = prevChapterPages;
            prevChapterPages = null;
            if (chapters.get(currentChapter).isLock()) requestCurrentChapter(!fromClick);
            notifyChapterStart();
        } else {
            requestCurrentChapter(!fromClick);
        }
        return currentPages != null;
    }

    // 页面尺寸改变
    void onSizeChanged(int width, int height) {
        // Derives the text box from the view size. contentWidth is the width minus both margins,
        // and 23 dp more in right-hand segment mode. Images may be up to 3/5 of the width tall.
        // remainHeight is the height minus two footer heights and the notch, and minus the status
        // bar when readArea is 2. Example: 1080x2200, margin 75, footer 132, no notch:
        // contentWidth 930, imageMaxHeight 648, remainHeight 1936.
        int readArea = ReadSettings.getInstance().getReadArea();
        // The context is cast to Activity, so the PageView must belong to an Activity.
        notchHeight = ImmersionBar.getNotchHeight((Activity) context);
        this.viewWidth = width;
        this.viewHeight = height;
        //获取内容显示位置的大小
        contentWidth = width - marginLeft * 2;
        imageMaxHeight = width * 3 / 5;
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT) {
            contentWidth -= segmentOffset;
        }

        //重新计算当前页面
        remainHeight = viewHeight - footerHeight * 2 - Math.max(notchHeight, 0);
        if (readArea == 2) {
            remainHeight -= statusBarHeight;
        }
        pageView.removeInsertViews();
        // The first size opens the book; later size changes lay out the open chapter again.
        if (!firstChapterLoaded) {//如果章节还未打开
            pageView.drawCurPage(false);
            openBook();
        } else {
            relayout();
        }
    }

    /**
     * 加载下一页的内容
     *
     * @return true:说明下一页数据加载成功
     */
    public boolean moveToNextPage() {
        // Tries the next page inside the chapter first. At a chapter end it moves to the next
        // chapter and shows its first page, or an empty page while it loads. It then preloads the
        // chapter after that one.
        if (!canTurnPage()) {
            return false;
        }
        if (pageState == STATE_READY) {
            // 取本章的下一页
            TxtPage nextPage = nextPage();
            if (nextPage != null) {
                lastPage = currentPage;
                currentPage = nextPage;
                pageView.finishAnimation();
                return true;
            }
        }

        if (!canGoNextChapter()) {
            return false;
        }

        // lastPage keeps the page shown before the turn, which adjustCurrentPage restores if the
        // turn is cancelled.
        lastPage = currentPage;

        if (advanceToNextChapter()) {
            currentPage = firstPage();
        } else {
            currentPage = new TxtPage();
        }
        pageView.finishAnimation();
        // Runs after the move, so it loads relative to the new chapterIndex.
        preloadNextChapter();
        return true;
    }

    /**
     * 加载上一页的内容
     *
     * @return true:说明上一页数据加载成功
     */
    public boolean moveToPrevPage() {
        // The mirror of moveToNextPage. Crossing into the previous chapter lands on its last page
        // and preloads the chapter before it.
        if (!canTurnPage()) {
            return false;
        }
        if (pageState == STATE_READY) {
            // 取本章的上一页
            TxtPage prevPage = prevPage();
            if (prevPage != null) {
                lastPage = currentPage;
                currentPage = prevPage;
                pageView.finishAnimation();
                return true;
            }
        }

        if (!canGoPrevChapter()) {
            return false;
        }

        lastPage = currentPage;

        if (retreatToPrevChapter(false)) {
            currentPage = lastPage();
        } else {
            currentPage = new TxtPage();
        }
        pageView.finishAnimation();
        preloadPrevChapter();
        return true;
    }

    /**
     * 翻页方式改变后换用新的翻页动画并重绘
     */
    public void refreshPageMode() {
        // Re-creates the turn animation for the new mode before redrawing.
        pageView.initAnimation();
        pageView.drawCurPage(false);
    }

    /**
     * 段评显示方式改变后重绘当前页
     */
    public void refreshSegmentMode() {
        pageView.drawCurPage(false);
    }

    /**
     * 通知首个章节已加载
     */
    public void notifyFirstChapterLoaded() {
        // Fires onFirstChapterLoaded at most once over the loader's life. openBook and loadChapter
        // check and set the same flag.
        if (!firstChapterLoaded) {
            firstChapterLoaded = true;
            if (chapterChangeListener != null) {
                chapterChangeListener.onFirstChapterLoaded();
            }
        }
    }

    /**
     * 打开当前章节
     */
    public void openBook() {
        // Does nothing until PageView has a size, since contentWidth and remainHeight come from
        // onSizeChanged.
        if (!pageView.isSizeReady()) {
            return;
        }
        // Draws once in the loading state before parsing, and again at the end with the result.
        pageState = STATE_LOADING;
        int idx = -1;
        pageView.drawCurPage(false);
        try {
            currentPages = loadChapterPages(currentChapter);
            if (currentPages != null && !currentPages.isEmpty()) {
                pageState = STATE_READY;
                // 加载上次阅读位置
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && firstLoad) {
                    // 跳转到指定段落
                    int position = -1;
                    // The last page holding a line with the recorded comment index wins, so a
                    // paragraph spread over two pages opens on the page where it ends. The record
                    // is used only on the first load and only for its own chapter. A recorded 0
                    // means no position.
                    for (int i = 0; i < currentPages.size(); i++) {
                        TxtPage page = currentPages.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty()) {
                            continue;
                        }
                        List<Line> paraLines = page.getLines();
                        if (paraLines != null && !paraLines.isEmpty()) {
                            for (int j = 0; j < paraLines.size(); j++) {
                                Line para = paraLines.get(j);
                                int commentIndex = para.getCommentIndex();
                                if (commentIndex == readRecord.getPara()) {
                                    position = i;
                                }
                            }
                        }
                    }
                    if (position != -1 && position < currentPages.size()) {
                        idx = position;
                        currentPage = getPageAt(position);
                    } else {
                        currentPage = getPageAt(0);
                    }
                    firstLoad = false;
                } else {
                    currentPage = getPageAt(0);
                }
                lastPage = currentPage;
            } else {
                // An empty chapter still gets one blank page, so code indexing currentPages finds
                // an entry. currentPage is left unchanged here.
                pageState = STATE_EMPTY;
                // 当内容没有时，显示内容为空
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                if (currentPages == null) {
                    currentPages = new ArrayList<>();
                }
                currentPages.add(page);
            }
            if (currentChapter != null) {
                // A locked chapter is passed to the listener again instead of being reported as
                // loaded, so no page-list or chapter-change notice goes out for it.
                if (currentChapter.isLock()) {
                    if (chapterChangeListener != null) {
                        chapterChangeListener.requestChapters(currentChapter, false, false);
                    }
                } else {
                    if (!firstChapterLoaded) {
                        firstChapterLoaded = true;
                        if (chapterChangeListener != null) {
                            chapterChangeListener.onFirstChapterLoaded();
                        }
                    }
                    notifyPageListChanged(idx);
                    notifyChapterChange(currentPage == null ? 0 : currentPage.getPosition());
                }
            }
        } catch (Exception e) {
            // A reader or parse failure asks the listener to fetch the chapter, with both flags
            // false.
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, false);
            }
        }
        pageView.drawCurPage(false);
    }

    /**
     * Subclasses return a reader over the chapter's text; parseChapter closes it. Throwing here
     * makes the preload methods ask the listener to download the chapter.
     */
    protected abstract BufferedReader openChapterReader(Chapter chapter, String bookId) throws Exception;

    public void setPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * 加载章节内容并解析
     *
     * @param chapter 章节
     * @return 分页结果
     */
    public ArrayList<TxtPage> loadChapterPages(Chapter chapter) throws Exception {
        // After parsing, only the first author-word page is flagged hasTop, and drawContent passes
        // that flag on to the word view.
        ArrayList<TxtPage> pages = parseChapter(chapter, openChapterReader(chapter, bookId));
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).isAuthor()) {
                    pages.get(i).setHasTop(true);
                    break;
                }
            }
        }
        return pages;
    }

    /**
     * Like firstPage, but for any index. An index out of range, or a missing listener, gives an
     * empty TxtPage and no notification.
     */
    public TxtPage getPageAt(int index) {
        if (pageChangeListener != null && index >= 0 && currentPages != null && index < currentPages.size() && currentPages.get(index) != null) {
            pageChangeListener.onPageChange(index, currentChapter, currentPages.get(index));
            pageChangeListener.onPageContent(getPageText(currentPages.get(index)));
            return currentPages.get(index);
        }
        return new TxtPage();
    }

    /**
     * Builds the plain text passed to onPageContent by joining the page's line texts.
     */
    private String getPageText(TxtPage txtPage) {
        StringBuilder builder = new StringBuilder();
        if (txtPage == null) {
            return "";
        }
        Line title = txtPage.getTitle();
        List<Line> lines = txtPage.getLines();
        if (title != null && TextUtils.isEmpty(title.getText())) {
            builder.append(title.getText());
        }
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                builder.append(lines.get(i).getText());
            }
        }
        return builder.toString();
    }

    /**
     * 预加载下一章
     */
    public void preloadNextChapter() {
        // Parses the following chapter into nextChapterPages. A read or parse failure clears the
        // cache and asks the listener to download the chapter through preloadNext. onNextChapter
        // is sent in both cases.
        if (chapterIndex == chapters.size() - 1) {
            return;
        }
        AppLogger.e(TAG, "预先加载下一章");
        try {
            nextChapterPages = loadChapterPages(chapters.get(chapterIndex + 1));
            AppLogger.e(TAG, "下一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            nextChapterPages = null;
            if (chapters != null && chapters.size() > chapterIndex + 1 && chapterIndex >= 0) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadNext(chapters.get(chapterIndex + 1), chapterIndex);
                    AppLogger.e(TAG, "下一章本地没有，去下载");
                }
            }
        }
        if (chapterChangeListener != null && chapters != null && chapterIndex + 1 < chapters.size()) {
            chapterChangeListener.onNextChapter(chapters.get(chapterIndex + 1), chapterIndex);
        }
    }

    /**
     * 预加载上一章
     */
    public void preloadPrevChapter() {
        // The mirror of preloadNextChapter for the previous chapter, and it sends no
        // onNextChapter-style notice.
        AppLogger.e(TAG, "预先加载上一章");
        if (chapterIndex == 0) {
            return;
        }
        try {
            prevChapterPages = loadChapterPages(chapters.get(chapterIndex - 1));
            AppLogger.e(TAG, "上一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            prevChapterPages = null;
            if (chapters != null && chapters.size() > chapterIndex - 1 && chapterIndex > 1) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadPrev(chapters.get(chapterIndex - 1), chapterIndex);
                    AppLogger.e(TAG, "上一章本地没有，去下载");
                }
            }
        }
    }

    /**
     * Ignored unless the purchase belongs to the open chapter, since the next chapter is found
     * relative to it. The fee, buy and version fields are set before reparsing. An index past the
     * end of the list falls into the catch and clears the cache.
     */
    public void onNextChapterPurchased(int chapterIndex, String isFee, String isBuy, int version) {
        if (chapterIndex != this.chapterIndex) {
            return;
        }
        try {
            Chapter chapter = chapters.get(chapterIndex + 1);
            chapter.setIsBuy(isBuy);
            chapter.setIsFee(isFee);
            chapter.setVersion(version);
            nextChapterPages = loadChapterPages(chapter);
            AppLogger.e(TAG, "解析下载后的下一章");
        } catch (Exception e) {
            nextChapterPages = null;
            AppLogger.e(TAG, "解析下载后的下一章失败");
        }
    }

    /**
     * chapterIndex follows the chapter's sort number only once the list holds more than one
     * chapter.
     */
    public void setCurrentChapter(Chapter chapter) {
        this.currentChapter = chapter;
        if (chapters.size() > 1) {
            chapterIndex = currentChapter.getSortNum();
        }
    }

    public ArrayList<TxtPage> getCurrentPages() {
        return currentPages;
    }

    public void onPrevChapterPurchased(int chapterIndex, String isFree, String isBuy, int version) {
        if (chapterIndex != this.chapterIndex) {
            return;
        }
        try {
            Chapter chapter = chapters.get(chapterIndex - 1);
            chapter.setIsFee(isFree);
            chapter.setIsBuy(isBuy);
            chapter.setVersion(version);
            prevChapterPages = loadChapterPages(chapter);
            AppLogger.e(TAG, "解析下载后的上一章");
        } catch (Exception e) {
            prevChapterPages = null;
            AppLogger.e(TAG, "解析下载后的上一章失败");
        }
    }

    /**
     * 章节目录更新后替换章节列表，并预加载前后章节
     */
    public void updateChapterList(List<Chapter> list) {
        // Enters category mode and replaces the list. chapterIndex is taken again from the current
        // chapter's sort number and is used as an index into the new list. Both neighbouring
        // chapters are then preloaded.
        isCategoryMode = true;
        chapterIndex = currentChapter.getSortNum();
        isCategoryMode = true;
        chapters.clear();
        chapters.addAll(list);
        if (chapterChangeListener != null) {
            chapterChangeListener.onCategoryFinish(chapters);
        }
        preloadPrevChapter();
        preloadNextChapter();
    }

    void drawBitmap(Bitmap bitmap, boolean isUpdate) {
        drawPage(bitmap, isUpdate, false);
    }

    /**
     * With isUpdate true only the header and footer of the background layer are repainted.
     * Otherwise the content and segment badges are drawn into bitmap as well. isListen true
     * suppresses onPageDraw.
     */
    void drawPage(Bitmap bitmap, boolean isUpdate, boolean isListen) {
        drawHeaderAndFooter(pageView.getBgBitmap(), isUpdate);
        if (!isUpdate) {
            drawContent(bitmap, isListen);
            buildSegmentClicks(bitmap);
        }
        pageView.invalidate();
    }

    private void drawHeaderAndFooter(Bitmap bitmap, boolean isUpdate) {
        // Draws on PageView's background bitmap: the fill, the chapter name at the top, the page
        // number at the bottom left, and the battery and HH:mm clock at the bottom right. Cover
        // pages (type 1) get only the fill.
        int readArea = ReadSettings.getInstance().getReadArea();
        Canvas canvas = new Canvas(bitmap);

        int marginTop = SizeUtils.dp2px(16);
        // The top line sits below the notch when there is one, otherwise 16 dp down, plus the
        // status bar when readArea is 2.
        int otherMarginTop = notchHeight <= 0 ? SizeUtils.dp2px(16) : notchHeight;
        if (readArea == 2) {
            otherMarginTop += statusBarHeight;
        }

        if (!isUpdate) {
            bgPaint.setColor(bgColor);

            //绘制背景
            canvas.drawColor(bgColor);
        }

        // The chapter name printed in the header comes from the page title when ready; otherwise
        // it comes from the list, and only in category mode.
        if (currentPage != null && currentPage.getType() == 0) {
            if (!isUpdate) {
                if (chapters != null && !chapters.isEmpty()) {
                    float textTop = otherMarginTop - headerPaint.getFontMetrics().top;
                    if (pageState != STATE_READY) {
                        if (isCategoryMode && (chapterIndex < chapters.size() && chapterIndex > -1) && !TextUtils.isEmpty(chapters.get(chapterIndex).getChapterName())) {
                            canvas.drawText(chapters.get(chapterIndex).getChapterName().replace('\u3000', ' ').trim(), marginLeft, textTop, chapterPaint);
                        }
                    } else {
                        // 绘制当前页面的标题
                        if (currentPage != null && currentPage.getTitle() != null && !TextUtils.isEmpty(currentPage.getTitle().getText())) {
                            canvas.drawText(currentPage.getTitle().getText().replace('\u3000', ' ').trim(), marginLeft, textTop, chapterPaint);
                        }
                    }
                    // The page number reads position + 1 over the page count and is drawn only
                    // when ready.
                    float bottomRate = viewHeight - headerPaint.getFontMetrics().bottom - marginTop;
                    if (pageState == STATE_READY) {
                        canvas.drawText((currentPage.getPosition() + 1) + "/" + (currentPages == null ? "" : currentPages.size()), marginLeft, bottomRate, headerPaint);
                    }
                }
            } else {
                // On an update only the right half of the footer band is cleared, so the battery
                // and time repaint while the page number on the left stays.
                bgPaint.setColor(bgColor);
                canvas.drawRect(viewWidth / 2, viewHeight - footerHeight + SizeUtils.dp2px(7), viewWidth, viewHeight, bgPaint);
            }
            // 电量区域位置绘制
            int right = viewWidth - marginLeft;
            int bottom = viewHeight - marginTop;

            // The battery body is as wide as "xxx" in headerPaint and as tall as its text size,
            // with a 2 dp cap on the right.
            int subParaContentWidth = (int) headerPaint.measureText("xxx");
            int subParaContentHeight = (int) headerPaint.getTextSize();
            int margin = SizeUtils.dp2px(6);
            int headLeft = right - SizeUtils.dp2px(2);
            int headTop = bottom - (subParaContentHeight + margin) / 2;
            // 电池头
            Rect outerRect = new Rect(headLeft, headTop, right, margin + headTop - SizeUtils.dp2px(2));
            borderPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(outerRect, borderPaint);

            int outerLeft = headLeft - subParaContentWidth;
            int outerTop = bottom - subParaContentHeight;
            int outerBottom = bottom - SizeUtils.dp2px(2);
            Rect outerReturnRect = new Rect(outerLeft, outerTop, headLeft, outerBottom);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(1);
            // 绘制电池外轮廓
            canvas.drawRect(outerReturnRect, borderPaint);
            //绘制电量
            float levelWidth = (outerReturnRect.width() - 2 - 1) * (batteryLevel / 100f);
            float innerLeft = outerLeft + 1 + 1;
            RectF innerRect = new RectF(innerLeft, outerTop + 1 + 1, levelWidth + innerLeft, outerBottom - 1 - 1);
            borderPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(innerRect, borderPaint);

            // 时间绘制
            float bottomTime = viewHeight - headerPaint.getFontMetrics().bottom - marginTop;
            // The clock uses 24-hour HH:mm and ends 4 dp to the left of the battery.
            String currentTime = DateFormatUtils.format(System.currentTimeMillis(), "HH:mm");
            canvas.drawText(currentTime, outerLeft - headerPaint.measureText(currentTime) - SizeUtils.dp2px(4), bottomTime, headerPaint);
        }
    }

    /**
     * 绘制页面内容
     *
     * @param bitmap   目标位图
     * @param isListen 是否不回调绘制事件
     */
    private void drawContent(Bitmap bitmap, boolean isListen) {
        // Draws on the page bitmap: a status tip when not ready, otherwise the cover frame or the
        // title, lines, images and author block. Along the way it rebuilds paraRects and stores
        // them by page in pageParaRects.
        int readArea = ReadSettings.getInstance().getReadArea();
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        Canvas canvas = new Canvas(bitmap);
        if (pageState != STATE_READY) {
            // 绘制状态提示
            String tip;
            switch (pageState) {
                case STATE_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATE_ERROR:
                    tip = "加载失败";
                    break;
                case STATE_EMPTY:
                    tip = "文章内容为空";
                    break;
                default:
                    tip = "";
                    break;
            }
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // top minus bottom is negative, so the baseline lands about half a text height below
            // the vertical center, which roughly centers the tip.
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = textPaint.measureText(tip);
            canvas.drawText(tip, (viewWidth - textWidth) / 2, (viewHeight - textHeight) / 2, textPaint);
        } else {
            Paint.FontMetrics paintFM = titlePaint.getFontMetrics();
            float titleFontTotalHeight = paintFM.bottom - paintFM.top;
            float titleTextOffY = titleFontTotalHeight / 2 - paintFM.bottom + lineHeight / 2;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // Baseline offset from the top of a line slot: half the font box minus its descent,
            // plus half the slot height. Example: top -50, bottom 13 and textSize 48 give 31.5 -
            // 13 + 24 = 42.5.
            float textOffY = fontTotalHeight / 2 - fontMetrics.bottom + textSize / 2;
            // 行间距
            int lineSpacing1 = textSize + lineSpacing;
            int paraSpacing1 = textSize + paraSpacing;
            int titleLineSpacing1 = lineHeight + titleLineSpacing;
            int titleParaSpacing1 = lineHeight + titleParaSpacing;
            paraRects.clear();
            ParaRect paraRect = new ParaRect();
            if (currentPage == null) {
                return;
            }
            // A cover page draws two frames inset 11 dp and 15 dp and hands bookDetail to
            // PageView's frame view.
            if (currentPage.getType() == 1) {
                Rect rect = new Rect(SizeUtils.dp2px(11), SizeUtils.dp2px(11), viewWidth - SizeUtils.dp2px(11), viewHeight - SizeUtils.dp2px(11));
                Rect rect2 = new Rect(SizeUtils.dp2px(15), SizeUtils.dp2px(15), viewWidth - SizeUtils.dp2px(15), viewHeight - SizeUtils.dp2px(15));
                borderPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, borderPaint);
                canvas.drawRect(rect2, borderPaint);
                pageView.addNovelFrame(bitmap, bookDetail);
            } else {
                // 此 Page 的所有可绘制图片
                List<NovelDraw> pageDraws = currentPage.getDraws();
                // 此 Page 的非本页绘制图片
                List<NovelDraw> tempPreDraws = currentPage.getPreDraws();
                float start;
                // Pages that start with the title begin 72 dp down, other pages 51 dp down. Both
                // sit below the notch, and below the status bar when readArea is 2.
                if (currentPage.getTitleLines() > 0) {
                    // 添加上刘海距离顶部的间距
                    start = SizeUtils.dp2px(72) + Math.max(notchHeight, 0);
                    if (readArea == 2) {
                        start += statusBarHeight;
                    }
                } else {
                    start = 0;
                }
                // In right-hand segment mode a 1 dp rule runs down the page between 23 and 22 dp
                // from the right edge, ending at the footer.
                if (segmentMode == SegmentMode.RIGHT) {
                    bgPaint.setColor(bgColor);
                    canvas.drawRect(viewWidth - SizeUtils.dp2px(23), start, viewWidth - SizeUtils.dp2px(22),
                            viewHeight - footerHeight, segmentLinePaint);
                }
                // Each title line's text bounds, shifted by marginLeft and one lineHeight tall, go
                // into a single ParaRect for the whole title.
                for (int i = 0; i < currentPage.getTitleLines(); i++) {
                    currentPage.getLines().get(i).getText();
                    String title = currentPage.getLines().get(i).getFormatText();
                    canvas.drawText(title, marginLeft, start + titleTextOffY, titlePaint);
                    Rect chapter_rect = new Rect();
                    titlePaint.getTextBounds(title, 0, title.length(), chapter_rect);
                    Rect rect = new Rect();
                    rect.left = chapter_rect.left + marginLeft;
                    rect.right = chapter_rect.right + marginLeft;
                    rect.top = (int) start;
                    rect.bottom = rect.top + lineHeight;
                    paraRect.getList().add(rect);
                    // 调整标题线距
                    start = i == currentPage.getTitleLines() - 1
                            ? start + paraSpacing + titleParaSpacing1
                            : start + titleLineSpacing1;
                }
                if (paraRect.getList() != null && paraRect.getList().size() > 0) {
                    paraRects.add(paraRect);
                }
                if (currentPage.getTitleLines() == 0) {
                    float dp = SizeUtils.dp2px(51);
                    start = dp + Math.max(notchHeight, 0);
                    if (readArea == 2) {
                        start += statusBarHeight;
                    }
                }
                // 绘制上一页留下的插图
                if (tempPreDraws != null && tempPreDraws.size() > 0) {
                    // A carried illustration is drawn first at the top and pushes the text down by
                    // its height, one paraSpacing and 40 dp. Vertical images take the full
                    // imageMaxHeight; others are scaled by aspect.
                    NovelDraw pageDraw = tempPreDraws.get(0);
                    if (currentPage != null) {
                        pageView.addScrollDraws((int) start, bitmap, pageDraw, imageMaxHeight);
                    }
                    int drawHeight = pageDraw.isVertical() ? imageMaxHeight : imageMaxHeight * pageDraw.getHeightInt() / pageDraw.getWidthInt();
                    start += drawHeight + paraSpacing + SizeUtils.dp2px(40);
                }

                paraRect = null;
                // Builds one ParaRect per paragraph: lines are added until one ending in \n closes
                // it. The first body line on a page opens a rectangle even when its paragraph
                // began on the previous page.
                for (int i = currentPage.getTitleLines(); i < currentPage.getLines().size(); i++) {
                    Line line = currentPage.getLines().get(i);
                    String text = line.getText();
                    String lineText = line.getFormatText();
                    Rect content_rect = new Rect();
                    textPaint.getTextBounds(lineText, 0, lineText.length(), content_rect);
                    if (i == currentPage.getTitleLines()) {
                        paraRect = new ParaRect();
                    }
                    if (paraRect != null) {
                        Rect rect = new Rect();
                        rect.left = content_rect.left + marginLeft;
                        rect.right = content_rect.right + marginLeft;
                        rect.top = (int) start;
                        rect.bottom = rect.top + textSize;
                        paraRect.getList().add(rect);
                        paraRect.setCommentIndex(line.getCommentIndex());
                    }
                    // A paragraph's last line gets a 5 dp marker circle, on the right rule in
                    // RIGHT mode or 12 dp after the text in END mode. The next line then starts
                    // one paragraph gap down instead of one line gap.
                    if (text.endsWith("\n")) {
                        if (segmentMode == SegmentMode.RIGHT) {
                            canvas.drawCircle(viewWidth - SizeUtils.dp2px(22.5f), textSize / 2 + start, SizeUtils.dp2px(5), segmentLinePaint);
                        } else if (segmentMode == SegmentMode.END) {
                            canvas.drawCircle(content_rect.right + marginLeft + SizeUtils.dp2px(12), textSize / 2 + start, SizeUtils.dp2px(5), segmentLinePaint);
                        }
                        canvas.drawText(lineText, marginLeft, start + textOffY, textPaint);
                        start += paraSpacing1;
                        // 找到当前段落的插图
                        NovelDraw paraDraw = findDrawByIndex(pageDraws,
                                line.getCommentIndex());
                        // The image keyed by this line's comment index is drawn below it. This
                        // matches the paragraph index parseChapter used to place the image on this
                        // page.
                        if (paraDraw != null) {
                            if (currentPage != null) {
                                pageView.addScrollDraws((int) start, bitmap, paraDraw, imageMaxHeight);
                            }
                            if (currentPage != null
                                    && currentPage.getLines() != null) {
                                if (i == currentPage.getLines().size() - 1 && currentPage.isAuthor()) {
                                    bgPaint.setColor(bgColor);
                                    canvas.drawRect(viewWidth - SizeUtils.dp2px(23), start, viewWidth - SizeUtils.dp2px(22),
                                            viewHeight - footerHeight, bgPaint);
                                }
                            }
                            int drawHeight = paraDraw.isVertical() ? imageMaxHeight : imageMaxHeight * paraDraw.getHeightInt() / paraDraw.getWidthInt();
                            start += drawHeight + paraSpacing + SizeUtils.dp2px(40);
                        }
                        if (paraRect != null) {
                            paraRect.setNeedConcat(false);
                            paraRects.add(paraRect);
                        }
                        // Starts the rectangle for the next paragraph on the page.
                        paraRect = new ParaRect();
                    } else {
                        canvas.drawText(lineText, marginLeft, start + textOffY, textPaint);
                        start += lineSpacing1;
                    }
                }
                // On an author page the right rule is painted over in the background color below
                // the text. The word view then goes 32 dp under the text, or at the usual text
                // start when the page has no lines.
                if (currentPage.isAuthor()) {
                    bgPaint.setColor(bgColor);
                    canvas.drawRect(viewWidth - SizeUtils.dp2px(23), start + SizeUtils.dp2px(15), viewWidth - SizeUtils.dp2px(22),
                            viewHeight - footerHeight, bgPaint);
                }
                if (currentPage.isAuthor()) {
                    if (currentPage.getLines().isEmpty() && currentPage.getTitleLines() <= 0) {
                        bgPaint.setColor(bgColor);
                        canvas.drawRect(viewWidth - SizeUtils.dp2px(23), 0, viewWidth - SizeUtils.dp2px(22),
                                viewHeight - footerHeight, bgPaint);
                    } else {
                        start += SizeUtils.dp2px(32);
                    }
                    pageView.addWordView((int) start, currentPage.getAuthorWords(), currentPage.hasTop(), bookId, bitmap, bookName);
                }
                // 保存本页每个段落的区域
                if (paraRect != null && paraRect.getList() != null && !paraRect.getList().isEmpty() && !paraRects.contains(paraRect)) {
                    paraRects.add(paraRect);
                }
                if (!paraRects.isEmpty() && currentPage != null) {
                    // Stored by page position with a copy of the list, so later clears of
                    // paraRects do not change it.
                    pageParaRects.put(currentPage.getPosition(), new PageParaRect(currentPage.getPosition(), new ArrayList<>(paraRects), currentPage.getChapter_id()));
                }
            }
        }
        // Fired for every draw that is not a highlight redraw.
        if (currentPage != null && !isListen) {
            pageChangeListener.onPageDraw(currentPage.getPosition(), currentChapter, currentPage);
        }
    }

    private void buildSegmentClicks(Bitmap bitmap) {
        // Pairs each paragraph end on the page with the ParaRect at the same position and builds a
        // tap box 18 dp tall on its last line. Badges are drawn for paragraphs that have counts.
        // It uses the paraRects of the drawContent call just before it, so it must run after
        // drawContent.
        if (pageState != STATE_READY) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        segmentClicks.clear();
        segmentPositions.clear();
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        if (currentPage != null) {
            // 处理段落
            List<Line> lines = currentPage.getLines();
            if (lines == null) {
                return;
            }
            if (lines.size() > 0) {
                for (int i = 0; i < lines.size(); i++) {
                    int commentIndex = lines.get(i).getCommentIndex();
                    // Lines ending a paragraph, and every title line (comment index 0), count as
                    // paragraph ends. segmentPositions keeps each index once, so the title's lines
                    // share one position.
                    if (lines.get(i).getText().endsWith("\r\n")
                            || lines.get(i).getText().endsWith("\r")
                            || lines.get(i).getText().endsWith("\n")
                            || commentIndex == 0) {
                        int index = lines.get(i).getCommentIndex();
                        if (!segmentPositions.contains(index)) {
                            segmentPositions.add(commentIndex);
                        }
                        int position = segmentPositions.indexOf(commentIndex);
                        if (position == -1) {
                            continue;
                        }
                        // A paragraph with no matching rectangle gets no tap area.
                        if (position >= paraRects.size()) {
                            continue;
                        }
                        List<Rect> rects = paraRects.get(position).getList();
                        SegmentClick segmentClick;
                        if (rects != null && rects.size() > 0) {
                            Rect rect = rects.get(rects.size() - 1);
                            Rect clickRect = new Rect();
                            // END mode puts a 24 dp wide box starting 12 dp after the last line's
                            // text. Otherwise the box is 24 dp wide and centered 22.5 dp from the
                            // right edge, on the rule.
                            if (segmentMode == SegmentMode.END) {
                                clickRect.left = rect.right + SizeUtils.dp2px(12);
                                clickRect.right = rect.right + SizeUtils.dp2px(24) + SizeUtils.dp2px(12);
                            } else {
                                clickRect.left = viewWidth - SizeUtils.dp2px(22.5f) - SizeUtils.dp2px(12);
                                clickRect.right = viewWidth - SizeUtils.dp2px(22.5f) + SizeUtils.dp2px(12);
                            }
                            clickRect.top = (int) (rect.top + textPaint.getTextSize() / 2 - SizeUtils.dp2px(9));
                            clickRect.bottom = (int) (rect.top + textPaint.getTextSize() / 2 + SizeUtils.dp2px(9));
                            // A paragraph with no count still gets a tap area, with a total of 0.
                            if (hasSegment(commentIndex)) {
                                SegmentNum s = findSegmentNum(commentIndex, segmentNums);
                                if (s != null) {
                                    segmentClick = new SegmentClick(commentIndex, clickRect, s.getTotal(), lines.get(i).getParaContent(), currentPage.getChapter_id());
                                    segmentClick.setSegmentId(s.getParagraphId());
                                    // 绘制
                                    drawSegmentBadge(rect, clickRect, commentIndex, canvas, currentPage);
                                } else {
                                    segmentClick = new SegmentClick(commentIndex, clickRect, 0, lines.get(i).getParaContent(), currentPage.getChapter_id());
                                }
                            } else {
                                segmentClick = new SegmentClick(commentIndex, clickRect, 0, lines.get(i).getParaContent(), currentPage.getChapter_id());
                            }
                            segmentClicks.add(segmentClick);
                        }
                    }
                }
            }
            // Saves the first paragraph index on the drawn page as the reading position, unless
            // the record came from the Hawk override and still points at this chapter. After one
            // save hasRecord is false, so later draws keep saving. A title page saves 0, which the
            // open methods treat as no position.
            if (currentChapter != null && !segmentPositions.isEmpty()) {
                // 保存阅读记录
                if (!hasRecord
                        // 当前的章节id和readRecord不相同，说明有进入过其余章节
                        || (readRecord == null || readRecord.getChapter_id() != currentChapter.getChapterId())) {
                    readRecord = new ReadRecord(Integer.parseInt(bookId),
                            currentChapter.getChapterId(), segmentPositions.get(0));
                    ReadRecordManager.getInstance().saveRecord(readRecord);
                    hasRecord = false;
                }
            }
        }
    }

    /**
     * Linear search that returns the first count whose paragraph index matches, or null.
     */
    public SegmentNum findSegmentNum(int index, List<SegmentNum> segmentNums) {
        if (segmentNums == null) {
            return null;
        }
        for (int i = 0; i < segmentNums.size(); i++) {
            if (segmentNums.get(i).getParagraphIndex() == index) {
                return segmentNums.get(i);
            }
        }
        return null;
    }

    private boolean hasSegment(int index) {
        // Pages with chapter id 0 never show counts, and neither does any page while no counts are
        // stored.
        if (currentPage == null
                || currentPage.getChapter_id() == 0) {
            return false;
        }
        if (segmentNums == null || segmentNums.size() <= 0) {
            return false;
        }
        for (int i = 0; i < segmentNums.size(); i++) {
            if (index == segmentNums.get(i).getParagraphIndex()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置页面样式
     *
     * @param pageStyle 页面样式
     */
    public void applyPageStyle(PageStyle pageStyle) {
        // Stores the style in ReadSettings, resolves its color resources and pushes them into
        // every paint, then asks PageView to refresh. headerPaintInit calls it, so the paints must
        // exist first.
        ReadSettings.getInstance().setBgStyle(pageStyle);
        textColor = ContextCompat.getColor(context, pageStyle.getFontColor());
        timeColor = ContextCompat.getColor(context, pageStyle.getTimeColor());
        whiteColor = ContextCompat.getColor(context, R.color.white);
        bgColor = ContextCompat.getColor(context, pageStyle.getBgColor());
        selectColor = ContextCompat.getColor(context, pageStyle.getSelectColor());
        segmentLineColor = ContextCompat.getColor(context, pageStyle.getSegmentLine());
        segmentBgColor = ContextCompat.getColor(context, pageStyle.getSegmentBg());
        segmentMaxBgColor = ContextCompat.getColor(context, pageStyle.getSegmentMaxBg());
        segmentMaxBgColor = ContextCompat.getColor(context, pageStyle.getSegmentMaxBg());
        headerPaint.setColor(timeColor);
        titlePaint.setColor(textColor);
        textPaint.setColor(textColor);
        borderPaint.setColor(timeColor);
        subPaint.setColor(timeColor);
        chapterPaint.setColor(timeColor);
        numberPaint.setColor(whiteColor);
        segmentLinePaint.setColor(segmentLineColor);
        segmentBgPaint.setColor(segmentBgColor);
        segmentMaxBgPaint.setColor(segmentMaxBgColor);
        highlightPaint.setColor(selectColor);
        pageView.refreshPage(false, true);
    }

    /**
     * Applies the new size to both paints, drops both neighbour caches, and parses the shown
     * chapter again when it is ready.
     */
    public void setTextSize(int textSize) {
        updateTextSize(textSize);
        textPaint.setTextSize(this.textSize);
        titlePaint.setTextSize(lineHeight);
        nextChapterPages = null;
        prevChapterPages = null;
        if (pageState == STATE_READY) {
            loadChapter(false, null, false);
            // After loadChapter has placed the page, these checks keep currentPage pointing at an
            // entry of the new currentPages.
            if (currentPages != null && currentPage.getPosition() >= currentPages.size() && currentPages.size() > 0) {
                currentPage.setPosition(currentPages.size() - 1);
            }
            if (currentPages != null && currentPage != null && currentPage.getPosition() < currentPages.size()) {
                currentPage = currentPages.get(currentPage.getPosition());
            }
        }
        pageView.drawCurPage(false);
    }

    /**
     * textSize is the sp setting in pixels, and lineHeight (the title size) is 1.4 times that.
     * Paragraph gaps are twice the line gaps. Example at a scaled density of 3: 16 sp gives
     * textSize 48 and lineHeight 67, and setting 2 gives lineSpacing 36 and paraSpacing 72.
     */
    private void updateTextSize(int textSize) {
        this.textSize = SizeUtils.sp2px(textSize);
        lineHeight = (int) (this.textSize * 1.4f);
        headerTextSize = SizeUtils.sp2px(HEADER_TEXT_SIZE_DP);
        lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        titleLineSpacing = getTitleLineSpacing(ReadSettings.getInstance().getParaLine());
        paraSpacing = 2 * lineSpacing;
        titleParaSpacing = 2 * titleLineSpacing;
        marginLeft = getMarginLeft(ReadSettings.getInstance().getParaPage());
        footerHeight = SizeUtils.dp2px(44);
    }

    /**
     * Skips the redraw while PageView is animating; otherwise it calls drawCurPage(true), the same
     * call updateTime makes.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        if (!pageView.isAnimating()) {
            pageView.drawCurPage(true);
        }
    }

    /**
     * 绘制段评数量标记
     *
     * @param current     段落最后一行的区域
     * @param paraRect    点击区域
     * @param number      段落序号
     * @param canvas      画布
     * @param currentPage 当前页
     */
    private void drawSegmentBadge(Rect current, Rect paraRect, int number, Canvas canvas, TxtPage currentPage) {
        // Draws a 9 dp circle on the paragraph's last line. Counts over 99 use the max color and
        // the text 99+; others use the normal color and the number, so 150 shows 99+ and 7 shows
        // 7. Nothing is drawn in HIDE mode, for the title (index 0), or without a count.
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        if (segmentMode == SegmentMode.HIDE) {
            return;
        }
        if (number == 0) {
            return;
        }
        SegmentNum s2 = findSegmentNum(number, segmentNums);
        if (s2 == null) {
            return;
        }
        String tempPageSegment = "99+";
        if (segmentMode == SegmentMode.RIGHT) {
            int magicOffset = SizeUtils.dp2px(22.5f);
            if (s2.getTotal() > 99) {
                canvas.drawCircle(viewWidth - magicOffset, current.top + textPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentMaxBgPaint);
            } else {
                canvas.drawCircle(viewWidth - magicOffset, current.top + textPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentBgPaint);
            }
            if (s2.getTotal() <= 99) {
                tempPageSegment = String.valueOf(s2.getTotal());
            }
            // The text is centered by moving left half its width. The line's center minus half
            // numberTextSize gives the top of the digit box, and numberBaseline then reaches the
            // centered baseline.
            canvas.drawText(tempPageSegment, viewWidth - magicOffset - numberPaint.measureText(tempPageSegment) / 2, (int) (current.top + textPaint.getTextSize() / 2 - numberTextSize / 2) + numberBaseline, numberPaint);
        } else if (segmentMode == SegmentMode.END) {
            if (s2.getTotal() > 99) {
                canvas.drawCircle(paraRect.left, current.top + textPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentMaxBgPaint);
            } else {
                canvas.drawCircle(paraRect.left, current.top + textPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentBgPaint);
            }
            if (s2.getTotal() <= 99) {
                tempPageSegment = String.valueOf(s2.getTotal());
            }
            canvas.drawText(tempPageSegment, paraRect.left - numberPaint.measureText(tempPageSegment) / 2, (int) (current.top + textPaint.getTextSize() / 2 - numberTextSize / 2) + numberBaseline, numberPaint);
        }
    }

    /**
     * Redraws the background layer, fills each line rectangle of the paragraph, padded 6 px on
     * every side, with the selection color, then redraws the page content on top.
     */
    void drawParaHighlight(ParaRect paraRect) {
        Bitmap bitmap = pageView.getBgBitmap();
        drawHeaderAndFooter(bitmap, false);
        // 在背景上绘制段落高亮
        List<Rect> paraRectList = paraRect.getList();
        if (paraRectList != null && !paraRectList.isEmpty()) {
            Canvas canvas = new Canvas(pageView.getBgBitmap());
            for (int i = 0; i < paraRectList.size(); i++) {
                Rect r = paraRectList.get(i);
                Rect r2 = new Rect();
                r2.left = r.left - 6;
                r2.right = r.right + 6;
                r2.top = r.top - 6;
                r2.bottom = r.bottom + 6;
                canvas.drawRect(r2, highlightPaint);
            }
        }
        // isListen true keeps onPageDraw from firing for this highlight redraw.
        drawContent(pageView.getNextBitmap(), true);
        buildSegmentClicks(pageView.getNextBitmap());
        pageView.invalidate();
    }

    /**
     * 拼接作者说词条文本，不同段落之间换行
     *
     * @param fromJson 词条
     * @return 拼接后的文本
     */
    public String joinWordText(List<AuthorWord> fromJson) {
        // Removes newlines from each word's format content, changing the words in place, and joins
        // them with one newline between words of different paragraphs. Example: A and B in
        // paragraph 1 and C in paragraph 2 give "AB\nC".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < fromJson.size(); i++) {
            AuthorWord word = fromJson.get(i);
            String temp = word.getFormatContent().replaceAll("\n", "");
            word.setFormatContent(temp);
            fromJson.get(i).setFormatContent(temp);
            stringBuilder.append(word.getFormatContent());

            if (i + 1 < fromJson.size() &&
                    fromJson.get(i).getParagraphIndex() != fromJson.get(i + 1).getParagraphIndex() &&
                    !word.getFormatContent().endsWith("\n")) {
                stringBuilder.append("\n");
            }
        }
        String tempAllContent = stringBuilder.toString();
        return tempAllContent;
    }

    /**
     * Returns the first illustration whose paragraph index matches, or null for a null or empty
     * list.
     */
    private NovelDraw findDrawByIndex(List<NovelDraw> model, int index) {
        if (model == null || model.size() <= 0) {
            return null;
        }
        for (int i = 0; i < model.size(); i++) {
            NovelDraw t = model.get(i);
            if (t.getParagraphIndex() == index) {
                return t;
            }
        }
        return null;
    }

    /**
     * Joins line texts, removes newlines and trims, giving the paragraph text attached to its
     * closing line.
     */
    private String editString(List<Line> lines) {
        StringBuilder paraContent = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                paraContent.append(lines.get(i).getText());
            }
        }
        return paraContent.toString()
                .replaceAll("\n", "")
                .replaceAll("\r\n", "")
                .trim();
    }

    /**
     * 按切分位置把词条拆成两段
     */
    private List<AuthorWord> splitWords(List<AuthorWord> words) {
        // Cuts each word marked split at its length minus splitIndex: the head keeps what fits on
        // the current line and the tail starts the next. Example: an 8-character word with
        // splitIndex 3 gives a 5-character head and a 3-character tail. Unsplit words and cut
        // points out of range pass through unchanged.
        List<AuthorWord> result = new ArrayList<>();
        if (words != null && !words.isEmpty()) {
            for (int i = 0; i < words.size(); i++) {
                AuthorWord word = words.get(i);
                if (!word.isSplit()) {
                    result.add(word);
                } else {
                    int splitPos = word.getFormatContent().length() - word.getSplitIndex();
                    if (splitPos > 0 && splitPos <= word.getFormatContent().length()) {
                        String tail = word.getFormatContent().substring(splitPos);
                        String head = word.getFormatContent().substring(0, splitPos);
                        AuthorWord headWord = new AuthorWord(word.getNovelId(), word.getChapterId(), word.getIsJump(),
                                word.getConnType(), word.getJumpParam(), word.getConnUrl(), word.getSendDoorType(),
                                word.getTargetId(), head, word.getImgUrl(), word.getParagraphIndex(), word.getIndex(),
                                false, false, splitPos != word.getFormatContent().length());
                        result.add(headWord);
                        result.add(new AuthorWord(word.getNovelId(), word.getChapterId(), word.getIsJump(),
                                word.getConnType(), word.getJumpParam(), word.getConnUrl(), word.getSendDoorType(),
                                word.getTargetId(), tail, word.getImgUrl(), word.getParagraphIndex(), word.getIndex(),
                                false, false, false));
                    } else {
                        result.add(word);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Measures a finished page again with the same advances drawContent uses, and returns the part
     * of remainHeight left after 32 dp more, never below 0.
     */
    public int getRemainHeight(TxtPage page) {
        // 调整行距
        final int lineSpacing1 = lineSpacing + textSize;
        final int paraSpacing1 = paraSpacing + textSize;
        int titleLineSpacing1 = titleLineSpacing + lineHeight;
        int titleParaSpacing1 = titleParaSpacing + lineHeight;

        int height;
        // 此 Page 的所有可绘制图片
        List<NovelDraw> pageDraws = page.getDraws();
        // 此 Page 的非本页绘制图片
        List<NovelDraw> tempPreDraws = page.getPreDraws();
        if (page.getTitleLines() > 0) {
            // 添加上刘海距离顶部的间距
            height = SizeUtils.dp2px(72) + Math.max(notchHeight, 0);
        } else {
            height = 0;
        }
        // The last title line adds the paragraph gaps instead of a title line gap, the same as in
        // drawContent.
        for (int i = 0; i < page.getTitleLines(); i++) {
            height += i == page.getTitleLines() - 1
                    ? paraSpacing + titleParaSpacing1
                    : titleLineSpacing1;
        }
        // A page without title lines restarts the measure at 51 dp below the notch.
        if (page.getTitleLines() == 0) {
            height = SizeUtils.dp2px(51) + Math.max(notchHeight, 0);
        }
        if (tempPreDraws != null && tempPreDraws.size() > 0) {
            NovelDraw pageDraw = tempPreDraws.get(0);
            int drawHeight = pageDraw.isVertical() ? imageMaxHeight : imageMaxHeight * pageDraw.getHeightInt() / pageDraw.getWidthInt();
            height += drawHeight + paraSpacing + SizeUtils.dp2px(40);
        }
        for (int i = page.getTitleLines(); i < page.getLines().size(); i++) {
            Line line = page.getLines().get(i);
            String text = line.getText();
            if (text.endsWith("\n")) {
                height += paraSpacing1;
                // 找到当前段落的插图
                NovelDraw paraDraw = findDrawByIndex(pageDraws,
                        line.getCommentIndex());
                if (paraDraw != null) {
                    int drawHeight = paraDraw.isVertical() ? imageMaxHeight : imageMaxHeight * paraDraw.getHeightInt() / paraDraw.getWidthInt();
                    height += drawHeight + paraSpacing + SizeUtils.dp2px(40);
                }
            } else {
                height += lineSpacing1;
            }
        }
        int usedHeight = height + SizeUtils.dp2px(32);
        return Math.max(remainHeight - usedHeight, 0);
    }

    /**
     * 跳转到指定章节
     *
     * @param pageNumber 章节位置
     * @param needTitle  是否按阅读记录定位
     */
    public void jumpToChapter(int pageNumber, boolean needTitle) {
        // needTitle true reloads the saved record and lets it place the page once; false opens the
        // chapter at page 0.
        jumpToChapterAndRefresh(pageNumber, needTitle, false);
    }

    public void jumpToChapterAndRefresh(int pageNumber, boolean needTitle, boolean refresh) {
        // Both neighbour caches are dropped, since they were relative to the old chapter.
        this.chapterIndex = pageNumber;

        prevChapterPages = null;
        nextChapterPages = null;

        if (chapters == null || pageNumber <= -1 || pageNumber >= chapters.size()) {
            return;
        }
        currentChapter = chapters.get(pageNumber);
        // firstLoad decides whether reloadCurrentChapter uses the record.
        firstLoad = needTitle;
        if (needTitle) {
            readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
        }
        reloadCurrentChapter(refresh);
    }

    public void reloadCurrentChapter(boolean refresh) {
        // Follows openBook's flow but always sends the page-list and chapter notices after a
        // parse. refresh forces position 0 in the page-list notice and is passed on to the
        // listener if loading fails.
        if (!pageView.isSizeReady()) {
            return;
        }
        pageState = STATE_LOADING;
        int idx = -1;
        pageView.drawCurPage(false);
        try {
            currentPages = loadChapterPages(currentChapter);
            if (currentPages != null && !currentPages.isEmpty()) {
                pageState = STATE_READY;
                // 加载上次阅读位置
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && firstLoad) {
                    // 跳转到指定段落
                    int position = -1;
                    for (int i = 0; i < currentPages.size(); i++) {
                        TxtPage page = currentPages.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty()) {
                            continue;
                        }
                        List<Line> paraLines = page.getLines();
                        if (paraLines != null && !paraLines.isEmpty()) {
                            for (int j = 0; j < paraLines.size(); j++) {
                                Line para = paraLines.get(j);
                                int commentIndex = para.getCommentIndex();
                                if (commentIndex == readRecord.getPara()) {
                                    position = i;
                                }
                            }
                        }
                    }
                    if (position != -1 && position < currentPages.size()) {
                        idx = position;
                        currentPage = getPageAt(position);
                    } else {
                        currentPage = getPageAt(0);
                    }
                    firstLoad = false;
                } else {
                    currentPage = getPageAt(0);
                }
                lastPage = currentPage;
            } else {
                pageState = STATE_EMPTY;
                // 当内容没有时，显示内容为空
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                if (currentPages == null) {
                    currentPages = new ArrayList<>();
                }
                currentPages.add(page);
            }

            // Unlike openBook, locked chapters are reported here too.
            notifyPageListChanged(refresh ? 0 : idx);
            notifyChapterChange(currentPage == null ? 0 : currentPage.getPosition());
        } catch (Exception e) {
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, refresh);
            }
        }
        pageView.drawCurPage(false);
    }

    public void loadChapter(boolean isCancel, Chapter currentChapter, boolean deleteCurrentPage) {
        // Parses the given chapter, or the current one when null, and reads the record from the
        // database again, which replaces any Hawk override.
        try {
            if (currentChapter != null) {
                this.currentChapter = currentChapter;
            }
            // Uses Integer.parseInt, so bookId must be numeric text here as well.
            readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            currentPages = loadChapterPages(this.currentChapter);
            int idx = -1;
            if (currentPages != null && !currentPages.isEmpty()) {
                pageState = STATE_READY;
                // isCancel opens the chapter at its last page, and deleteCurrentPage ignores the
                // record and reports position 0. Otherwise the record is searched as in openBook,
                // but without the firstLoad limit.
                if (isCancel) {
                    currentPage = getPageAt(currentPages.size() - 1);
                } else {
                    // 加载上次阅读位置
                    if (readRecord != null && this.currentChapter != null && readRecord.getChapter_id() == this.currentChapter.getChapterId() && readRecord.getPara() != 0 && !deleteCurrentPage) {
                        // 跳转到指定段落
                        int position = -1;
                        for (int i = 0; i < currentPages.size(); i++) {
                            TxtPage page = currentPages.get(i);
                            if (page.getLines() == null || page.getLines().isEmpty()) {
                                continue;
                            }
                            List<Line> paraLines = page.getLines();
                            if (paraLines != null && !paraLines.isEmpty()) {
                                for (int j = 0; j < paraLines.size(); j++) {
                                    Line para = paraLines.get(j);
                                    int commentIndex = para.getCommentIndex();
                                    if (commentIndex == readRecord.getPara()) {
                                        position = i;
                                    }
                                }
                            }
                        }
                        if (position != -1 && position < currentPages.size()) {
                            currentPage = getPageAt(position);
                            idx = position;
                        } else {
                            currentPage = getPageAt(0);
                        }
                    } else {
                        currentPage = getPageAt(0);
                    }
                }
                lastPage = currentPage;
            } else {
                pageState = STATE_EMPTY;
                // 当内容没有时，显示内容为空
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                if (currentPages == null) {
                    currentPages = new ArrayList<>();
                }
                currentPages.add(page);
            }
            if (!firstChapterLoaded) {
                firstChapterLoaded = true;
                if (chapterChangeListener != null) {
                    chapterChangeListener.onFirstChapterLoaded();
                }
            }
            notifyPageListChanged(deleteCurrentPage ? 0 : idx);
            notifyChapterChange(currentPage == null ? 0 : currentPage.getPosition());
        } catch (Exception e) {
            // Any failure leaves no pages and STATE_ERROR, for which drawContent shows the error
            // tip.
            currentPages = null;
            pageState = STATE_ERROR;
        }
        pageView.drawCurPage(false);
    }

    /**
     * Goes straight to the next chapter's first page and refuses while loading. Unlike
     * moveToNextPage it does not preload the chapter after it, and it redraws directly.
     */
    public boolean nextChapter() {
        if (!canGoNextChapter()) {
            return false;
        }
        if (pageState == STATE_LOADING) {
            return false;
        } else {
            if (advanceToNextChapter()) {
                currentPage = getPageAt(0);
            } else {
                currentPage = new TxtPage();
            }
        }
        pageView.drawCurPage(false);
        return true;
    }

    /**
     * Steps back one page inside the chapter when possible, and crosses to the previous chapter's
     * last page only from the first page, in the same steps as moveToPrevPage.
     */
    public boolean prevChapter() {
        // 翻到上一页
        if (!canTurnPage()) {
            return false;
        }
        if (pageState == STATE_READY) {
            // 取本章的上一页
            TxtPage prevPage = prevPage();
            if (prevPage != null) {
                lastPage = currentPage;
                currentPage = prevPage;
                pageView.finishAnimation();
                return true;
            }
        }

        if (!canGoPrevChapter()) {
            return false;
        }

        lastPage = currentPage;

        if (retreatToPrevChapter(false)) {
            currentPage = lastPage();
        } else {
            currentPage = new TxtPage();
        }
        pageView.finishAnimation();
        preloadPrevChapter();
        return true;
    }

    /**
     * Goes directly to the previous chapter's first page. fromClick decides the cancel flag of any
     * chapter request.
     */
    public boolean prevChapterWithClick(boolean fromClick) {
        if (!canGoPrevChapter()) {
            return false;
        }
        if (pageState == STATE_LOADING) {
            return false;
        } else {
            if (retreatToPrevChapter(fromClick)) {
                currentPage = getPageAt(0);
            } else {
                currentPage = new TxtPage();
            }
        }
        pageView.drawCurPage(false);
        return true;
    }

    /**
     * 重新计算排版参数并重新加载当前章节
     */
    public void relayout() {
        // Recomputes spacing, margins and the text box from the current settings and the last view
        // size. Both caches are dropped and the shown chapter is parsed again. The font size
        // itself is not read again here.
        int readArea = ReadSettings.getInstance().getReadArea();
        PageView view = pageView;
        if (view != null) {
            view.removeInsertViews();
        }
        // Same formulas as updateTextSize and onSizeChanged, so they give the same layout for the
        // same settings.
        lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        titleLineSpacing = getTitleLineSpacing(ReadSettings.getInstance().getParaLine());
        paraSpacing = lineSpacing * 2;
        titleParaSpacing = titleLineSpacing * 2;
        marginLeft = getMarginLeft(ReadSettings.getInstance().getParaPage());
        footerHeight = SizeUtils.dp2px(44);
        contentWidth = viewWidth - marginLeft * 2;
        imageMaxHeight = viewWidth * 3 / 5;
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT) {
            contentWidth -= segmentOffset;
        }
        remainHeight = viewHeight - footerHeight * 2 - Math.max(notchHeight, 0);
        if (readArea == 2) {
            remainHeight -= statusBarHeight;
        }
        prevChapterPages = null;
        nextChapterPages = null;
        if (pageState == STATE_READY) {
            loadChapter(false, null, false);
        }
        if (pageView != null) {
            pageView.drawCurPage(false);
        }
    }

    /**
     * 页面变化监听
     */
    public interface OnPageChangeListener {
        // 页面绘制
        void onPageDraw(int pageCount, Chapter currentChapter, TxtPage page);

        // 页面改变
        void onPageChange(int position, Chapter currentChapter, TxtPage page);

        // 章节内容总页数改变或者章节改变,刷新回调
        void onPageListChanged(List<TxtPage> pages, int chapterPosition, String chapterLabel, int position);

        //总页数改变
        void onPageCountChange(int pageCount);

        /**
         * Receives the plain text of the page just selected, built by getPageText.
         */
        void onPageContent(String page);
    }

    /**
     * Repaints the header and footer layer for the clock unless an animation is running.
     */
    public void updateTime() {
        if (!pageView.isAnimating()) {
            pageView.drawCurPage(true);
        }
    }

    /**
     * Callbacks for chapter loading. requestChapters asks for a chapter's text, including locked
     * chapters and failed reads. preloadNext and preloadPrev ask for neighbour downloads after a
     * failed local parse. onLastChapter fires when there is no next chapter, and onCategoryFinish
     * after updateChapterList.
     */
    public interface OnChapterChangeListener {
        void onChapterChange(Chapter chapter, int index);

        void onLastChapter();

        void onNextChapter(Chapter chapter, int preIndex);

        void preloadNext(Chapter chapter, int preIndex);

        void preloadPrev(Chapter chapter, int preIndex);

        /**
         * The refresh flag is true only when reloadCurrentChapter fails with refresh set; isCancel
         * is passed through from the caller.
         */
        void requestChapters(Chapter chapter, boolean isCancel, boolean refresh);

        void onFirstChapterLoaded();

        void onCategoryFinish(List<Chapter> chapters);
    }
}
