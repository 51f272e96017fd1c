/*
 * Bottom-anchored, full-width dialog that lets the user pick one of eight fixed report categories
 * for a comment and submit it to the BookCommentActivity that opened it. onCreateView builds the
 * category list, finds the views and installs the list adapter, then wires the submit and close
 * buttons. reportType tracks the current choice and starts at the first category. Submitting
 * passes reportType and commentId to activity.checkReport and closes the dialog. Without an
 * activity, as after the no-argument constructor, the dialog closes as soon as its view is
 * created.
 */
package com.garrolin.rb.ui.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ReportAdapter;
import com.garrolin.rb.service.bean.ReportTypeBean;
import com.garrolin.rb.ui.activity.BookCommentActivity;

import java.util.ArrayList;
import java.util.List;

//举报
public class Report2_Pop extends DialogFragment {

    /**
     * The host that receives the report; it is null when the dialog is built through the
     * no-argument constructor.
     */
    BookCommentActivity activity;
    RelativeLayout pReport_Layout_ReportYes;
    RecyclerView pReport_Layout_Recycle;
    ImageView pReport_Img_Cancle;

    ReportAdapter reportAdapter;
    List<ReportTypeBean> listReport;
    /**
     * Code of the selected category, from "1" to "8"; it is kept in step with the one row marked
     * selected.
     */
    String reportType;
    String commentId;

    /**
     * The fragment framework needs this no-argument form to re-create the dialog. It leaves
     * activity and commentId null, which onCreateView handles by dismissing.
     */
    public Report2_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public Report2_Pop(BookCommentActivity activity, String commentId) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_report_layout, container, false);
        // Guard for a dialog re-created without its host: it dismisses and returns the bare layout
        // instead of setting up listeners that would call a null activity.
        if (activity == null) {
            dismiss();
            return view;
        }
        // The order matters: initData must fill listReport before initView hands it to the
        // adapter, and initView must find the buttons before initListener sets their click
        // handlers.
        initData();
        initView(view);
        initListener();
        return view;
    }

    private void initData() {
        listReport = new ArrayList<>();
        ReportTypeBean reportTypeBean1 = new ReportTypeBean();
        reportTypeBean1.setTyprCode("1");
        reportTypeBean1.setTypeName("淫秽色情");
        listReport.add(reportTypeBean1);

        ReportTypeBean reportTypeBean2 = new ReportTypeBean();
        reportTypeBean2.setTyprCode("2");
        reportTypeBean2.setTypeName("政治敏感");
        listReport.add(reportTypeBean2);

        ReportTypeBean reportTypeBean3 = new ReportTypeBean();
        reportTypeBean3.setTyprCode("3");
        reportTypeBean3.setTypeName("信息抄袭");
        listReport.add(reportTypeBean3);

        ReportTypeBean reportTypeBean4 = new ReportTypeBean();
        reportTypeBean4.setTyprCode("4");
        reportTypeBean4.setTypeName("欺诈广告");
        listReport.add(reportTypeBean4);

        ReportTypeBean reportTypeBean5 = new ReportTypeBean();
        reportTypeBean5.setTyprCode("5");
        reportTypeBean5.setTypeName("恶意营销");
        listReport.add(reportTypeBean5);

        ReportTypeBean reportTypeBean6 = new ReportTypeBean();
        reportTypeBean6.setTyprCode("6");
        reportTypeBean6.setTypeName("垃圾信息");
        listReport.add(reportTypeBean6);

        ReportTypeBean reportTypeBean7 = new ReportTypeBean();
        reportTypeBean7.setTyprCode("7");
        reportTypeBean7.setTypeName("涉未成年人不良信息");
        listReport.add(reportTypeBean7);

        ReportTypeBean reportTypeBean8 = new ReportTypeBean();
        reportTypeBean8.setTyprCode("8");
        reportTypeBean8.setTypeName("其他违规");
        listReport.add(reportTypeBean8);
        // Marks only the first row as selected, matching the reportType of "1" set below, so
        // submitting without a tap reports category 1.
        for (int i = 0; i < listReport.size(); i++) {
            if (i == 0) {
                listReport.get(i).setTypeClickState(true);
            } else {
                listReport.get(i).setTypeClickState(false);
            }
        }
        reportType = "1";
    }

    private void initListener() {
        pReport_Layout_ReportYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交举报
                activity.checkReport(reportType, commentId);
                dismiss();

            }
        });
        pReport_Img_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View view) {
        pReport_Layout_ReportYes = view.findViewById(R.id.pReport_Layout_ReportYes);
        pReport_Layout_Recycle = view.findViewById(R.id.pReport_Layout_Recycle);
        pReport_Img_Cancle = view.findViewById(R.id.pReport_Img_Cancle);
        reportAdapter = new ReportAdapter(R.layout.item_report_layout, listReport, activity);
        reportAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iReport_Layout_All child change the choice; any other child id
                // is ignored.
                switch (view.getId()) {
                    case R.id.iReport_Layout_All:
                        // Single selection. For example, tapping position 3 sets reportType to
                        // "4", marks row 3 and clears the other seven; notifyDataSetChanged then
                        // redraws every row to show it.
                        reportType = listReport.get(position).getTyprCode();
                        for (int i = 0; i < listReport.size(); i++) {
                            if (i == position) {
                                listReport.get(i).setTypeClickState(true);
                            } else {
                                listReport.get(i).setTypeClickState(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The activity supplies the context for both the adapter above and this vertical list
        // layout.
        pReport_Layout_Recycle.setLayoutManager(new LinearLayoutManager(activity));
        pReport_Layout_Recycle.setAdapter(reportAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart because the dialog's window exists by then. Combined
        // with the transparent background set below, the sheet spans the full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM; // 底部显示
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //设置window背景，默认的背景会有Padding值，页不会全屏。  这就是设置了透明背景之后的背景
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public int inflateLayoutId() {
        return R.layout.pop_report_layout;
    }
}
