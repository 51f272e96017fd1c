/*
 * Bottom-anchored dialog that lets the user pick one report category for a comment and send it
 * back to the hosting BookCommentDetailActivity. onCreateView fills a fixed list of eight
 * categories, binds it to a RecyclerView through ReportAdapter, and wires the submit and cancel
 * buttons. reportType holds the chosen code and always matches the single entry whose click state
 * is true. Submitting calls the activity's checkReport with that code and the comment id, then
 * closes the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ReportAdapter;
import com.garrolin.rb.service.bean.ReportTypeBean;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class Report_Pop extends DialogFragment {
    RecyclerView pReport_Layout_Recycle;
    RelativeLayout pReport_Layout_ReportYes;
    ImageView pReport_Img_Cancle;
    ReportAdapter reportAdapter;
    List<ReportTypeBean> listReport;
    BookCommentDetailActivity activity;
    String reportType,commentId;
    /**
     * The no-argument form leaves activity and commentId null, so onCreateView dismisses the
     * dialog straight away; both constructors apply the same Dialog2 style.
     */
    public Report_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public Report_Pop(BookCommentDetailActivity activity, String commentId) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity=activity;
        this.commentId=commentId;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_report_layout, container,false);
        // Without the host activity neither the adapter nor the submit callback could work, so
        // setup is skipped and the bare inflated view is returned.
        if (activity == null) {
            dismiss();
            return view;
        }
        // Order matters: initView hands listReport to the adapter, so initData must run first, and
        // initListener needs the views that initView looks up.
        initData();
        initView(view);
        initListener();
        return view;
    }
    public int inflateLayoutId(){
        return R.layout.pop_report_layout;
    }

    private void initData() {
        listReport=new ArrayList<>();
        ReportTypeBean reportTypeBean1=new ReportTypeBean();
        reportTypeBean1.setTyprCode("1");
        reportTypeBean1.setTypeName( "淫秽色情");
        listReport.add(reportTypeBean1);
        ReportTypeBean reportTypeBean2=new ReportTypeBean();
        reportTypeBean2.setTyprCode("2");
        reportTypeBean2.setTypeName( "政治敏感");
        listReport.add(reportTypeBean2);
        ReportTypeBean reportTypeBean3=new ReportTypeBean();
        reportTypeBean3.setTyprCode("3");
        reportTypeBean3.setTypeName( "信息抄袭");
        listReport.add(reportTypeBean3);
        ReportTypeBean reportTypeBean4=new ReportTypeBean();
        reportTypeBean4.setTyprCode("4");
        reportTypeBean4.setTypeName( "欺诈广告");
        listReport.add(reportTypeBean4);
        ReportTypeBean reportTypeBean5=new ReportTypeBean();
        reportTypeBean5.setTyprCode("5");
        reportTypeBean5.setTypeName( "恶意营销");
        listReport.add(reportTypeBean5);
        ReportTypeBean reportTypeBean6=new ReportTypeBean();
        reportTypeBean6.setTyprCode("6");
        reportTypeBean6.setTypeName( "垃圾信息");
        listReport.add(reportTypeBean6);
        ReportTypeBean reportTypeBean7=new ReportTypeBean();
        reportTypeBean7.setTyprCode("7");
        reportTypeBean7.setTypeName( "涉未成年人不良信息");
        listReport.add(reportTypeBean7);
        ReportTypeBean reportTypeBean8=new ReportTypeBean();
        reportTypeBean8.setTyprCode("8");
        reportTypeBean8.setTypeName( "其他违规");
        listReport.add(reportTypeBean8);
        // Only the first entry starts selected, and reportType is set to its code "1", so
        // submitting without touching the list reports that category.
        for (int i = 0; i < listReport.size(); i++) {
            if (i == 0) {
                listReport.get(i).setTypeClickState(true);
            } else {
                listReport.get(i).setTypeClickState(false);
            }
        }
        reportType="1";
    }
    private void initListener() {
        //提交举报
        pReport_Layout_ReportYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whichever code the last item tap stored, together with the comment id
                // given to the constructor.
                activity.checkReport(reportType,commentId);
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
        pReport_Layout_ReportYes=view.findViewById(R.id.pReport_Layout_ReportYes);
        pReport_Layout_Recycle=view.findViewById(R.id.pReport_Layout_Recycle);
        pReport_Img_Cancle=view.findViewById(R.id.pReport_Img_Cancle);
        reportAdapter = new ReportAdapter(R.layout.item_report_layout,listReport,activity);
        reportAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iReport_Layout_All child change the selection; other child ids
                // fall through the switch.
                switch (view.getId()) {
                    case R.id.iReport_Layout_All:
                        reportType = listReport.get(position).getTyprCode();
                        // Keeps a single selection: tapping position 3 sets reportType to "4",
                        // marks that entry true and every other entry false.
                        for (int i = 0; i < listReport.size(); i++) {
                            if (i == position) {
                                listReport.get(i).setTypeClickState(true);
                            } else {
                                listReport.get(i).setTypeClickState(false);
                            }
                        }
                        // Rebinds every row so the previously selected one also redraws as
                        // unselected.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        pReport_Layout_Recycle.setLayoutManager(new LinearLayoutManager(activity));
        pReport_Layout_Recycle.setAdapter(reportAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here, after super.onStart has shown the dialog, so its window
        // exists; it is pinned to the bottom edge at full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // A fully transparent background lets only the layout's own shape show, not the style's
        // window frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
