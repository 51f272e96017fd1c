package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.TypeGridAdapter;
import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.apphome.ui.presenter.TypePresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.home.SortParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 分类页的分类宫格：按作品类型（小说、女频、漫画、听书）加载分类，点击进入该分类的书库
 */
@Route(path = "/home/fragment/type")
public class TypeFragment extends BasePresenterFragment<TypePresenter> implements TypeContract.IView {
    /** mTypes 的顺序（小说、女频、漫画、听书）对应的作品类型 */
    public static final String[] TYPES = {"1", "4", "2", "3"};

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_manga)
    TextView tvManga;
    @BindViews({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    List<TextView> mTypes;

    @Autowired(name = "bookType")
    @JvmField
    String bookType = "1";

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
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadParams(bookType));
        stateView.setOnStateListener(() -> getPresenter().loadParams(bookType));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadParams(bookType);
    }

    @OnClick({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    void onClick(View view) {
        int index = mTypes.indexOf(view);
        if (index >= 0 && !TYPES[index].equals(bookType)) {
            bookType = TYPES[index];
            showType();
            getPresenter().loadParams(bookType);
        }
    }

    private void showType() {
        for (int i = 0; i < mTypes.size(); i++) {
            mTypes.get(i).setSelected(TYPES[i].equals(bookType));
        }
    }

    @Override
    public void onParams(ArrayList<SortParams> params) {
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
        adapter.setList(new ArrayList<>());
        stateView.showError(error);
    }
}
