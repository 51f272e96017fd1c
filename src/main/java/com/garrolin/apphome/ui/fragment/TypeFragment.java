/*
 * Shows the categories of one book type in a three-column grid and opens the book repository for a
 * tapped category. reload asks TypePresenter for the categories of bookType, and the whole list
 * comes back in onParams or onParamError. There is no paging, so each reply replaces the grid.
 */
package com.garrolin.apphome.ui.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.TypeGridAdapter;
import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.apphome.ui.presenter.TypePresenter;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;

/**
 * 分类页的分类宫格：按作品类型（小说、女频、漫画、听书）加载分类，点击进入该分类的书库
 */
@Route(path = "/home/fragment/type")
public class TypeFragment extends BookTypeFragment<TypePresenter> implements TypeContract.IView {
    @BindView(R2.id.tv_manga)
    TextView tvManga;

    private TypeGridAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_type;
    }

    @Override
    protected void initViews() {
        adapter = new TypeGridAdapter(getActivity());
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvList.setAdapter(adapter);
        showType();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            SortParams item = adapter.getItem(position);
            // 漫画的书库按漫画查，其余类型按小说查
            ARouter.getInstance().build("/home/repo")
                    .withString("type", item.getClassifyId())
                    .withString("type_name", item.getClassifyName())
                    .withString("book_type", "2".equals(bookType) ? "2" : "1")
                    .navigation();
        });
    }

    @Override
    void reload() {
        getPresenter().loadParams(bookType);
    }

    @Override
    public void onParams(ArrayList<SortParams> params, String type) {
        // The reply carries the type it was loaded for, and TextUtils.equals also treats two nulls
        // as equal. A reply for any type other than the current bookType is dropped, so it cannot
        // replace the grid shown for another type.
        if (!TextUtils.equals(type, bookType)) {
            return;
        }
        mFreshView.finishRefresh();
        stateView.hide();
        adapter.setList(params);
        if (params.isEmpty()) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onParamError(Throwable error) {
        mFreshView.finishRefresh();
        // An error empties the grid before the state view shows it, so no older categories stay
        // visible under the error.
        adapter.setList(new ArrayList<>());
        stateView.showError(error);
    }
}
