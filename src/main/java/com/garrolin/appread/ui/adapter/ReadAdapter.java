/*
 * Binds a list of TxtPage items to rows of a scrolling reading list, one page per row. A full bind
 * does several things. It sizes the row's content container with PageRenderer and has PageRenderer
 * add the paragraph views and right-hand dots. It replaces the page image and optional frame and
 * builds the author's-words block with clickable links. It restyles the row from the current
 * ReadSettings background style and, on a chapter's last locked page, adds a ScrollSubscribeView.
 * A bind with payloads redraws only the divider, the subscribe view and the dots. The adapter's
 * fields (account, discount, member flag, auto mode, ad data, listeners) are read at bind time, so
 * only setters that call notifyDataSetChanged refresh rows already on screen.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.NovelFrameView;
import com.garrolin.appread.component.ScrollImageView;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.manager.PageRenderer;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libservice.component.text.ClickSpanMovementMethod;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.util.List;
import java.util.ListIterator;

public class ReadAdapter extends BasePayloadAdapter<TxtPage, ReadAdapter.ViewHolder> {

    /**
     * Key under which the author's info is read from Hawk storage when a page carries author
     * words.
     */
    private String bookId;
    private NovelDetail novelDetail;
    private String bookName;
    /**
     * Passed to every subscribe view. It stays 1 until setNovelDetail copies the book's discount.
     */
    private Double discount = 1D;
    private UserAccount userAccount;
    /**
     * member feeds both the page height calculation and the subscribe view. It starts from the
     * NovelDetail given to the constructor (false when that is null) and can be replaced by
     * setNovelDetail or setMember.
     */
    private boolean autoMode, member;
    private OnBatchListener batchListener;
    /**
     * Ad config and result are only handed to subscribe views created later; setting them does not
     * rebind rows.
     */
    private AdConfig subAdConfig;
    private AdShowResult subAdResult;
    private OnDotClickListener dotClickListener;

    /**
     * Passes the read_reading_scroll layout to the base adapter. A null novelDetail is accepted
     * and leaves member false and discount at 1.
     */
    public ReadAdapter(@NonNull Context context, String bookId, NovelDetail novelDetail) {
        super(context, R.layout.read_reading_scroll);
        this.bookId = bookId;
        this.novelDetail = novelDetail;
        if (novelDetail != null) {
            this.member = novelDetail.isMember();
        }
    }

    /**
     * Appends a subscribe view for the page's chapter, built from the adapter's current account,
     * auto mode, member flag, dot count, discount and ad data. These values are handed over at
     * creation, so later setter calls reach the view only when the row is bound again. Both
     * callers clear the container first, so a row holds at most one subscribe view.
     */
    private void addSubscribeView(LinearLayout linearLayout, TxtPage page, int dotCount) {
        linearLayout.addView(new ScrollSubscribeView(getContext(), page.getChapter(), userAccount, autoMode, member, dotCount, discount, subAdResult, subAdConfig, new ScrollSubscribeView.OnBatchClickListener() {
            @Override
            public void onReward() {

            }

            @Override
            public void onBatch(Chapter chapter) {
                // Batch and single clicks are forwarded to batchListener, and they are dropped
                // while none is set.
                if (batchListener != null) {
                    batchListener.onBatch(chapter);
                }
            }

            @Override
            public void onSingle(Chapter chapter, boolean loading) {
                if (batchListener != null) {
                    batchListener.onSingle(chapter, loading);
                }
            }
        }));
    }

    /**
     * Runs on every bind. payloads is null for a full bind and non-null for a partial update; the
     * code branches only on that, never on the payloads' contents.
     */
    @Override
    protected void convertItemWithPayload(ViewHolder holder, TxtPage item, List<?> payloads) {
        // The right-hand divider shows only in RIGHT segment mode and never on type 1 pages. It is
        // set on both paths, so a segment mode change also reaches rows through a payload update.
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT && item.getType() != 1) {
            holder.viewLineRight.setVisibility(View.VISIBLE);
        } else {
            holder.viewLineRight.setVisibility(View.GONE);
        }
        // Without payloads the whole page is bound; with payloads only the subscribe view and dots are refreshed
        if (payloads == null) {
            // The height depends on the page's lines, position, title lines, draws, last and lock
            // state, type, member flag and the divider view. Position 0 is passed as the
            // first-page flag. The height is applied to rlContent before views are added, so a
            // recycled row takes the new page's size.
            int height = PageRenderer.getInstance().calculatePageHeight(item.getLines(), item.getPosition(), item.getTitleLines(), item.getDraws(),
                    item.getPreDraws(), item.isLast(), item.getPosition() == 0, holder.viewLineRight, item.isLock(),
                    item.getType() == 1, member);
            ViewGroup.LayoutParams params = holder.rlContent.getLayoutParams();
            params.height = height;
            holder.rlContent.setLayoutParams(params);
            PageRenderer.getInstance().addPageViews(item.getChapter_id(), item.getLines(), item.getPosition(), item.getTitleLines(), item.getType() == 1,
                    item.getDraws(), item.getPreDraws(), holder.llDotRight, holder.llDraws, item.getSegments(), context, dotClickListener);
            // A fresh ScrollImageView is built on every full bind. Removing rlBitmap's children
            // first keeps a recycled row from stacking the previous page's image.
            ScrollImageView scrollImageView = new ScrollImageView(getContext(), item);
            holder.rlBitmap.removeAllViews();
            holder.rlBitmap.addView(scrollImageView);
            // llFrame is emptied on every full bind and gets a NovelFrameView only for type 1
            // pages, so other pages never keep a frame from an earlier bind.
            holder.llFrame.removeAllViews();
            if (item.getType() == 1) {
                NovelFrameView frameView = new NovelFrameView(getContext(), novelDetail);
                holder.llFrame.addView(frameView);
            }
            if (item.isLast()) {
                holder.llTools.setVisibility(View.GONE);
            } else {
                holder.llTools.setVisibility(View.GONE);
            }
            // The author block appears only when the page has at least one author word; otherwise
            // it is hidden.
            if (item.getAuthorWords() != null && !item.getAuthorWords().isEmpty()) {
                holder.llAuthor.setVisibility(View.VISIBLE);
                // AuthorInfo is looked up in Hawk by book id. When nothing is stored, the header
                // and author name are left as they were.
                AuthorInfo authorInfo = Hawk.get(bookId);
                if (authorInfo != null) {
                    holder.ivHeader.setDataWithAuthor(authorInfo.getUrl(), null, String.valueOf(authorInfo.getAuthorId()), true, true);
                    holder.tvAuthor.setText(authorInfo.getName());
                }
                // Spans are added directly onto the page's formatted word string, which is then
                // set on tvWord.
                SpannableString spannableString = item.getFormatWord();
                // sourceAdd is the running character offset into that string. Each change of
                // paragraph index between consecutive words moves it one character further, and a
                // plain word moves it by its length. A clickable word spans its length, plus two
                // for a book link or one for a user link. Example: a plain word "ab" in paragraph
                // 0, then a clickable user word "cd" in paragraph 1. The offset is 2 after the
                // first word, 3 after the paragraph change, and the link spans 3 to 6.
                int source = item.getAuthorWords().get(0).getParagraphIndex();
                int sourceAdd = 0;
                for (int i = 0; i < item.getAuthorWords().size(); i++) {
                    AuthorWord authorWord = item.getAuthorWords().get(i);
                    if (source != authorWord.getParagraphIndex()) {
                        source = authorWord.getParagraphIndex();
                        sourceAdd++;
                    }
                    if (authorWord.isClick()) {
                        int end = sourceAdd + authorWord.getContent().length();
                        if (authorWord.isBook()) {
                            end += 2;
                        } else if (authorWord.isUser()) {
                            end += 1;
                        }
                        // The link colour comes from the current background style. The colour span
                        // and the click span cover the same range.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getColorLink())), sourceAdd, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // A tap hands the word's connection type, jump parameter and URL
                                // to ConnectionJumper. The fixed label string is passed as the
                                // source, and also as the title when bookName is empty. bookName
                                // is read at tap time, so setBookName also affects links already
                                // built.
                                ConnectionJumper.getInstance().handleConnection(authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), "作者的话", TextUtils.isEmpty(bookName) ? "作者的话" : bookName);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Overriding without calling super skips ClickableSpan's default
                                // underline and link colour, leaving the ForegroundColorSpan's
                                // colour in effect.
                                ds.setUnderlineText(false);
                            }
                        }, sourceAdd, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The next word starts right after the link's end, extra characters
                        // included.
                        sourceAdd = end;
                    } else {
                        sourceAdd += authorWord.getContent().length();
                    }
                }
                holder.tvWord.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_trans));
                holder.tvWord.setMovementMethod(ClickSpanMovementMethod.getInstance());
                holder.tvWord.setText(spannableString);
                // These flags are reset after setMovementMethod because TextView turns focus,
                // click and long click on when a movement method is set.
                holder.tvWord.setFocusable(false);
                holder.tvWord.setClickable(false);
                holder.tvWord.setLongClickable(false);
            } else {
                holder.llAuthor.setVisibility(View.GONE);
            }
            // Colours and the author background are re-read from the current background style on
            // every full bind, so a style change shows on a row once it is fully rebound. Payload
            // binds leave them as they were.
            holder.viewLineRight.setBackgroundColor(ContextCompat.getColor(context, ReadSettings.getInstance().getBgStyle().getSegmentLine()));
            holder.llAuthor.setBackgroundResource(ReadSettings.getInstance().getBgStyle().getAuthorBg());
            holder.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getAuthorName()));
            holder.tvAuthorTitle.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
            holder.tvWord.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
            holder.tvComment.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
            holder.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
            holder.llSubscribe.removeAllViews();
            // dotCount is the sum of getTotal over the page's segments, or 0 when there are none;
            // for example, totals 3 and 2 give 5. It is passed to the subscribe view.
            int dotCount = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int i = 0; i < item.getSegments().size(); i++) {
                    SegmentNum segmentNum = item.getSegments().get(i);
                    dotCount += segmentNum.getTotal();
                }
            }
            holder.llSubscribe.removeAllViews();
            // Only the last page of a locked chapter gets a subscribe view.
            if (item.isLast() && item.isLock()) {
                addSubscribeView(holder.llSubscribe, item, dotCount);
            }
        } else {
            // Partial path: the height, paragraph views, image, frame, author block and colours
            // stay as bound. The dot count and subscribe view are rebuilt, and addPageDots redraws
            // only the right-hand dots.
            int dotCount = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int i = 0; i < item.getSegments().size(); i++) {
                    SegmentNum segmentNum = item.getSegments().get(i);
                    dotCount += segmentNum.getTotal();
                }
            }
            holder.llSubscribe.removeAllViews();
            if (item.isLast() && item.isLock()) {
                addSubscribeView(holder.llSubscribe, item, dotCount);
            }
            PageRenderer.getInstance().addPageDots(item.getChapter_id(), item.getLines(), item.getDraws(), item.getPreDraws(), item.getPosition(), item.getTitleLines(),
                    holder.llDotRight, item.getSegments(), context, dotClickListener);
        }
    }

    /**
     * Rebinds all rows because subscribe views already built hold the old account.
     */
    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
        notifyDataSetChanged();
    }

    /**
     * novelDetail must not be null here. Discount and member are copied from it, and all rows are
     * rebound so heights and subscribe views use the new values.
     */
    public void setNovelDetail(NovelDetail novelDetail) {
        this.novelDetail = novelDetail;
        discount = novelDetail.getDiscount();
        member = novelDetail.isMember();
        notifyDataSetChanged();
    }

    // With more than four chapters loaded, drops the first chapter's pages (isNext) or the last chapter's pages
    public void trimChapterPages(boolean isNext) {
        // Counts chapters as runs of consecutive pages with the same chapter id, so pages are
        // expected to be grouped by chapter. For ids 5,5,6,7,8,8 that is four runs and nothing is
        // removed; one more chapter makes five and triggers a trim. The running id starts at 0, so
        // a leading run with chapter id 0 is not counted.
        List<TxtPage> pages = getData();
        int all = 0;
        if (pages.size() > 0) {
            int last = 0;
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getChapter_id() != last) {
                    all++;
                    last = pages.get(i).getChapter_id();
                }
            }
        }
        if (all <= 4 || pages.size() <= 0)
            return;
        // Removes every page whose chapter id equals the first page's, scanning the whole list.
        // The removal notice covers positions 0 to pageSize-1, which matches the removed pages
        // only while they form the leading run.
        if (isNext) {
            int chapterId = pages.get(0).getChapter_id();
            ListIterator<TxtPage> listIterator = pages.listIterator();
            int pageSize = 0;
            while (listIterator.hasNext()) {
                TxtPage page = listIterator.next();
                if (page.getChapter_id() == chapterId) {
                    listIterator.remove();
                    pageSize++;
                }
            }
            if (pageSize > 0) {
                notifyItemRangeRemoved(0, pageSize);
            }
        } else {
            // Walks backwards, removing every page with the last page's chapter id. The notice
            // starts at the old size minus the removed count. For example, 20 pages with the last
            // 6 in that chapter removes positions 14 to 19.
            int chapterId = pages.get(pages.size() - 1).getChapter_id();
            int pageSize = 0;
            int lastPage = pages.size();
            ListIterator<TxtPage> listIterator = pages.listIterator(lastPage);
            while (listIterator.hasPrevious()) {
                TxtPage page = listIterator.previous();
                if (page.getChapter_id() == chapterId) {
                    listIterator.remove();
                    pageSize++;
                }
            }
            if (pageSize > 0) {
                notifyItemRangeRemoved(lastPage - pageSize, pageSize);
            }
        }
    }

    /**
     * Unlike setUserAccount, this setter and those below only store the value, which reaches rows
     * at their next bind.
     */
    public void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Changes the member flag without rebinding, so heights and subscribe views already shown keep
     * the old value until they are rebound.
     */
    public void setMember(boolean member) {
        this.member = member;
    }

    public void setBatchListener(OnBatchListener batchListener) {
        this.batchListener = batchListener;
    }

    /**
     * The listener is handed to PageRenderer on both bind paths.
     */
    public void setDotClickListener(OnDotClickListener dotClickListener) {
        this.dotClickListener = dotClickListener;
    }

    public void setSubAdConfig(AdConfig subAdConfig) {
        this.subAdConfig = subAdConfig;
    }

    public void setSubAdResult(AdShowResult subAdResult) {
        this.subAdResult = subAdResult;
    }

    /**
     * Receives the batch and single clicks forwarded from ScrollSubscribeView, together with the
     * chapter they concern.
     */
    public interface OnBatchListener {
        void onBatch(Chapter chapter);

        void onSingle(Chapter chapter, boolean loading);
    }

    /**
     * Passed through to PageRenderer along with the page's chapter id; the adapter itself never
     * calls it.
     */
    public interface OnDotClickListener {
        void onDotClick(int chapterId, int paragraphIndex, int txtIndex, String dotName, int dotAd);
    }

    /**
     * Fields are filled by ButterKnife.bind through ReadAdapter$ViewHolder_ViewBinding. The
     * annotations use R2 ids, while the binding looks views up with R ids.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R2.id.rl_bitmap)
        RelativeLayout rlBitmap;
        @BindView(R2.id.ll_tools)
        LinearLayout llTools;
        @BindView(R2.id.ll_draws)
        RelativeLayout llDraws;
        @BindView(R2.id.view_line_right)
        View viewLineRight;
        @BindView(R2.id.ll_dot_right)
        LinearLayout llDotRight;
        @BindView(R2.id.iv_reward)
        ImageView ivReward;
        @BindView(R2.id.tv_reward_num)
        TextView tvRewardNum;
        @BindView(R2.id.tv_reward)
        TextView tvReward;
        @BindView(R2.id.iv_knife)
        ImageView ivKnife;
        @BindView(R2.id.tv_knife_num)
        TextView tvKnifeNum;
        @BindView(R2.id.tv_knife)
        TextView tvKnife;
        @BindView(R2.id.iv_month)
        ImageView ivMonth;
        @BindView(R2.id.tv_month_num)
        TextView tvMonthNum;
        @BindView(R2.id.tv_month)
        TextView tvMonth;
        @BindView(R2.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R2.id.tv_recommend_num)
        TextView tvRecommendNum;
        @BindView(R2.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R2.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_author_title)
        TextView tvAuthorTitle;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R2.id.iv_head)
        HeaderView ivHeader;
        @BindView(R2.id.tv_word)
        TextView tvWord;
        @BindView(R2.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before the first convert call
            // reaches this holder.
            ButterKnife.bind(this, view);
        }
    }
}
