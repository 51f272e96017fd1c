/*
 * Builds its list view once in the constructor and fills it in setData, which must be called
 * before the popup is shown. setData marks the item whose text equals the current state. A tap
 * marks only the tapped item and reports its position to the host chosen by type.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificatyCounttypeAdapter;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.ui.activity.ClassificationNewActivity;
import com.garrolin.rb.ui.fragment.ClassificationFragment;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down list of a rank's count types (weekly, monthly, ...). Type 1 reports the chosen index to
 * the classification tab, type 2 to the classification page that opened it.
 */
public class Classificaty_CountType_Pop extends BasePopupWindow {
    private final RecyclerView recyclerView;
    private int type;
    /**
     * Used only when type is 1, and is then cast to ClassificationFragment, so it must be one.
     */
    private Object host;
    private List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> listCountTypes;

    public Classificaty_CountType_Pop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_classification_counttype_layout));
        recyclerView = findViewById(R.id.pClassification_Recycle_CountType);
    }

    public void setData(int type, Object host, List<ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean> list, String nowState) {
        this.type = type;
        this.host = host;
        this.listCountTypes = list;
        for (ConfigRankConfigListBean.DataBean.RankConfigListBean.CountTypeListBean item : list) {
            // A null text never matches, and if no text equals nowState no item is marked. For
            // example, with texts [周, 月] and nowState "月", only the second item is marked.
            item.setNowState(item.getText() != null && item.getText().equals(nowState));
        }
        // A new adapter and layout manager are made on each setData call, so calling it again
        // replaces the whole list.
        ClassificatyCounttypeAdapter adapter = new ClassificatyCounttypeAdapter(R.layout.itemp_classififcationcounttype_layout, list, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Every item is reset and only the tapped position is set, so exactly one item stays
            // marked.
            for (int i = 0; i < listCountTypes.size(); i++) {
                listCountTypes.get(i).setNowState(i == position);
            }
            // Any type other than 1 reports to the popup's context, which must then be a
            // ClassificationNewActivity or the cast throws.
            if (this.type == 1) {
                ((ClassificationFragment) this.host).clickCountType(position);
            } else {
                ((ClassificationNewActivity) getContext()).clickCountType(position);
            }
        });
    }

    @Override
    public Classificaty_CountType_Pop setPopupGravity(int popupGravity) {
        super.setPopupGravity(popupGravity);
        return this;
    }

    /** Shows the list under the view of this id in the page. */
    public void showPopupWindow(int anchorViewResId) {
        // getContext here is the Activity the popup belongs to, so the id is looked up in that
        // page's views.
        View anchor = getContext().findViewById(anchorViewResId);
        showPopupWindow(anchor);
    }
}
