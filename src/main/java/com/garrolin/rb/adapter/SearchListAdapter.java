/*
 * Renders search results as book rows. For each book, convert colors the search keyword's
 * characters red in the title and author through addChild and Html.fromHtml. It loads the cover
 * with Glide, shows the notes, and builds a line with the classification and word count. keyWord
 * and wordNum are instance fields that each convert call overwrites, so they only hold values from
 * the last row bound.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.SearchBookListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchBookListBean.DataBean.EsBookListBean, BaseViewHolder> {
    {
        addChildClickViewIds(R.id.iSearchEnd_Layout_All);
    }
    private Context mContext;

    public SearchListAdapter(int layoutResId, List<SearchBookListBean.DataBean.EsBookListBean> data) {
        super(layoutResId, data);
    }

    public SearchListAdapter(int layoutResId, List<SearchBookListBean.DataBean.EsBookListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    SpannableStringBuilder builder = null;

    @Override
    protected void convert(BaseViewHolder helper, SearchBookListBean.DataBean.EsBookListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        RelativeLayout iSearchEnd_Layout_All = (RelativeLayout) helper.getView(R.id.iSearchEnd_Layout_All);
        ImageView iSearchEnd_Img_Icon = (ImageView) helper.getView(R.id.iSearchEnd_Img_Icon);
        TextView iSearchEnd_Txt_Tittle = (TextView) helper.getView(R.id.iSearchEnd_Txt_Tittle);
        TextView iSearchEnd_Txt_UserName = (TextView) helper.getView(R.id.iSearchEnd_Txt_UserName);
        TextView iSearchEnd_Txt_Context = (TextView) helper.getView(R.id.iSearchEnd_Txt_Context);
        TextView iSearchEnd_Txt_BookType = (TextView) helper.getView(R.id.iSearchEnd_Txt_BookType);

        // The keyword is split into single characters and each one is matched on its own, so the
        // keyword "ab" marks every a and every b, not only the substring "ab".
        keyWord = item.getKeySearchWord();

        List<String> strList = new ArrayList<>();
        char[] chars = keyWord.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            strList.add(String.valueOf(chars[i]));
        }

        StringBuffer stringBuffer_target = new StringBuffer("");
        String bookName = item.getBookName();
        // addChild returns text with font tags, and Html.fromHtml turns those tags into colored
        // spans for the TextView.
        iSearchEnd_Txt_Tittle.setText(Html.fromHtml(addChild(bookName, strList, stringBuffer_target).toString()));
        // addChild removes from strList each character it could not find in the title, so the
        // characters are added again before the author is matched. Characters that did match are
        // now in the list twice, which only repeats the same lookup.
        for (int i = 0; i < chars.length; i++) {
            strList.add(String.valueOf(chars[i]));
        }
        StringBuffer stringBuffer_target1 = new StringBuffer("");
        String authorName = item.getAuthorName();
        iSearchEnd_Txt_UserName.setText(Html.fromHtml(addChild(authorName, strList, stringBuffer_target1).toString()));

        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(iSearchEnd_Img_Icon);

        iSearchEnd_Txt_Context.setText(String.valueOf(item.getNotes()));
        // Counts of 10000 or more are shown in units of ten thousand, with one decimal rounded
        // down. For example, 123456 becomes 12.3456, then 12.3, shown as "12.3w字". Smaller counts
        // are shown whole with "字".
        if (item.getWordCount() >= 10000) {
            BigDecimal b1 = BigDecimal.valueOf(Double.valueOf(item.getWordCount()) / 10000);
            wordNum = b1.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            iSearchEnd_Txt_BookType.setText(String.valueOf(" · " + item.getFirstClassifyName()) + " · " + wordNum + "w字");
        } else {
            iSearchEnd_Txt_BookType.setText(String.valueOf(" · " + item.getFirstClassifyName()) + " · " + String.valueOf(item.getWordCount()) + "字");
        }


    }

    private String keyWord;
    /**
     * Written by convert for the current row only; no other method here reads it.
     */
    double wordNum;

    /**
     * @param data        总字符串
     * @param result      附加的字符集合
     * @param stringAdded 追加符
     * @return 标红后的字符串
     */
    public static StringBuffer addChild(String data, List<String> result,
                                        StringBuffer stringAdded) {
        // addChild finds the earliest position in data where any character from result occurs and
        // wraps that character in a red font tag. It then recurses on the text after it. For
        // example, data "abc" with result ["b"] appends "a", then the red-tagged "b", then
        // recurses on "c". There it finds no match, removes "b", and appends "c".
        String isFind = "";
        int minLen = data.length();
        // The loop runs backwards so that removing entry i does not shift the entries still to be
        // visited. Each character missing from the remaining text is dropped, so later recursive
        // calls test fewer characters.
        for (int i = result.size() - 1; i >= 0; i--) {// 循环遍历比对
            String matchStr = result.get(i);
            int index = data.indexOf(matchStr);
            if (index == -1) {
                result.remove(i);
                continue;
            } else {
                // A strict less-than keeps the first character visited at the lowest index as the
                // match, and isFind records which character it was.
                if (index < minLen) {
                    minLen = index;
                    isFind = matchStr;
                }
            }
        }
        // 追加
        if (minLen == data.length()) {
            stringAdded.append(data);
        } else {
            stringAdded.append(data.substring(0, minLen));
            stringAdded.append("<font color='#FF0000'>"+data.substring(minLen, minLen + isFind.length())+"</font>");
            // Each step consumes at least one character, because every entry is a single
            // character, so the recursion ends once the text is used up.
            data = data.substring(minLen + isFind.length(), data.length());// 开始递归
            addChild(data, result, stringAdded);
        }
        return stringAdded;
    }
}
