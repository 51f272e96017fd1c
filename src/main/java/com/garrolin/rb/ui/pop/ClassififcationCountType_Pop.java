/*
 * Shows a bottom-anchored, full-width dialog that lists count types, marks the one whose text
 * equals the state passed in, and forwards taps to the owning ClassificationFragment through
 * clickCountType. The host fragment, the list and the current state come only through the
 * three-argument constructor. onCreateView dismisses the dialog when the host is missing, so this
 * state is lost if the system recreates the dialog with the no-argument constructor.
 */
package com.garrolin.rb.ui.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificatyCounttypeAdapter;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.ui.fragment.ClassificationFragment;

import java.util.List;

public class ClassififcationCountType_Pop extends DialogFragment {
    RecyclerView pClassification_Recycle_CountType;
    BaseMvpFragment fragment;
    List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountTypes;
    ClassificatyCounttypeAdapter adapter;
    String nowState;
    public ClassififcationCountType_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog2);
    }

    /**
     * The list is used as given, so the nowState flags set later are written onto the caller's own
     * items.
     */
    public ClassififcationCountType_Pop(BaseMvpFragment fragment, List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountTypes,String state) {
        setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog2);
        this.fragment=fragment;
        this.listCountTypes=listCountTypes;
        this.nowState=state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pop_classification_counttype_layout, container, false);
        // A dialog rebuilt by the system has no host fragment, so it closes itself instead of
        // reaching initData and initAdapter with null fields.
        if (fragment == null) {
            dismiss();
            return view;
        }
        initView(view);
        initData();
        initAdapter();
        return view;
    }

    private void initData() {
        // Matching compares each item's text with nowState: with texts A, B, C and state B, only
        // index 1 is marked, and a state that matches none leaves every item unmarked.
        for (int i = 0; i <listCountTypes.size() ; i++) {
            if (listCountTypes.get(i).getText().equals(nowState)) {
                listCountTypes.get(i).setNowState(true);
            }else{
                listCountTypes.get(i).setNowState(false);
            }
        }
    }

    private void initAdapter() {
        pClassification_Recycle_CountType.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        adapter = new ClassificatyCounttypeAdapter(R.layout.itemp_classififcationcounttype_layout,listCountTypes,fragment.getContext());
        pClassification_Recycle_CountType.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped position. The host must be a ClassificationFragment, since
                // it is cast to that type to report the index.
                for (int i = 0; i < listCountTypes.size(); i++) {
                    if(i==position){
                        listCountTypes.get(i).setNowState(true);
                    }else{
                        listCountTypes.get(i).setNowState(false);
                    }
                }
                ((ClassificationFragment)fragment).clickCountType(position);
            }
        });
    }

    private void initView(View view) {
        pClassification_Recycle_CountType=view.findViewById(R.id.pClassification_Recycle_CountType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is available once the dialog has started, so placement is applied
        // here, and the default window background is replaced with a transparent one.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Returns the same layout id that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_classification_counttype_layout;
    }
}
