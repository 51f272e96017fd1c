/*
 * Lays out reading pages by walking a page's lines from the top with a running vertical offset.
 * drawPage paints title and body text onto a Canvas, addPageViews and addPageDots repeat the same
 * walk to place comment dot views and image views, and calculatePageHeight adds up the same
 * heights for scroll mode. Every walker adds the same amount per line kind: title, last title
 * line, paragraph end with an optional image, or plain line. If these rules diverge, dots and
 * images drift away from the text. All sizes, spacings, baselines and paints come from
 * refreshSettings, which the constructor runs once and which must run again after reading settings
 * change.
 */
package com.garrolin.appread.manager;

import app.text.StringUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.component.ScrollDot;
import com.garrolin.appread.component.ScrollDraws;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.List;

/**
 * 页面渲染器 负责所有 Canvas 绘制和页面 View 构建
 */
public class PageRenderer {
    /**
     * Shared singleton. It is volatile so that the double-checked lock in getInstance never hands
     * out a reference to an object that is only partly built.
     */
    public static volatile PageRenderer instance;

    /**
     * Image width in px, fixed at three fifths of the screen width when the singleton is built;
     * every image height on a page is scaled from it.
     */
    private final int imageWidth;
    /**
     * Notch height read from settings. Each use clamps it with Math.max(…, 0), so a negative value
     * never lifts the first page's content.
     */
    private int headerOffset;
    /**
     * Left x of all text in px, taken from the indent level in settings.
     */
    private int textStartX;
    private int fontColor, bgColor, whiteColor, timeColor;
    /**
     * All in px; each is rewritten by refreshSettings. commentGap is twice lineSpacing and
     * titleGap is twice paraSpacing.
     */
    private int textSize, titleSize, markSize, lineSpacing, paraSpacing, commentGap, titleGap;

    private int topPadding = SizeUtils.dp2px(28);
    /**
     * Screen size is read once at construction; the layout methods use these cached values, except
     * calculatePageHeight, which also asks ScreenUtils again.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private int screenHeight = ScreenUtils.getScreenHeight();

    private TextPaint bodyPaint;
    private TextPaint titlePaint;
    private TextPaint markPaint;
    private Paint borderPaint;

    /**
     * Distance from the top of a line block down to the text baseline for each paint, recomputed
     * in refreshSettings from the font metrics.
     */
    float bodyBaseline;
    float titleBaseline;
    float markBaseline;
    private static final int DEFAULT_GAP_DP = 25;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test stops two threads that both passed the first from each building a renderer.
     */
    public static PageRenderer getInstance() {
        if (instance == null) {
            synchronized (PageRenderer.class) {
                if (instance == null) {
                    instance = new PageRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * All paints share the default typeface. refreshSettings then sets their sizes, colours and
     * baselines, so the renderer can be used as soon as it is built.
     */
    private PageRenderer() {
        imageWidth = screenWidth * 3 / 5;
        bodyPaint = new TextPaint();
        bodyPaint.setAntiAlias(true);
        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        markPaint = new TextPaint();
        markPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        Typeface font = Typeface.DEFAULT;
        bodyPaint.setTypeface(font);
        titlePaint.setTypeface(font);
        markPaint.setTypeface(font);
        refreshSettings();
    }

    /**
     * 缩进量 px
     */
    private int getIndentByLevel(int level) {
        // Maps the indent level from settings to a left margin. Example: level 2 gives 28dp; any
        // level outside 0..4 falls back to 25dp, the same as level 1.
        return switch (level) {
            case 0 -> SizeUtils.dp2px(22);
            case 1 -> SizeUtils.dp2px(25);
            case 2 -> SizeUtils.dp2px(28);
            case 3 -> SizeUtils.dp2px(31);
            case 4 -> SizeUtils.dp2px(33);
            default -> SizeUtils.dp2px(25);
        };
    }

    /**
     * 行间距
     */
    private int getLineSpacing(int level) {
        // Line spacing as a fraction of the body text size. Example: textSize 48px at level 2
        // gives 48*3/4 = 36px. Any unknown level uses level 0's half size. This reads the textSize
        // field, so textSize must already be set.
        return switch (level) {
            case 0 -> textSize / 2;
            case 1 -> textSize * 2 / 3;
            case 2 -> textSize * 3 / 4;
            case 3 -> textSize;
            case 4 -> textSize * 6 / 5;
            default -> textSize / 2;
        };
    }

    /**
     * 段落间距
     */
    private int getParaSpacing(int level) {
        // Same scale as getLineSpacing but based on titleSize. Example: titleSize 67px at level 1
        // gives 67*2/3 = 44px with integer division.
        return switch (level) {
            case 0 -> titleSize / 2;
            case 1 -> titleSize * 2 / 3;
            case 2 -> titleSize * 3 / 4;
            case 3 -> titleSize;
            case 4 -> titleSize * 6 / 5;
            default -> titleSize / 2;
        };
    }

    /**
     * Paints one page. A page of type 1 gets only the background and a frame; any other page gets
     * its title and body lines painted top-down. Each line is drawn at marginHeight plus the
     * paint's baseline, and then marginHeight moves by that line's block height.
     */
    public void drawPage(TxtPage page, Canvas canvas) {
        List<Line> lines;
        int pageSort;
        int titleLines;
        List<NovelDraw> paraDraws;
        List<NovelDraw> preDraws;
        int marginHeight;
        int lineBlockHeight;
        int paraTitleHeight;
        int paraBlockHeight;
        int titleBlockHeight;

        // Type 1 pages show two nested stroked rectangles, inset 11dp and 15dp from the screen
        // edges, in the border paint's time colour.
        if (page.getType() == 1) {
            canvas.drawColor(bgColor);

            Rect bgRect = new Rect(SizeUtils.dp2px(11), SizeUtils.dp2px(11), screenWidth - SizeUtils.dp2px(11),
                    screenHeight - SizeUtils.dp2px(11));
            Rect nRect = new Rect(SizeUtils.dp2px(15), SizeUtils.dp2px(15), screenWidth - SizeUtils.dp2px(15),
                    screenHeight - SizeUtils.dp2px(15));

            borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bgRect, borderPaint);
            canvas.drawRect(nRect, borderPaint);
        } else {
            lines = page.getLines();
            pageSort = page.getPosition();
            titleLines = page.getTitleLines();
            paraDraws = page.getDraws();
            preDraws = page.getPreDraws();

            // 预计算整行高度（行块 = 行距 + 文字高度）
            marginHeight = 0;
            // Block height = gap above + text size. Plain lines use lineSpacing, paragraph-ending
            // lines use commentGap, title lines use paraSpacing, and the last title line uses
            // titleGap.
            lineBlockHeight = lineSpacing + textSize;
            paraBlockHeight = commentGap + textSize;
            paraTitleHeight = paraSpacing + titleSize;
            titleBlockHeight = titleGap + titleSize;

            canvas.drawColor(bgColor);

            if (pageSort == 0) {
                // Only the first page of a chapter (position 0) reserves 72dp plus the notch at
                // the top.
                marginHeight = SizeUtils.dp2px(72) + Math.max(headerOffset, 0);
            }
            // 为位于段落上方的图片预留高度
            if (preDraws != null && preDraws.size() > 0) {
                // The break means only the first pre-image is counted, and only when it is
                // non-null. A vertical image is taken as square; otherwise height = imageWidth * h
                // / w. Example: imageWidth 648, image 800x600 gives 486px, plus commentGap and
                // 40dp.
                for (int i = 0; i < preDraws.size(); i++) {
                    NovelDraw draw = preDraws.get(i);
                    if (draw != null) {
                        marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                                + commentGap + SizeUtils.dp2px(40);
                    }
                    break;
                }
            }
            if (lines != null && !lines.isEmpty()) {
                for (int i = 0; i < lines.size(); i++) {
                    Line line = lines.get(i);
                    String lineContent = line.getText();
                    String paintString = line.getFormatText();

                    // Lines with comment index 0 are drawn with the title paint. The last title
                    // line (index titleLines - 1) adds an extra commentGap so body text starts
                    // further down.
                    if (line.getCommentIndex() == 0) {
                        canvas.drawText(paintString, textStartX, marginHeight + titleBaseline, titlePaint);
                        if (i == titleLines - 1) {
                            marginHeight += titleBlockHeight + commentGap;
                        } else {
                            marginHeight += paraTitleHeight;
                        }
                    } else {
                        // The formatted text is what gets painted, but the raw text decides
                        // whether the line ends a paragraph.
                        canvas.drawText(paintString, textStartX, marginHeight + bodyBaseline, bodyPaint);
                        // A line whose raw text holds a line break closes a paragraph. It takes
                        // the taller paragraph block, and if an image is tied to that paragraph's
                        // comment index, the image height is added below it.
                        if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                            marginHeight += paraBlockHeight;
                            NovelDraw draw = findDraw(paraDraws, line.getCommentIndex());
                            if (draw != null) {
                                // 段落后图片占用的高度
                                marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                                        + commentGap + SizeUtils.dp2px(40);
                            }
                        } else {
                            marginHeight += lineBlockHeight;
                        }
                    }
                }
            }

        }
    }

    /**
     * 左右对齐绘制一行
     */
    public void drawJustifiedLine(String string, float contentWidth, Canvas canvas, float marginHeight) {
        // Spreads a nearly full line across contentWidth by placing characters one at a time. A
        // non-ASCII character takes two width units and an ASCII character takes one. Lines that
        // fill 93% of the width or less are drawn plainly at textStartX.
        float start, drawtextwidth;
        drawtextwidth = bodyPaint.measureText(string);
        int length = 0;
        if (drawtextwidth * 100 / contentWidth > 93) {
            // If the line opens with the full-width indent, the two-character indent is drawn as
            // is and only the characters from index 2 on are spread over the width that remains. A
            // string of two characters or fewer draws nothing in this branch.
            if (string.startsWith(StringUtils.toFullWidthIndent(" "))) {
                char[] charArray = string.toCharArray();
                if (string.length() > 2) {
                    for (int j = 2; j < charArray.length; j++) {
                        if (StringUtils.containsNonAscii(String.valueOf(charArray[j]))) {
                            length += 2;
                        } else {
                            length += 1;
                        }
                    }
                    if (length == 0) {
                        return;
                    }
                    // Width per unit. Example: contentWidth 900, indent width 90, and 9 non-ASCII
                    // characters (18 units) give d = 45, so each character moves the pen 90px.
                    float d = (contentWidth - bodyPaint.measureText(StringUtils.toFullWidthIndent("  "))) / length;
                    start = bodyPaint.measureText(StringUtils.toFullWidthIndent("  ")) + textStartX;

                    canvas.drawText(StringUtils.toFullWidthIndent("  "), textStartX, bodyBaseline + marginHeight,
                            bodyPaint);
                    for (int j = 2; j < charArray.length; j++) {
                        String s = String.valueOf(charArray[j]);
                        canvas.drawText(s, start, bodyBaseline + marginHeight, bodyPaint);
                        if (StringUtils.containsNonAscii(String.valueOf(charArray[j]))) {
                            start += d * 2;
                        } else {
                            start += d;
                        }
                    }
                }
            } else {
                if (string.length() > 0) {
                    char[] chars = string.toCharArray();
                    for (int j = 0; j < chars.length; j++) {
                        if (StringUtils.containsNonAscii(String.valueOf(chars[j]))) {
                            length += 2;
                        } else {
                            length += 1;
                        }
                    }
                    // Without an indent the whole width is shared. Example: 900px over 20
                    // characters mixing 5 non-ASCII (10 units) and 10 ASCII (10 units) gives d =
                    // 45: 90px per wide character, 45px per narrow one.
                    float d = contentWidth / length;
                    start = textStartX;
                    for (int j = 0; j < chars.length; j++) {
                        String s = String.valueOf(chars[j]);
                        canvas.drawText(s, start, bodyBaseline + marginHeight, bodyPaint);
                        if (StringUtils.containsNonAscii(String.valueOf(chars[j]))) {
                            start += d * 2;
                        } else {
                            start += d;
                        }
                    }
                }
            }
        } else {
            canvas.drawText(string, textStartX, marginHeight + bodyBaseline, bodyPaint);
        }
    }

    /**
     * Rebuilds the comment dots and paragraph images for one scroll page. It empties both
     * containers and then repeats drawPage's height walk, so that each dot sits beside the line
     * that ends its paragraph and each ScrollDraws appears at the offset where drawPage left room.
     * In HIDE mode the dot container is hidden, but the dots are still built.
     */
    public void addPageViews(int chapterId, List<Line> lines, int pageSort, int titleLines, boolean isFrame, List<NovelDraw> novelDraws, List<NovelDraw> preDraws,
                             LinearLayout llDot, RelativeLayout llDraws, final List<SegmentNum> segments, Context ctx, ReadAdapter.OnDotClickListener listener) {
        int segmentCount;
        int dotDefault = ReadSettings.getInstance().getBgStyle().getDotDefault();
        SegmentMode mode = ReadSettings.getInstance().getSegmentMode();
        if (mode == SegmentMode.HIDE) {
            llDot.setVisibility(View.GONE);
        } else {
            llDot.setVisibility(View.VISIBLE);
        }
        llDot.removeAllViews();
        llDraws.removeAllViews();
        int marginHeight = 0;
        final int lineBlockHeight = lineSpacing + textSize;
        int paraBlockHeight = commentGap + textSize;
        int paraTitleHeight = paraSpacing + titleSize;
        int titleBlockHeight = titleGap + titleSize;
        // Centre y of the last dot added; 0 means no dot has been placed yet on this page.
        int pX = 0;
        if (pageSort == 0) {
            marginHeight = SizeUtils.dp2px(72) + Math.max(headerOffset, 0);
        }
        if (preDraws != null && preDraws.size() > 0) {
            for (int i = 0; i < preDraws.size(); i++) {
                NovelDraw draw = preDraws.get(i);
                if (draw != null) {
                    // 绘制图片
                    ScrollDraws draws = new ScrollDraws(ctx, marginHeight, draw, imageWidth);
                    llDraws.addView(draws);
                    marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                            + commentGap + SizeUtils.dp2px(40);
                }
                break;
            }
        }
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineContent = line.getText();

                if (line.getCommentIndex() == 0) {
                    if (i == titleLines - 1) {
                        marginHeight += titleBlockHeight;
                        marginHeight += commentGap;
                    } else {
                        marginHeight += paraTitleHeight;
                    }
                } else {
                    //添加imageView
                    if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                        segmentCount = findSegmentIndex(line, segments);
                        ImageView dot;
                        Rect destRect = new Rect();
                        // Measures the painted text. In END mode the dot goes just right of the
                        // text's right edge; otherwise every dot sits in a fixed column 35dp from
                        // the right edge of the screen.
                        bodyPaint.getTextBounds(line.getFormatText(), 0, line.getFormatText().length(), destRect);
                        if (mode == SegmentMode.END) {
                            destRect.right = textStartX + destRect.right;
                        } else {
                            destRect.right = screenWidth - SizeUtils.dp2px(35);
                        }
                        // A paragraph listed in segments gets a ScrollDot carrying that segment's
                        // total. A click reports the segment's paragraphId and total, while other
                        // paragraphs report 0 for both.
                        if (segmentCount != -1) {
                            // 是分段评论
                            int count = segments.get(segmentCount).getTotal();
                            dot = new ScrollDot(ctx, count);
                            final int fsCount = segmentCount;
                            final int fcount = count;
                            final Line fline = line;
                            dot.setOnClickListener((v) -> {
                                if (listener != null) {
                                    listener.onDotClick(segments.get(fsCount).getParagraphId(), fline.getCommentIndex(), fcount, fline.getParaContent(), chapterId);

                                }
                            });
                            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            // Dots are 24dp tall and should centre on the middle of the line. The
                            // first dot's margin is centre minus 12dp. Each later margin is the
                            // gap between the new dot's top and the previous dot's bottom:
                            // (newCentre - 12dp) - (prevCentre + 12dp). Example with 24dp = 72px:
                            // centres 300 and 420 give 420 - 300 - 72 = 48.
                            if (pX == 0) {
                                pX = marginHeight + textSize / 2;
                                dotParams.topMargin = pX - SizeUtils.dp2px(12);
                            } else {
                                dotParams.topMargin = marginHeight + textSize / 2 - pX - SizeUtils.dp2px(24);
                                pX = marginHeight + textSize / 2;
                            }
                            dotParams.leftMargin = destRect.right;
                            llDot.addView(dot, dotParams);
                        } else {
                            // 是单段评论
                            dot = new ImageView(ctx);
                            dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            final Line fline = line;
                            final int fchapterId = chapterId;
                            dot.setOnClickListener((View v) -> {
                                if (listener != null) {
                                    listener.onDotClick(0, fline.getCommentIndex(), 0, fline.getParaContent(), fchapterId);
                                }
                            });
                            // Single-paragraph dots show the dot drawable of the current
                            // background style, bounded to 10dp and centred inside the 24dp view.
                            Drawable drawable = ctx.getDrawable(dotDefault);
                            drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                            dot.setImageDrawable(drawable);
                            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            if (pX == 0) {
                                pX = marginHeight + textSize / 2;
                                dotParams.topMargin = pX - SizeUtils.dp2px(12);
                            } else {
                                dotParams.topMargin = marginHeight + textSize / 2 - pX - SizeUtils.dp2px(24);
                                pX = marginHeight + textSize / 2;

                            }
                            dotParams.leftMargin = destRect.right;
                            llDot.addView(dot, dotParams);
                        }
                    }
                    // Offsets advance exactly as in drawPage, including image heights, so that
                    // dots further down stay lined up with their text.
                    if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                        marginHeight += paraBlockHeight;
                        NovelDraw draw = findDraw(novelDraws, line.getCommentIndex());
                        if (draw != null) {
                            // 绘制图片
                            ScrollDraws draws = new ScrollDraws(ctx, marginHeight, draw, imageWidth);
                            llDraws.addView(draws);
                            marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                                    + commentGap + SizeUtils.dp2px(40);
                        }
                    } else {
                        marginHeight += lineBlockHeight;
                    }
                }

            }
        }
    }

    /**
     * Returns the first image whose paragraph index equals the given comment index, or null when
     * the list is null, empty or has no match.
     */
    public NovelDraw findDraw(List<NovelDraw> draws, int paragraphIndex) {
        if (draws == null || draws.isEmpty()) {
            return null;
        }
        for (int i = 0; i < draws.size(); i++) {
            NovelDraw draw = draws.get(i);
            if (draw.getParagraphIndex() == paragraphIndex) {
                return draw;
            }
        }
        return null;
    }

    /**
     * Gives the position in segments of the entry whose paragraph index matches the line's comment
     * index. It returns -1 for lines that do not end a paragraph, for a null or empty list, or
     * when nothing matches, and callers then fall back to a plain dot.
     */
    public int findSegmentIndex(Line line, List<SegmentNum> segments) {
        if (!line.getText().contains("\n") && !line.getText().contains("\r\n")) {
            return -1;
        }
        if (segments == null || segments.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < segments.size(); i++) {
            SegmentNum segment = segments.get(i);
            if (line.getCommentIndex() == segment.getParagraphIndex()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 计算滚动模式下的页面高度，并设置分段线的上下边距
     */
    public int calculatePageHeight(List<Line> lines, int pageSort, int titleLines, List<NovelDraw> draws, List<NovelDraw> preDraws,
                                   boolean isLast, boolean isFirst, View segmentLine, boolean isLock, boolean isFrame, boolean isMember) {
        // Framed pages always take a screen height plus 56dp, whatever their content.
        if (isFrame) {
            return ScreenUtils.getScreenHeight() + SizeUtils.dp2px(56);
        }
        int marginHeight = 0;
        if (pageSort == 0) {
            marginHeight = SizeUtils.dp2px(72) + Math.max(headerOffset, 0);
        }
        // Unlike the other walkers, this reads element 0 directly, which counts the same single
        // pre-image that their loop-with-break counts.
        if (preDraws != null && preDraws.size() > 0) {
            NovelDraw draw = preDraws.get(0);
            if (draw != null) {
                marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                        + commentGap + SizeUtils.dp2px(40);
            }
        }
        // 最后一行段落后图片占用的高度
        int lastDrawHeight = 0;
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineContent = line.getText();
                if (line.getCommentIndex() == 0) {
                    if (i != titleLines - 1) {
                        marginHeight += paraSpacing + titleSize;
                    } else {
                        marginHeight += titleGap + titleSize + commentGap;
                    }
                } else if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                    marginHeight += textSize + commentGap;
                    NovelDraw draw = findDraw(draws, line.getCommentIndex());
                    if (draw != null) {
                        int drawHeight;
                        if (draw.isVertical()) {
                            drawHeight = imageWidth;
                        } else {
                            drawHeight = imageWidth * draw.getHeightInt() / draw.getWidthInt();
                        }
                        marginHeight += commentGap + drawHeight + SizeUtils.dp2px(40);
                        if (isLast && i == lines.size() - 1) {
                            lastDrawHeight = drawHeight + commentGap + SizeUtils.dp2px(40) + textSize;
                        }
                    }
                } else {
                    marginHeight += textSize + lineSpacing;
                }
            }
        }
        // Side effect: the divider view's margins are rewritten on every call, so this must run
        // before that view is laid out for the page.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) segmentLine.getLayoutParams();
        if (isLast) {
            // The last page gets 32dp more height, and its divider gets a 25dp bottom margin plus
            // any trailing image height.
            marginHeight += SizeUtils.dp2px(32);
            layoutParams.bottomMargin = SizeUtils.dp2px(25) + lastDrawHeight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        // A locked chapter that fits on one page (last and first, position 0) is stretched when
        // 281dp plus its content is shorter than the screen, giving a height of screen minus
        // 279dp. Example: screen 2400px, 281dp = 843px, content 1000px gives 1843 < 2400, so the
        // height becomes 2400 - 837 = 1563px.
        if (isLast && pageSort == 0 && isLock && SizeUtils.dp2px(281) + marginHeight < ScreenUtils.getScreenHeight()) {
            marginHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(279);
        }
        // Only the first page's divider is pushed down 72dp, which matches the top area reserved
        // on position-0 pages.
        if (isFirst) {
            layoutParams.topMargin = SizeUtils.dp2px(72);
        } else {
            layoutParams.topMargin = 0;
        }
        segmentLine.setLayoutParams(layoutParams);
        // Unlocked pages shorter than half the screen are padded. Example: cached screen height
        // 2400 and content 900 give 1200 plus 20dp; locked pages keep their measured height.
        return marginHeight < screenHeight / 2 && !isLock ? screenHeight / 2 + SizeUtils.dp2px(20) : marginHeight;
    }

    /**
     * Places only the comment dots, with the same walk and spacing as addPageViews; image heights
     * still move the offset, but no image views are made. Its own image-height formula and dot
     * margins must stay in step with addPageViews and drawPage.
     */
    public void addPageDots(int chapterId, List<Line> lines, List<NovelDraw> novelDraws, List<NovelDraw> preDraws, int pageSort, int titleLines,
                            LinearLayout llDot, final List<SegmentNum> segments, Context ctx, ReadAdapter.OnDotClickListener listener) {
        int segmentCount;
        int dotDefault = ReadSettings.getInstance().getBgStyle().getDotDefault();
        SegmentMode mode = ReadSettings.getInstance().getSegmentMode();
        if (mode == SegmentMode.HIDE) {
            llDot.setVisibility(View.GONE);
        } else {
            llDot.setVisibility(View.VISIBLE);
        }
        llDot.removeAllViews();
        int marginHeight = 0;
        final int lineBlockHeight = lineSpacing + textSize;
        int paraBlockHeight = commentGap + textSize;
        int paraTitleHeight = paraSpacing + titleSize;
        int titleBlockHeight = titleGap + titleSize;
        if (pageSort == 0) {
            marginHeight = SizeUtils.dp2px(72) + Math.max(headerOffset, 0);
        }
        if (preDraws != null && preDraws.size() > 0) {
            for (int i = 0; i < preDraws.size(); i++) {
                NovelDraw draw = preDraws.get(i);
                if (draw != null) {
                    marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                            + commentGap + SizeUtils.dp2px(40);
                }
                break;
            }
        }
        if (lines != null && !lines.isEmpty()) {
            // Centre y of the previous dot, playing the same role as pX in addPageViews; 0 means
            // no dot yet.
            int y = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineContent = line.getText();

                if (line.getCommentIndex() == 0) {
                    if (i == titleLines - 1) {
                        marginHeight += titleBlockHeight;
                        marginHeight += commentGap;
                    } else {
                        marginHeight += paraTitleHeight;
                    }
                } else {
                    //添加imageView
                    if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                        segmentCount = findSegmentIndex(line, segments);
                        ImageView dot;
                        Rect destRect = new Rect();
                        bodyPaint.getTextBounds(line.getFormatText(), 0, line.getFormatText().length(), destRect);
                        if (mode == SegmentMode.END) {
                            destRect.right = textStartX + destRect.right;
                        } else {
                            destRect.right = screenWidth - SizeUtils.dp2px(35);
                        }

                        if (segmentCount != -1) {
                            // 是分段评论
                            int count = segments.get(segmentCount).getTotal();
                            dot = new ScrollDot(ctx, count);
                            final int fsCount = segmentCount;
                            final int fcount = count;
                            final Line fline = line;
                            dot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onDotClick(segments.get(fsCount).getParagraphId(), fline.getCommentIndex(), fcount, fline.getParaContent(), chapterId);

                                    }
                                }
                            });
                            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            if (y == 0) {
                                y = marginHeight + textSize / 2;
                                dotParams.topMargin = y - SizeUtils.dp2px(12);
                            } else {
                                dotParams.topMargin = marginHeight + textSize / 2 - y - SizeUtils.dp2px(24);
                                y = marginHeight + textSize / 2;
                            }
                            dotParams.leftMargin = destRect.right;
                            llDot.addView(dot, dotParams);
                        } else {
                            // 是单段评论
                            dot = new ImageView(ctx);
                            dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            final Line fline = line;
                            final int fchapterId = chapterId;
                            dot.setOnClickListener((View v) -> {
                                // Single-paragraph clicks go through sendLineDotClick, which sends
                                // the same arguments that addPageViews' inline lambda builds.
                                sendLineDotClick(listener, fline, fchapterId, v);
                            });
                            Drawable drawable = ctx.getDrawable(dotDefault);
                            drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                            dot.setImageDrawable(drawable);
                            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            if (y == 0) {
                                y = marginHeight + textSize / 2;
                                dotParams.topMargin = y - SizeUtils.dp2px(12);
                            } else {
                                dotParams.topMargin = marginHeight + textSize / 2 - y - SizeUtils.dp2px(24);
                                y = marginHeight + textSize / 2;

                            }
                            dotParams.leftMargin = destRect.right;
                            llDot.addView(dot, dotParams);
                        }
                    }
                    if (lineContent.contains("\n") || lineContent.contains("\r\n")) {
                        marginHeight += paraBlockHeight;
                        NovelDraw draw = findDraw(novelDraws, line.getCommentIndex());
                        if (draw != null) {
                            marginHeight += (draw.isVertical() ? imageWidth : imageWidth * draw.getHeightInt() / draw.getWidthInt())
                                    + commentGap + SizeUtils.dp2px(40);
                        }
                    } else {
                        marginHeight += lineBlockHeight;
                    }
                }

            }
        }
    }

    // ─────────────────────── 辅助方法 ───────────────────────

    private static void sendLineDotClick(ReadAdapter.OnDotClickListener listener, Line line, int chapterId, View v) {
        // Paragraph id and total 0 mark a comment on a single paragraph, as opposed to a segment
        // entry; a null listener makes the click do nothing.
        if (listener != null) {
            listener.onDotClick(0, line.getCommentIndex(), 0, line.getParaContent(), chapterId);
        }
    }

    /**
     * 根据设置实时刷新渲染参数
     */
    public void refreshSettings() {
        // Order matters. textSize must be set before titleSize and getLineSpacing, titleSize
        // before getParaSpacing, and both spacings before commentGap and titleGap, because each
        // value is built from the ones before it.
        headerOffset = ReadSettings.getInstance().getNotchHeight();
        textStartX = getIndentByLevel(ReadSettings.getInstance().getParaPage());
        fontColor = ContextCompat.getColor(BaseApplication.getAppContext(), ReadSettings.getInstance().getBgStyle().getFontColor());
        timeColor = ContextCompat.getColor(BaseApplication.getAppContext(), ReadSettings.getInstance().getBgStyle().getTimeColor());
        bgColor = ContextCompat.getColor(BaseApplication.getAppContext(), ReadSettings.getInstance().getBgStyle().getBgColor());
        whiteColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white);
        textSize = SizeUtils.sp2px(ReadSettings.getInstance().getReadFontSize());
        titleSize = (int) (textSize * 1.4f);
        markSize = SizeUtils.dp2px(9);
        lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        paraSpacing = getParaSpacing(ReadSettings.getInstance().getParaLine());
        commentGap = lineSpacing * 2;
        titleGap = paraSpacing * 2;
        bodyPaint.setColor(fontColor);
        bodyPaint.setTextSize(textSize);
        titlePaint.setColor(fontColor);
        titlePaint.setTextSize(titleSize);
        markPaint.setColor(whiteColor);
        markPaint.setTextSize(markSize);
        borderPaint.setColor(timeColor);
        // Metrics are read only after the text sizes are applied, so the baselines match the
        // current sizes.
        Paint.FontMetrics fontMetrics = bodyPaint.getFontMetrics();
        Paint.FontMetrics fontMetricsTitle = titlePaint.getFontMetrics();
        Paint.FontMetrics fontMetricsMark = markPaint.getFontMetrics();
        // Places the baseline so the middle of the font's top-to-bottom box sits at half the text
        // size below the block top. Example: top -40, bottom 10, textSize 40 give -10 + 25 + 20 =
        // 35.
        bodyBaseline = -fontMetrics.bottom + (fontMetrics.bottom - fontMetrics.top) / 2 + textSize / 2;
        titleBaseline = -fontMetricsTitle.bottom + (fontMetricsTitle.bottom - fontMetricsTitle.top) / 2 + titleSize / 2;
        markBaseline = -fontMetricsMark.bottom + (fontMetricsMark.bottom - fontMetricsMark.top) / 2 + markSize / 2;
    }
}
