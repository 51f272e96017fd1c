/*
 * Renders an author's-note block: an optional header with avatar and name, and the note as one
 * TextView whose parts may be tappable links. The constructor copies the given AuthorWord list.
 * initViews sets margins and fills the header from an AuthorInfo cached in Hawk under the book id.
 * It then builds a SpannableString from joinContent, with spans at each word's running offset, and
 * colours everything from the current reading background style. Link taps go through
 * ConnectionJumper; tapping the author name opens the author page via ARouter.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.text.ClickSpanMovementMethod;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.AuthorWord;

import java.util.ArrayList;
import java.util.List;

public class WordView extends BaseView {
    @BindView(R2.id.tv_author_title)
    TextView tvAuthorTitle;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.ll_item)
    LinearLayout llItem;
    @BindView(R2.id.tv_word)
    TextView tvWord;
    /**
     * Private copy; never null, possibly empty.
     */
    private List<AuthorWord> authorWords;
    private boolean hasTop;
    private String bookId;
    /**
     * Applied as-is as a pixel top margin, unlike the 18 dp side margins.
     */
    private int topMargin;
    /**
     * Source label passed with link clicks; replaced by the cached AuthorInfo name when the header
     * loads.
     */
    private String bookName;

    public WordView(@NonNull Context context, List<AuthorWord> authorWords, boolean hasTop, String bookId, int topMargin, String bookName) {
        super(context, null, 0);
        this.hasTop = hasTop;
        // Copied into a new list so later changes to the caller's list don't change what is drawn;
        // a null or empty argument leaves it empty.
        this.authorWords = new ArrayList<>();
        this.bookId = bookId;
        this.bookName = bookName;
        if (authorWords != null && !authorWords.isEmpty()) {
            this.authorWords.addAll(authorWords);
        }
        this.topMargin = topMargin;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_view_word;
    }

    @Override
    protected void initViews() {
        // Assumes llItem's parent gives it MarginLayoutParams; the cast fails otherwise.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llItem.getLayoutParams();
        params.setMargins(SizeUtils.dp2px(18), topMargin, SizeUtils.dp2px(18), 0);
        llItem.setLayoutParams(params);
        if (hasTop) {
            llTop.setVisibility(VISIBLE);
            // Keyed by the raw bookId; if nothing is stored, the header stays visible with the
            // layout's defaults.
            AuthorInfo info = Hawk.get(bookId);
            if (info != null) {
                // bookName becomes the cached name, which tvAuthor also shows, and link clicks
                // later pass it along.
                bookName = info.getName();
                ivHead.setDataWithAuthor(info.getUrl(), null, String.valueOf(info.getAuthorId()), true, true);
                tvAuthor.setText(info.getName());
            }
        } else {
            llTop.setVisibility(GONE);
        }
        // With no words, tvWord keeps whatever text the layout gives it.
        if (authorWords.size() > 0) {
            SpannableString clickAble = new SpannableString(joinContent(authorWords));
            // Offsets run over the joined string: each word covers [start, end) and the next
            // starts where it ended, so "ab" and "cde" give 0..2 and 2..5. This lines up only
            // because joinContent concatenates the same getFormatContent values in the same order
            // with no separators.
            int currLen = 0;
            for (int i = 0; i < authorWords.size(); i++) {
                AuthorWord authorWord = authorWords.get(i);
                int start = currLen;
                int end = currLen + authorWord.getFormatContent().length();
                if (authorWord.isClick()) {
                    clickAble.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getColorLink())), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    clickAble.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Captures this word, so each span opens its own target; the fixed
                            // label is the fallback when bookName is empty.
                            ConnectionJumper.getInstance().handleConnection(authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), "作者的话", TextUtils.isEmpty(bookName) ? "作者的话" : bookName);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Keeps the link colour but drops the default underline.
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                currLen = end;
            }
            // A transparent highlight hides the press highlight on a tapped span.
            tvWord.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_trans));
            tvWord.setMovementMethod(ClickSpanMovementMethod.getInstance());
            tvWord.setText(clickAble);
            // setMovementMethod turns focusable, clickable and long-clickable on, so these calls
            // must come after it to switch them back off.
            tvWord.setFocusable(false);
            tvWord.setClickable(false);
            tvWord.setLongClickable(false);
        }
        // Colours come from the style at initViews time and are not updated afterwards.
        llItem.setBackgroundResource(ReadSettings.getInstance().getBgStyle().getAuthorBg());
        tvAuthor.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getAuthorName()));
        tvAuthorTitle.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
        tvWord.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
        tvComment.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
        ivArrow.setColorFilter(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getFontColor()));
        tvAuthor.setOnClickListener(this::onAuthorClick);
    }

    private void onAuthorClick(View view) {
        // Reads Hawk again at click time; with no cached author the click does nothing.
        AuthorInfo info = Hawk.get(bookId);
        if (info != null) {
            ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(info.getAuthorId()))
                    .withBoolean("isAuthor", true)
                    .navigation();
        }
    }

    /**
     * Returns "" for null or empty input; otherwise the format contents back to back.
     */
    public String joinContent(List<AuthorWord> authorWords) {
        StringBuilder builder = new StringBuilder();
        if (authorWords == null || authorWords.isEmpty())
            return "";
        for (int i = 0; i < authorWords.size(); i++) {
            builder.append(authorWords.get(i).getFormatContent());
        }
        return builder.toString();
    }
}
