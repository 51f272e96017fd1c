/*
 * Keeps the selected book type in bookType and the four type buttons in step with it, leaving the
 * loading itself to subclasses. The first visible showing, pull-to-refresh, state-view retry and a
 * tap on a different type button all call reload(), which works from the current bookType.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 分类页按作品类型（小说、女频、漫画、听书）切换的列表（TagFragment、TypeFragment）：切换、下拉刷新、
 * 状态页重试与首次加载都调 reload()。P 是每个页面直接父类的类型参数（presenter 由它创建）
 */
public abstract class BookTypeFragment<P extends IBasePresenter> extends BasePresenterFragment<P> {
    /** mTypes 的顺序（小说、女频、漫画、听书）对应的作品类型 */
    public static final String[] TYPES = {"1", "4", "2", "3"};

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindViews({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    List<TextView> mTypes;

    /**
     * Starts at "1" unless the "bookType" route argument supplies another value; only values found
     * in TYPES can mark a button as selected.
     */
    @Autowired(name = "bookType")
    @JvmField
    String bookType = "1";

    /** Loads the list of bookType again from its start. */
    abstract void reload();

    @Override
    protected void afterInit() {
        super.afterInit();
        // Both the refresh gesture and the state view's retry reload the current type from its
        // start.
        mFreshView.setOnRefreshListener(refreshLayout -> reload());
        stateView.setOnStateListener(this::reload);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reload();
    }

    @OnClick({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    void onClick(View view) {
        // A button's position in mTypes selects the TYPES entry at the same index, so the third
        // button, tv_manga, gives "2".
        int index = mTypes.indexOf(view);
        // Tapping the type that is already selected does nothing, which avoids a needless reload.
        if (index >= 0 && !TYPES[index].equals(bookType)) {
            bookType = TYPES[index];
            showType();
            reload();
        }
    }

    void showType() {
        for (int i = 0; i < mTypes.size(); i++) {
            // Exactly one button is selected when bookType is in TYPES, and none otherwise.
            mTypes.get(i).setSelected(TYPES[i].equals(bookType));
        }
    }
}
