/*
 * Shows a list of TagItem rows, each with a name that has the current keyword highlighted, an
 * optional description and a tag image view. setKeyWord stores the keyword, and convertItem reads
 * it on every bind, so rows bound before a change keep the old highlight until they are bound
 * again.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.community.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;

import app.text.StringUtils;

public class BlogTagAdapter extends BaseAdapter<TagItem, BlogTagAdapter.ViewHolder> implements LoadMoreModule {

    private String keyWord;

    public BlogTagAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_blog_tag);
    }

    @Override
    protected void convertItem(ViewHolder helper, TagItem item) {
        // highlightKeyword marks keyWord inside the tag name, using the base adapter's isNight
        // flag, and the result is rendered as HTML. keyWord is null until setKeyWord is called.
        helper.tvName.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getTagName(), keyWord, new StringBuffer(), isNight).toString()));
        helper.tvDesc.setText(item.getNote());
        helper.viewTag.setTag(item);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description line.
        helper.tvDesc.setVisibility(TextUtils.isEmpty(item.getNote())?View.GONE:View.VISIBLE);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.viewTag)
        TagImageView viewTag;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
