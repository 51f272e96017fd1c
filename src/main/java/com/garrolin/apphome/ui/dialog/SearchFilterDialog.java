/*
 * Filter dialog for search: two grids of SortParams categories, a status choice, a free/VIP choice
 * and five word buttons, with the result sent through OnFilterListener. The constructor copies the
 * caller's lists and current values. initView builds both grids, initListener ties their
 * selections together, and initData draws the starting state, so initView must run before the
 * other two because they use its adapters. Clicks then change state, free and word in place, and
 * confirm or reset hands a result to the listener before dismissing.
 */
package com.garrolin.apphome.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.SearchFilterAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.SortParams;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchFilterDialog extends BaseBottomDialog {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.rv_girl)
    MyRecyclerView rvGirl;
    @BindView(R2.id.tv_state_end)
    TextView tvStateEnd;
    @BindView(R2.id.tv_state_ing)
    TextView tvStateIng;
    @BindView(R2.id.tv_free)
    TextView tvFree;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_reset)
    TextView tvReset;
    @BindViews({R2.id.tv_word_1, R2.id.tv_word_2, R2.id.tv_word_3, R2.id.tv_word_4, R2.id.tv_word_5})
    List<TextView> tvWords;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.ll_word)
    LinearLayout llWord;
    @BindView(R2.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R2.id.iv_boy)
    ImageView ivBoy;
    @BindView(R2.id.iv_girl)
    ImageView ivGirl;
    private SearchFilterAdapter boyAdapter;
    private SearchFilterAdapter girlAdapter;
    private OnFilterListener filterListener;
    /**
     * Status code: 0 none, 1 matches tv_state_end, 2 matches tv_state_ing.
     */
    private int state = 0;
    /**
     * -1 none, 0 free, 1 VIP.
     */
    private int free = -1;
    /**
     * Index into tvWords, from 0 to 4, or -1 when no word button is chosen.
     */
    private int word = -1;
    private String bookType;
    private List<SortParams> boyParams = new ArrayList<>();
    private List<SortParams> girlParams = new ArrayList<>();
    private List<String> selectedIds;

    /**
     * All three lists must be non-null, because they are copied with addAll; the copies keep later
     * caller changes from reaching the dialog.
     */
    public SearchFilterDialog(@NonNull Context context, List<SortParams> boyParams, List<SortParams> girlParams, List<String> selectedIds, int state, int free, int word, String bookType, OnFilterListener filterListener) {
        super(context);
        this.boyParams.addAll(boyParams);
        this.girlParams.addAll(girlParams);
        this.selectedIds = new ArrayList<>();
        this.selectedIds.addAll(selectedIds);
        this.state = state;
        this.free = free;
        this.word = word;
        this.bookType = bookType;
        this.filterListener = filterListener;
    }

    @Override
    public void initView() {
        boyAdapter = new SearchFilterAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(boyAdapter);
        girlAdapter = new SearchFilterAdapter(getContext());
        rvGirl.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGirl.setAdapter(girlAdapter);
        rvList.setNestedScrollingEnabled(false);
        rvGirl.setNestedScrollingEnabled(false);
        // For bookType "2" the girl section is hidden and the label text changes, and the boy
        // expand arrow is hidden when there are no more than three categories to reveal.
        if (TextUtils.equals(bookType, "2")) {
            llGirl.setVisibility(View.GONE);
            tvType.setText("漫画");
            if (boyParams.size() <= 3) {
                ivBoy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        // The tapped id is toggled in both adapters, so an id listed under both grids stays in the
        // same state in each.
        boyAdapter.setOnItemClickListener((adapter, view, position) -> {
            boyAdapter.toggleSelection(boyAdapter.getItem(position).getClassifyId());
            girlAdapter.toggleSelection(boyAdapter.getItem(position).getClassifyId());
        });
        girlAdapter.setOnItemClickListener((adapter, view, position) -> {
            girlAdapter.toggleSelection(girlAdapter.getItem(position).getClassifyId());
            boyAdapter.toggleSelection(girlAdapter.getItem(position).getClassifyId());
        });
    }

    /**
     * Collapsed shows the first three categories; for example, five params collapse to indices 0
     * to 2, while three or fewer are always shown in full.
     */
    private void setBoyList(boolean isExpand) {
        if (isExpand) {
            boyAdapter.setList(boyParams);
        } else {
            if (boyParams.size() > 3) {
                // subList is a view of boyParams, not a copy.
                List<SortParams> list = boyParams.subList(0, 3);
                boyAdapter.setList(list);
            } else {
                boyAdapter.setList(boyParams);
            }
        }
    }

    private void setGirlList(boolean isExpand) {
        if (isExpand) {
            girlAdapter.setList(girlParams);
        } else {
            if (girlParams.size() > 3) {
                List<SortParams> list = girlParams.subList(0, 3);
                girlAdapter.setList(list);
            } else {
                girlAdapter.setList(girlParams);
            }
        }
    }

    /**
     * Values other than 0, 1 and -1 leave both buttons as they were.
     */
    private void setFree(int free) {
        switch (free) {
            case 0:
                tvFree.setSelected(true);
                tvVip.setSelected(false);
                break;
            case 1:
                tvFree.setSelected(false);
                tvVip.setSelected(true);
                break;
            case -1:
                tvFree.setSelected(false);
                tvVip.setSelected(false);
                break;
        }
    }

    /**
     * As with setFree, an unknown code leaves the current selection unchanged.
     */
    private void setState(int state) {
        switch (state) {
            case 1:
                tvStateEnd.setSelected(true);
                tvStateIng.setSelected(false);
                break;
            case 2:
                tvStateEnd.setSelected(false);
                tvStateIng.setSelected(true);
                break;
            case 0:
                tvStateEnd.setSelected(false);
                tvStateIng.setSelected(false);
                break;
        }
    }

    /**
     * Tapping the chosen word again clears it. For example, with word 2, tapping index 2 sets word
     * to -1 and deselects all; tapping index 4 instead sets word to 4 and selects only the fifth
     * button.
     */
    private void setCurrentWord(int index) {
        if (word == index) {
            word = -1;
            for (int i = 0; i < tvWords.size(); i++) {
                tvWords.get(i).setSelected(false);
            }
        } else {
            word = index;
            for (int i = 0; i < tvWords.size(); i++) {
                tvWords.get(i).setSelected(false);
                if (i == index) {
                    tvWords.get(i).setSelected(true);
                }
            }
        }
    }

    @Override
    public void initData() {
        // The arrows' selected state, which starts as the layout sets it, decides whether each
        // grid opens expanded.
        setBoyList(ivBoy.isSelected());
        setGirlList(ivGirl.isSelected());
        // Each saved id is toggled once in both adapters, which reproduces the earlier selection
        // as long as the adapters start with nothing selected.
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (int i = 0; i < selectedIds.size(); i++) {
                boyAdapter.toggleSelection(selectedIds.get(i));
                girlAdapter.toggleSelection(selectedIds.get(i));
            }
        }
        setFree(free);
        setState(state);
        // Drawn directly rather than through setCurrentWord, which would toggle word off if it
        // matched.
        for (int i = 0; i < tvWords.size(); i++) {
            tvWords.get(i).setSelected(false);
            if (i == word) {
                tvWords.get(i).setSelected(true);
            }
        }
        if (TextUtils.equals(bookType, "2")) {
            llWord.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // Picks the night or day layout when the layout is requested, so the theme is fixed for
        // this dialog instance.
        return ThemeManager.getInstance().isNightMode() ? R.layout.home_dialog_search_filter_night : R.layout.home_dialog_search_filter;
    }

    @OnClick({R2.id.tv_state_end, R2.id.tv_state_ing, R2.id.tv_free, R2.id.tv_vip,
            R2.id.tv_confirm, R2.id.tv_reset, R2.id.tv_word_1, R2.id.tv_word_2,
            R2.id.tv_word_3, R2.id.tv_word_4, R2.id.tv_word_5, R2.id.iv_close, R2.id.iv_girl, R2.id.iv_boy})
    public void onClick(View view) {
        int btnId = view.getId();
        // Status and free buttons toggle: tapping the active one resets to 0 or -1, and tapping
        // the other switches to it.
        if (btnId == R.id.tv_state_end) {
            if (state != 1) {
                state = 1;
            } else {
                state = 0;
            }
            setState(state);
        } else if (btnId == R.id.tv_state_ing) {
            if (state != 2) {
                state = 2;
            } else {
                state = 0;
            }
            setState(state);
        } else if (btnId == R.id.tv_free) {
            if (free != 0) {
                free = 0;
            } else {
                free = -1;
            }
            setFree(free);
        } else if (btnId == R.id.tv_vip) {
            if (free != 1) {
                free = 1;
            } else {
                free = -1;
            }
            setFree(free);
        } else if (btnId == R.id.tv_confirm) {
            if (filterListener != null) {
                // Ids from both grids are merged, and the LinkedHashSet drops an id chosen in both
                // while keeping boy ids first, in selection order.
                List<String> list = new ArrayList<>();
                list.addAll(boyAdapter.getSelectedIds());
                list.addAll(girlAdapter.getSelectedIds());
                Set<String> set = new LinkedHashSet<>(list);
                filterListener.onFilter(state, free, word, new ArrayList<>(set));
            }
            dismiss();
        } else if (btnId == R.id.tv_reset) {
            if (filterListener != null) {
                // Reset sends the default values without changing this dialog's fields, then
                // closes it.
                filterListener.onFilter(0, -1, -1, new ArrayList<>());
            }
            dismiss();
        } else if (btnId == R.id.tv_word_1) {
            setCurrentWord(0);
        } else if (btnId == R.id.tv_word_2) {
            setCurrentWord(1);
        } else if (btnId == R.id.tv_word_3) {
            setCurrentWord(2);
        } else if (btnId == R.id.tv_word_4) {
            setCurrentWord(3);
        } else if (btnId == R.id.tv_word_5) {
            setCurrentWord(4);
        } else if (btnId == R.id.iv_close) {
            dismiss();
        } else if (btnId == R.id.iv_boy) {
            // Flipping the arrow's selected state also switches its grid between three items and
            // the full list.
            ivBoy.setSelected(!ivBoy.isSelected());
            setBoyList(ivBoy.isSelected());
        } else if (btnId == R.id.iv_girl) {
            ivGirl.setSelected(!ivGirl.isSelected());
            setGirlList(ivGirl.isSelected());
        }
    }

    /**
     * Receives the chosen status, free code, word index and de-duplicated category ids when the
     * user confirms or resets.
     */
    public interface OnFilterListener {

        void onFilter(int state, int free, int word, List<String> selectedIds);

    }
}
