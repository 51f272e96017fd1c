/*
 * Binds CollectionList entries into rows that show the list name, a summary line, and up to four
 * book previews with cover, title and author. The constructor picks a night or day layout once
 * from ThemeManager, so a theme switch only shows in a newly created adapter. convertItem fills
 * one recycled ViewHolder from one item; its view fields are filled by ButterKnife in the holder's
 * constructor. LoadMoreModule is declared so the adapter can take part in paged loading.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.adapter.nine.NineGridHelper;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.state.ThemeManager;

import java.util.List;

public class CollectionRepoAdapter extends BaseAdapter<CollectionList, CollectionRepoAdapter.ViewHolder>
		implements LoadMoreModule {

	public CollectionRepoAdapter(@NonNull Context context) {
		// The night check runs only here, so rows keep the layout chosen when this adapter was
		// built.
		super(context,
				ThemeManager.getInstance().isNight() ? R.layout.community_collection_repo_night : R.layout.community_collection_repo);
	}


	@Override
	protected void convertItem(ViewHolder helper, CollectionList item) {
		helper.tvTitle.setText(item.getListName());
		// Example: nickname "Ann", 3 books and 12 collectors give "Ann · 3部 · 12人收藏".
		helper.tvContent.setText(
				item.getNickName() + " · " + item.getBookCount() + "部 · " + item.getCollectCount() + "人收藏");
		// getBookList must not return null; an empty list hides the whole preview block instead of
		// throwing.
		List<NovelFrame> books = item.getBookList();
		if (books.size() > 0) {
			helper.llBooks.setVisibility(View.VISIBLE);
			// Every slot is reset to INVISIBLE first because holders are recycled: a row that last
			// showed four books must not keep stale covers when reused for a list of two.
			// INVISIBLE rather than GONE keeps empty slots taking space, so filled slots stay in
			// place.
			helper.ivList1.setVisibility(View.INVISIBLE);
			helper.ivList2.setVisibility(View.INVISIBLE);
			helper.ivList3.setVisibility(View.INVISIBLE);
			helper.ivList4.setVisibility(View.INVISIBLE);
			helper.tvList1.setVisibility(View.INVISIBLE);
			helper.tvList2.setVisibility(View.INVISIBLE);
			helper.tvList3.setVisibility(View.INVISIBLE);
			helper.tvList4.setVisibility(View.INVISIBLE);
			helper.tvAuthor1.setVisibility(View.INVISIBLE);
			helper.tvAuthor2.setVisibility(View.INVISIBLE);
			helper.tvAuthor3.setVisibility(View.INVISIBLE);
			helper.tvAuthor4.setVisibility(View.INVISIBLE);
			// Slot n is filled only when the list has at least n entries, so a list of 2 fills
			// slots 1 and 2 and leaves 3 and 4 invisible; books after the fourth are never shown.
			if (books.size() > 0) {
				helper.tvList1.setText(books.get(0).getBookName());
				helper.ivList1.setVisibility(View.VISIBLE);
				helper.tvList1.setVisibility(View.VISIBLE);
				helper.tvAuthor1.setVisibility(View.VISIBLE);
				helper.tvAuthor1.setText(books.get(0).getAuthorName());
				ImageLoaderFactory.with(getContext()).load(books.get(0).getImgUrl(), 6).into(helper.ivList1);
			}
			if (books.size() > 1) {
				helper.tvList2.setText(books.get(1).getBookName());
				helper.ivList2.setVisibility(View.VISIBLE);
				helper.tvList2.setVisibility(View.VISIBLE);
				helper.tvAuthor2.setVisibility(View.VISIBLE);
				helper.tvAuthor2.setText(books.get(1).getAuthorName());
				ImageLoaderFactory.with(getContext()).load(books.get(1).getImgUrl(), 6).into(helper.ivList2);
			}
			if (books.size() > 2) {
				helper.tvList3.setText(books.get(2).getBookName());
				helper.ivList3.setVisibility(View.VISIBLE);
				helper.tvList3.setVisibility(View.VISIBLE);
				helper.tvAuthor3.setVisibility(View.VISIBLE);
				helper.tvAuthor3.setText(books.get(2).getAuthorName());
				ImageLoaderFactory.with(getContext()).load(books.get(2).getImgUrl(), 6).into(helper.ivList3);
			}
			if (books.size() > 3) {
				helper.tvList4.setText(books.get(3).getBookName());
				helper.ivList4.setVisibility(View.VISIBLE);
				helper.tvList4.setVisibility(View.VISIBLE);
				helper.tvAuthor4.setVisibility(View.VISIBLE);
				helper.tvAuthor4.setText(books.get(3).getAuthorName());
				ImageLoaderFactory.with(getContext()).load(books.get(3).getImgUrl(), 6).into(helper.ivList4);
			}
		} else {
			// GONE collapses the preview block so a list without books takes no space; the slot
			// views keep their last state but are reset the next time this row binds a list with
			// books.
			helper.llBooks.setVisibility(View.GONE);
		}
	}

	/**
	 * Fields are package-private so the binding class in this package can assign and clear them.
	 */
	public static class ViewHolder extends BaseViewHolder {
		@BindView(R2.id.tv_content)
		TextView tvContent;
		@BindView(R2.id.tv_title)
		TextView tvTitle;
		@BindView(R2.id.ll_frame)
		LinearLayout llFrame;
		@BindView(R2.id.ll_books)
		LinearLayout llBooks;
		@BindView(R2.id.iv_list_1)
		MyImageView ivList1;
		@BindView(R2.id.iv_list_2)
		MyImageView ivList2;
		@BindView(R2.id.iv_list_3)
		MyImageView ivList3;
		@BindView(R2.id.iv_list_4)
		MyImageView ivList4;
		@BindView(R2.id.tv_list_1)
		TextView tvList1;
		@BindView(R2.id.tv_author_1)
		TextView tvAuthor1;
		@BindView(R2.id.tv_author_2)
		TextView tvAuthor2;
		@BindView(R2.id.tv_author_3)
		TextView tvAuthor3;
		@BindView(R2.id.tv_author_4)
		TextView tvAuthor4;
		@BindView(R2.id.tv_list_2)
		TextView tvList2;
		@BindView(R2.id.tv_list_3)
		TextView tvList3;
		@BindView(R2.id.tv_list_4)
		TextView tvList4;

		private NineGridHelper nineGridHelper = new NineGridHelper();

		public ViewHolder(View itemView) {
			super(itemView);
			// Must run before convertItem reads any field, otherwise every view reference is still
			// null.
			ButterKnife.bind(this, itemView);
		}

	}
}
