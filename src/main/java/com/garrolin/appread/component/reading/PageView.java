/*
 * A reading surface that paints the current page through a PageAnimation chosen from the reading
 * settings, takes page data from a PageLoader, and overlays inserted child views such as author
 * words, comic strips and novel frames. Size changes create the animation and pass the dimensions
 * on to the loader. Touch events separate taps on the centre third, taps on segment markers and
 * drags; drags go to the animation. The animation calls back through pageChangeListener to move
 * the loader and notify the TouchListener. Most drawing and insert methods do nothing until the
 * first onSizeChanged sets sizeReady.
 */
package com.garrolin.appread.component.reading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.component.NovelFrameView;
import com.garrolin.appread.component.ScrollDraws;
import com.garrolin.appread.component.WordView;
import com.garrolin.appread.component.reading.animation.CoverAnimation;
import com.garrolin.appread.component.reading.animation.NoneAnimation;
import com.garrolin.appread.component.reading.animation.PageAnimation;
import com.garrolin.appread.component.reading.animation.ScrollAnimation;
import com.garrolin.appread.component.reading.animation.SimulationAnimation;
import com.garrolin.appread.component.reading.animation.VerticalAnimation;
import com.garrolin.appread.component.reading.animation.VerticalPageAnimation;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.ParaRect;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.List;

public class PageView extends FrameLayout {

    public static final String TAG = PageView.class.getSimpleName();
    // 动画类
    private PageAnimation pageAnimation;
    // 数据加载器
    private PageLoader pageLoader;
    // 插入视图绘制用的Bitmap
    public Bitmap pageBitmap;

    // 内容绘制区域的宽高
    private int viewWidth;
    /**
     * Width and height stay zero until onSizeChanged; initAnimation returns early while either is
     * zero, and createLoader only forwards a size once one is set.
     */
    private int viewHeight;

    // 是否可点击
    private boolean touchEnabled = true;
    // 唤起菜单的中间区域
    private RectF centerRect = null;
    // 按下的点
    private int downX;
    /**
     * Press position in view coordinates, which ACTION_MOVE compares against the touch slop to
     * decide whether the gesture is a drag.
     */
    private int downY;

    // 是否准讲移动
    private boolean moved;

    // 判断大小是否发生过改变
    private boolean sizeReady;

    // 是否正在收听
    private boolean listening = false;

    //监听器
    private PageAnimation.OnPageChangeListener pageChangeListener = new PageAnimation.OnPageChangeListener() {
        // The animation asks hasNext or hasPrev when a turn starts. Each also notifies the host
        // and asks the loader to move, and the loader's result becomes the answer.
        @Override
        public boolean hasNext() {
            return hasNextPage();
        }

        @Override
        public boolean hasPrev() {
            return hasPrevPage();
        }

        // A turn the animation abandons is routed to cancelPage.
        @Override
        public void pageCancel() {
            cancelPage();
        }
    };

    //插入布局
    private ViewGroup insertLayout;

    // 主要用于对外的监听
    private TouchListener touchListener;
    private OnSegmentClickListener segmentListener;
    private OnInsertListener insertListener;
    private int downRawX;
    private int downRawY;

    public interface TouchListener {
        void center();

        void prePage();

        void nextPage();

        void cancel();

        boolean onTouch();
    }

    public interface OnSegmentClickListener {
        void onDialogClick(SegmentClick segmentClick);
    }

    /**
     * Supplies the container for the overlay that each add method creates; a null container makes
     * those methods remove all child views instead.
     */
    public interface OnInsertListener {
        ViewGroup getInsertLayout();
    }

    public PageView(Context context) {
        this(context, null);
    }


    public PageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default, and onDraw is
     * where the animation paints the page. The view also renders through a hardware layer.
     */
    public PageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }
    /**
     * 刷新插入布局
     */
    private void refreshInsertLayout() {
        // The layout is re-attached only when a page is current and the layout has children;
        // otherwise the current children stay. removeAllViews runs first and detaches any earlier
        // child, this layout included, before addView attaches it again.
        if (pageLoader != null && pageLoader.getCurrentPage() != null && insertLayout != null && insertLayout.getChildCount() > 0) {
            removeAllViews();
            addView(insertLayout);
        }
    }

    /**
     * 是否有下一页
     *
     * @return
     */
    private boolean hasNextPage() {
        // A TouchListener must be set whenever a loader exists, because nextPage is called on it
        // without a check before the loader is asked to move forward.
        if (pageLoader == null) {
            return false;
        }
        touchListener.nextPage();
        return pageLoader.moveToNextPage();
    }

    /**
     * 是否有上一页
     *
     * @return
     */
    private boolean hasPrevPage() {
        if (pageLoader == null) {
            return false;
        }
        touchListener.prePage();
        return pageLoader.moveToPrevPage();
    }

    /**
     * Each segment rectangle is widened by 8 dp on every side, and the first match in list order
     * wins. For example, at density 3 the margin is 24 px, so a rectangle from left 100 to right
     * 200 accepts x from 77 to 223.
     */
    private SegmentClick findSegmentClick(int x, int y) {
        if (pageLoader != null && !pageLoader.getSegmentClicks().isEmpty()) {
            List<SegmentClick> clicks = pageLoader.getSegmentClicks();
            for (int i = 0; i < clicks.size(); i++) {
                Rect rect = clicks.get(i).getRect();
                if (x > rect.left - SizeUtils.dp2px(8) && x < rect.right + SizeUtils.dp2px(8) && y > rect.top - SizeUtils.dp2px(8) && y < rect.bottom + SizeUtils.dp2px(8)) {
                    return pageLoader.getSegmentClicks().get(i);
                }
            }
        }
        return null;
    }

    /**
     * 取消页面
     */
    private void cancelPage() {
        // The host is told first, then the loader's current page is adjusted. The overlay is kept
        // only for a page that has drawings or whose type is 1; otherwise all children are removed
        // so no overlay from the abandoned turn stays on screen.
        touchListener.cancel();
        pageLoader.adjustCurrentPage();
        if (pageLoader != null && pageLoader.getCurrentPage() != null) {
            if (pageLoader.getCurrentPage().getDraws() != null || pageLoader.getCurrentPage().getType() == 1) {
                refreshInsertLayout();
            } else {
                removeAllViews();
            }
        } else {
            removeAllViews();
        }
    }

    /**
     * 开始动画
     *
     * @param direction
     */
    private void startPageAnimation(final PageAnimation.Direction direction) {
        // Turns the page without a finger. For NEXT the start and touch points are set to the
        // bottom-right corner, for PRE to the bottom-left. Nothing happens without a
        // TouchListener, and the animation isn't started when the loader reports no page in that
        // direction.
        if (touchListener == null) {
            return;
        }
        // Any running turn is stopped before its points and direction are overwritten for the new
        // one.
        abortAnimation();
        int tempWidth = viewWidth;
        int tempHeight = viewHeight;
        if (direction == PageAnimation.Direction.NEXT) {
            if (pageAnimation != null) {
                pageAnimation.setStartPoint(tempWidth, tempHeight);
                pageAnimation.setTouchPoint(tempWidth, tempHeight);
            }
            boolean hasNext = hasNextPage();
            if (pageAnimation != null) {
                pageAnimation.setDirection(direction);
            }
            if (!hasNext) {
                return;
            }
        } else {
            if (pageAnimation != null) {
                pageAnimation.setStartPoint(0, tempHeight);
                pageAnimation.setTouchPoint(0, tempHeight);
                pageAnimation.setDirection(direction);
            }
            boolean hasPrev = hasPrevPage();
            if (!hasPrev) {
                return;
            }
        }
        if (pageAnimation != null) {
            pageAnimation.startAnim();
        }
        postInvalidate();

    }

    public void abortAnimation() {
        if (pageAnimation != null) {
            pageAnimation.abortAnim();
        }
    }


    /**
     * Runs during each draw pass and lets the animation advance its scroll position.
     */
    @Override
    public void computeScroll() {
        if (pageAnimation != null) {
            pageAnimation.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // When pageBitmap is set, children are drawn into that bitmap rather than onto the
            // screen canvas, so the overlays end up in that page image. With no current page no
            // children are drawn, and any drawing exception is printed and not rethrown.
            if (pageBitmap!=null){
                canvas = new Canvas(pageBitmap);
            }
            if (pageLoader != null && pageLoader.getCurrentPage() != null) {
                super.dispatchDraw(canvas);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 添加文字推荐
     *
     * @param margin
     * @param authorWords
     * @param isCurrentPage
     * @param novelId
     * @param bitmap
     * @param chapterName
     */
    public void addWordView(int margin, List<AuthorWord> authorWords, boolean isCurrentPage, String novelId, Bitmap bitmap, String chapterName) {
        // The three add methods share one pattern. They do nothing before the first size change or
        // without an insert listener. Otherwise they adopt the given bitmap as the child draw
        // target, fetch the container from the listener, append their own view and re-attach the
        // container.
        if (!sizeReady) return;
        if (insertListener == null) return;
        pageBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        // A null container means there is nothing to overlay, so existing children are removed.
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        WordView wordView = new WordView(getContext(), authorWords, isCurrentPage, novelId, margin, chapterName);
        insertLayout.addView(wordView);
        refreshInsertLayout();
    }

    /**
     * 添加滚动漫画
     *
     * @param margin     顶部间距
     * @param bitmap
     * @param novelDraw  一组漫画
     * @param chapterPos
     */
    public void addScrollDraws(int margin, Bitmap bitmap, NovelDraw novelDraw, int chapterPos) {
        if (!sizeReady) return;
        if (insertListener == null) return;
        pageBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        ScrollDraws scrollDraws = new ScrollDraws(getContext(), margin, novelDraw, chapterPos);
        insertLayout.addView(scrollDraws);
        refreshInsertLayout();
    }

    /**
     * 添加帧图
     *
     * @param bitmap
     * @param novelDetail 小说信息
     */
    public void addNovelFrame(Bitmap bitmap,NovelDetail novelDetail) {
        if (!sizeReady) return;
        if (insertListener == null) return;
        pageBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        NovelFrameView chapterFrame = new NovelFrameView(getContext(), novelDetail);
        insertLayout.addView(chapterFrame);
        refreshInsertLayout();
    }

    /**
     * 获取背景
     *
     * @return
     */
    public Bitmap getBgBitmap() {
        // Both bitmap getters return null until initAnimation has created an animation and again
        // after detach.
        if (pageAnimation == null) return null;
        return pageAnimation.getBgBitmap();
    }

    /**
     * 获取下一页
     *
     * @return
     */
    public Bitmap getNextBitmap() {
        if (pageAnimation == null) return null;
        return pageAnimation.getNextBitmap();
    }


    /**
     * 更新下一页Bitmap
     */
    public void updateNextPage(boolean isSyncDraw) {
        // Has the loader render into the animation's next-page bitmap; isSyncDraw is passed
        // through unchanged.
        if (!sizeReady) return;
        if (pageLoader != null) {
            pageLoader.drawBitmap(getNextBitmap(), isSyncDraw);
        }
    }

    /**
     * 刷新当前视图
     */
    public void refreshPage(boolean isSyncDraw, boolean isShowListen) {
        // Unlike updateNextPage, this also passes the listening-highlight flag to the loader's
        // page drawing.
        if (!sizeReady) return;
        if (pageLoader != null) {
            pageLoader.drawPage(getNextBitmap(), isSyncDraw, isShowListen);
        }
    }

    /**
     * 结束动画
     */
    public void finishAnimation() {
        // Scroll and vertical-page animations need their own completion step, finishing the scroll
        // or swapping bitmaps, before the next-page bitmap is redrawn without sync drawing.
        if (!sizeReady || pageLoader == null || pageAnimation == null) return;
        if (pageAnimation instanceof ScrollAnimation) {
            ((ScrollAnimation) pageAnimation).finishScroll();
        } else if (pageAnimation instanceof VerticalPageAnimation) {
            ((VerticalPageAnimation) pageAnimation).swapBitmaps();
        }
        pageLoader.drawBitmap(getNextBitmap(), false);
    }

    /**
     * 选择应该展开的评论所在段落
     *
     * @param paraIndex
     */
    public void selectCommentRect(int paraIndex) {
        // Highlights the first paragraph rectangle whose comment index equals paraIndex; when
        // nothing matches, nothing is drawn.
        if (!sizeReady) return;
        if (pageLoader == null) return;
        List<ParaRect> rects = pageLoader.getParaRects();
        if (rects == null || rects.size() <= 0) {
            return;
        }
        for (int i = 0; i < rects.size(); i++) {
            ParaRect paraRect = rects.get(i);
            if (paraIndex == paraRect.getCommentIndex()) {
                pageLoader.drawParaHighlight(paraRect);
                return;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is stopped and cleared and both references are dropped, so refreshPage,
        // updateNextPage and isAnimating do nothing or return false afterwards. A new loader only
        // comes through createLoader.
        if (pageAnimation != null) {
            pageAnimation.abortAnim();
            pageAnimation.clear();
        }
        pageLoader = null;
        pageAnimation = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The page itself is painted by the animation on top of the background colour set by
        // applyPageStyle.
        if (pageAnimation != null) {
            pageAnimation.draw(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change rebuilds the animation with the new dimensions, which also picks up
        // the page mode currently in ReadSettings.
        viewWidth = w;
        viewHeight = h;
        sizeReady = true;
        initAnimation();
        if (pageLoader != null) {
            pageLoader.onSizeChanged(w, h);
        }
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // When onTouch returned false at the last press, the rest of that gesture is consumed
        // without effect; the next ACTION_DOWN always gets through and asks again.
        if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                moved = false;
                // A TouchListener and an animation must exist before the first touch, since both
                // are used here without a check. While listening, presses and drags are not passed
                // on, so pages can't be turned by hand.
                touchEnabled = touchListener.onTouch();
                if (!listening) {
                    pageAnimation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!moved) {
                    // Once the finger passes the system touch slop on either axis, the gesture
                    // counts as a drag until release. For example, with a 24 px slop a 25 px
                    // sideways move sets moved, and it stays set even if the finger comes back.
                    moved = Math.abs(downX - event.getX()) > slop || Math.abs(downY - event.getY()) > slop;
                }

                if (moved && !listening) {
                    pageAnimation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is resolved in priority order. While listening, any tap goes to center.
                // Next comes a segment marker hit, when segment mode isn't HIDE and a listener is
                // set. Then comes the middle third of the view. Other taps and all drags reach the
                // animation as a release.
                if (!moved) {
                    if (centerRect == null) {
                        // Built from the size at the first tap and kept for later taps. For a 1080
                        // by 1920 view it spans x 360 to 720 and y 640 to 1280, using integer
                        // division.
                        centerRect = new RectF(viewWidth / 3, viewHeight / 3, viewWidth * 2 / 3, viewHeight * 2 / 3);
                    }
                    if (listening) {
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        return true;
                    }

                    // Segment hit-testing is given screen coordinates, while centerRect is tested
                    // with view coordinates.
                    SegmentClick segmentDialog = findSegmentClick((int) event.getRawX(), (int) event.getRawY());

                    if (segmentDialog != null && ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                        if (segmentListener != null) {
                            segmentListener.onDialogClick(segmentDialog);
                            return true;
                        }
                    }


                    if (centerRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        return true;
                    }
                }
                if (!listening)
                    pageAnimation.onTouchEvent(event);
                break;
        }
        return true;
    }

    /**
     * 创建页面加载器
     *
     * @param novelId
     * @param currentChapter
     * @return
     */
    public PageLoader createLoader(String novelId, Chapter currentChapter) {
        // An existing loader is returned as is and the arguments are ignored. A new FilePageLoader
        // gets the size at once if the view has already been sized; otherwise it gets the size
        // later from onSizeChanged.
        if (pageLoader != null) {
            return pageLoader;
        }
        pageLoader = new FilePageLoader(this, novelId, currentChapter);
        if (viewWidth != 0 || viewHeight != 0) {
            pageLoader.onSizeChanged(viewWidth, viewHeight);
        }
        return pageLoader;
    }


    /**
     * False before an animation exists and after detach.
     */
    public boolean isAnimating() {
        if (pageAnimation == null) {
            return false;
        }
        return pageAnimation.isRunning();
    }

    void initAnimation() {
        // Returns early until both dimensions are known. A page mode other than NONE, SIMULATION,
        // COVER or VERTICAL leaves the current animation as it was, which is null at first.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        PageMode pageMode = ReadSettings.getInstance().getPageMode();
        switch (pageMode) {
            case NONE:
                pageAnimation = new NoneAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            //仿真翻页
            case SIMULATION:
                pageAnimation = new SimulationAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            //覆盖翻页
            case COVER:
                pageAnimation = new CoverAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            case VERTICAL:
                pageAnimation = new VerticalAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            default:
                break;
        }
    }

    /**
     * 以动画翻到下一页
     *
     * @return 始终为true
     */
    public boolean turnToNext() {
        startPageAnimation(PageAnimation.Direction.NEXT);
        return true;
    }

    /**
     * 以动画翻到上一页
     *
     * @return 始终为true
     */
    public boolean turnToPrev() {
        startPageAnimation(PageAnimation.Direction.PRE);
        return true;
    }


    public void removeInsertViews() {
        removeAllViews();
    }

    /**
     * Only sets the flag; setListenHighlight also redraws.
     */
    public void setListen(boolean listen) {
        this.listening = listen;
    }


    public void setOnInsertListener(OnInsertListener insertListener) {
        this.insertListener = insertListener;
    }

    public void setOnSegmentClickListener(OnSegmentClickListener listener) {
        segmentListener = listener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public boolean isSizeReady() {
        return sizeReady;
    }

    public void applyPageStyle(PageStyle pageStyle) {
        // getBgColor is treated as a colour resource id and resolved through the context's
        // resources.
        this.setBackgroundColor(getContext().getResources().getColor(pageStyle.getBgColor()));
    }

    /**
     * 重绘当前页，朗读中带朗读高亮
     */
    public void drawCurPage(boolean isSyncDraw) {
        // The current listening flag decides whether the redraw keeps the listening highlight.
        refreshPage(isSyncDraw, listening);
    }

    /**
     * 清除朗读高亮
     */
    public void resetHighlight() {
        refreshPage(false, false);
    }

    /**
     * 设置是否处于朗读，redraw 时立即重绘
     */
    public void setListenHighlight(boolean listen, boolean redraw) {
        setListen(listen);
        if (redraw) {
            refreshPage(false, listen);
        }
    }

    /**
     * 标出朗读到的段落
     */
    public void scrollToIndex(int index) {
        // Uses the same lookup as comment selection, matching index against each paragraph
        // rectangle's comment index.
        selectCommentRect(index);
    }
}
