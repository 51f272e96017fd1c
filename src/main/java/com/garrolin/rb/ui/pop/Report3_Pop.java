/*
 * Report sheet opened from a ReadCommendDialog: it shows eight fixed report categories for one
 * comment, keeps exactly one of them selected and hands the chosen code back to that dialog.
 * onCreateView fills the category list, looks up the views and attaches the adapter, then wires
 * submit and close. onStart draws the sheet at the bottom of the screen at full width. reportType
 * starts at "1" and follows each row tap. When no host dialog was supplied, as with the
 * no-argument constructor, the sheet dismisses itself as soon as its view exists.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 举报弹窗
 */
public class Report3_Pop extends DialogFragment {


    RelativeLayout pReport_Layout_ReportYes;
    RecyclerView pReport_Layout_Recycle;
    ImageView pReport_Img_Cancle;

    ReportAdapter reportAdapter;
    List<ReportTypeBean> listReport;
    String reportType;
    String commentId;
    /**
     * The host that receives checkReport; it is null when the fragment was built with the
     * no-argument constructor.
     */
    ReadCommendDialog readCommendDialog;

    /**
     * Used when the system re-creates the fragment. readCommendDialog and commentId stay null,
     * which onCreateView treats as a signal to close.
     */
    public Report3_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public Report3_Pop(ReadCommendDialog readCommendDialog, String id) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.readCommendDialog = readCommendDialog;
        this.commentId = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_report_layout, container, false);
        // Without a host, no data, adapter or listeners are set up, and the bare layout is
        // returned while the dialog closes.
        if (readCommendDialog == null) {
            dismiss();
            return view;
        }
        // The call order is required: the list must exist for the adapter built in initView, and
        // the buttons must be found before initListener uses them.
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
        // The initial selection is row 0, consistent with reportType "1", so an immediate submit
        // reports the first category.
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
        // Submit passes the selected code and the comment id to the host dialog, then closes this
        // sheet.
        pReport_Layout_ReportYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交举报
                readCommendDialog.checkReport(reportType,commentId);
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


        // The context for the adapter and, below, for the layout manager comes from the host
        // dialog.
        reportAdapter = new ReportAdapter(R.layout.item_report_layout, listReport, readCommendDialog.getContext());
        reportAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on child views other than iReport_Layout_All leave the selection unchanged.
                switch (view.getId()) {
                    case R.id.iReport_Layout_All:
                        // For example, tapping position 7 sets reportType to "8", marks row 7 and
                        // unmarks rows 0 to 6; notifyDataSetChanged then rebinds all rows.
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
        pReport_Layout_Recycle.setLayoutManager(new LinearLayoutManager(readCommendDialog.getContext()));
        pReport_Layout_Recycle.setAdapter(reportAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog is called in onStart, when the dialog and its window have been created. A
        // MATCH_PARENT width plus the transparent background set below lets the sheet span the
        // screen edge to edge.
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
