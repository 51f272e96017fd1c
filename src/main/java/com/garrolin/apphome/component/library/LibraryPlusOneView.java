/*
 * Shows a library frame as a featured card for its first item above a three-column grid of the
 * remaining items. initViews sizes the poster and card from the screen width, fills the card and
 * copies list items 1 onward into the items list handed to the adapter; bindFrame repeats that
 * fill for a new frame. Grid taps pass the adapter's item to the jump listener, while a tap on the
 * featured card re-reads item 0 from the stored frame. Both initViews and bindFrame use the bound
 * child view fields, so binding must come first.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class LibraryPlusOneView extends BaseLibraryView {

    @BindView(R2.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.iv_poster)
    MyImageView ivPoster;
    @BindView(R2.id.tv_book)
    TextView tvBook;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.ll_one)
    LinearLayout llOne;
    @BindView(R2.id.rl_content)
    LinearLayout rlContent;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;


    private LibraryAdapter adapter;
    private LibraryFrame frame;
    private String page;
    /**
     * Grid rows, meaning every recommended item after the first; the same list object is given to
     * the adapter each time and is filled in place.
     */
    private List<LibraryItem> items;

    public LibraryPlusOneView(Context context, String page, LibraryFrame frame, OnJumpListener listener) {
        super(context, null,0);
        this.frame = frame;
        this.items = new ArrayList<>();
        this.jumpListener = listener;
        this.page = page;
    }

    @Override
    protected void initViews() {

        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(),3);
        rvList.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvList.setAdapter(adapter);


        ViewGroup.LayoutParams params = ivPoster.getLayoutParams();
        // The poster is a third of the screen width after subtracting 78dp; for example a 1080px
        // screen at density 3 gives (1080 - 234) / 3 = 282px.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;
        ivPoster.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
        // The card height keeps a 99:132 width-to-height ratio, evaluated left to right in integer
        // math: 282 * 132 = 37224, then / 99 = 376px.
        layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3*132/99;
        rlContent.setLayoutParams(layoutParams);
        viewTitle.bindFrame(frame,page);
        if (frame != null&&frame.getRecommendContentList()!=null) {
            List<LibraryItem> list = frame.getRecommendContentList();
            // With an empty list the card's texts and poster keep their layout defaults and the
            // grid gets an empty items list.
            if (list.size()>0){
                // the first item is shown as the featured book, the rest go into the grid
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {

                        tvBook.setText(list.get(0).getContentName());
                        tvDesc.setText(list.get(0).getNotes());
                        tvInfo.setText(list.get(0).getAuthorName());
                        ImageLoaderFactory.with(getContext()).loadRounded(list.get(0).getImgUrl(),8).into(ivPoster);
                        // The tag starts hidden and each matching flag below overwrites its text
                        // and background in turn, so the last true flag decides what shows; isFree
                        // is checked last and wins over every discount label.
                        tvTag.setVisibility(GONE);
                        if (list.get(0).isLimitDiscount()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                            tvTag.setText(list.get(0).getDiscountInt()+" 折");
                        }
                        if (list.get(0).isFullDiscount()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("全本"+list.get(0).getFullDiscountString()+"折");
                            tvTag.setBackgroundResource(R.drawable.bg_full_discount);
                        }
                        if (list.get(0).isLimitFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("畅读");
                            tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                        }
                        if (list.get(0).isLimitFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("限免");
                            tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                        }
                        if (list.get(0).isFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("免费");
                            tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                        }
                    }else {
                        items.add(list.get(i));
                    }
                }
            }

            // Runs even when the list was empty, so the adapter always holds the items list.
            adapter.setList(items);
        }
        adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter,view,position));

        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.bg_white_8_night : R.drawable.bg_white_8_day);

    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null){
            // position indexes the grid, which leaves out the featured item: with four recommended
            // items, grid position 0 is list item 1.
            jumpListener.onJump(this.adapter.getItem(position),frame);
        }

    }

    @Override
    public void bindFrame(LibraryFrame frame) {
        // rvList is null before binding and after unbind, so returning here keeps the method off
        // missing views; a null frame keeps the previous one.
        if (frame == null || rvList == null) {
            return;
        }
        this.frame = frame;
        viewTitle.bindFrame(frame,page);
        if (frame.getRecommendContentList() != null) {
            List<LibraryItem> list = frame.getRecommendContentList();
            if (list.size()>0){
                // items is cleared only for a non-empty list; an empty one leaves the previous
                // grid rows and featured card on screen while frame already points at the new
                // frame.
                items.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        tvBook.setText(list.get(0).getContentName());

                        tvDesc.setText(list.get(0).getNotes());
                        tvInfo.setText(list.get(0).getAuthorName());

                        ImageLoaderFactory.with(getContext()).loadRounded(list.get(0).getImgUrl(),8).into(ivPoster);
                        LibraryItem item = list.get(0);
                        tvTag.setVisibility(GONE);
                        if (item.isLimitDiscount()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                            tvTag.setText(item.getDiscountInt()+" 折");
                        }
                        if (item.isFullDiscount()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("全本"+item.getFullDiscountString()+"折");
                            tvTag.setBackgroundResource(R.drawable.bg_full_discount);
                        }
                        if (item.isLimitFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("畅读");
                            tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                        }
                        if (item.isLimitFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("限免");
                            tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                        }
                        if (item.isFree()) {
                            tvTag.setVisibility(VISIBLE);
                            tvTag.setText("免费");
                            tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                        }
                    }else {
                        items.add(list.get(i));
                    }
                }
            }

            // A null recommend list skips this, so the old grid stays visible.
            adapter.setList(items);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_plus_one;
    }

    @OnClick(R2.id.ll_one)
    public void onClick(View view) {
        // Reads item 0 straight from the stored frame, since items never contains it; a missing or
        // empty list makes the tap do nothing.
        if (view.getId() == R.id.ll_one){
            if (jumpListener != null){
                if (frame != null&&frame.getRecommendContentList()!=null&&!frame.getRecommendContentList().isEmpty()) {
                    jumpListener.onJump(frame.getRecommendContentList().get(0),frame);
                }
            }
        }
    }
}
