/*
 * Shows a bottom share sheet with three targets for a book shown in BookDetailActivity. The
 * constructor takes the host and the raw share text. onCreateView binds the three rows, attaches
 * listeners and then runs initData, which cleans the text once into shareContxtNow. Each tap hands
 * that cleaned text, with a fixed SHARE_MEDIA target, to the host's share method. None of the tap
 * handlers dismisses the sheet, so it stays open after a share is started.
 */
package com.garrolin.rb.ui.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.BookDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookDetailShare_Pop extends DialogFragment {

    BookDetailActivity mContext;
    LinearLayout pBookDetailShare_Layout_Wecat;
    LinearLayout pBookDetailShare_Layout_WecatCIRCLE;
    LinearLayout pBookDetailShare_Layout_QQ;

    /**
     * Raw text as received; shareContxtNow holds the cleaned, length-capped version that is
     * actually shared.
     */
    String shareContxt;
    String shareContxtNow;

    public BookDetailShare_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookDetailShare_Pop(BookDetailActivity context, String shareContxt) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.mContext = context;
        this.shareContxt = shareContxt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookdetail_share_layout, container, false);
        // Without a host there is no share method to call, so a dismissal is requested.
        if (mContext == null) {
            dismiss();
        }
        initView(mView);
        initListener();
        // This runs after the listeners are attached, but before any tap can happen, so
        // shareContxtNow is set by the time a listener reads it.
        initData();

        return mView;
    }

    private void initData() {

        Log.e("shareContxt","....." + ":" + shareContxt);

        // Null input becomes an empty string here rather than staying null.
        shareContxtNow = replaceBlank(shareContxt);
        Log.e("shareContxtNow","....." + ":" + shareContxtNow);
    }

    private void initListener() {

        pBookDetailShare_Layout_Wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each row differs only in the SHARE_MEDIA constant (WEIXIN, WEIXIN_CIRCLE or QQ);
                // the text is the same.
                mContext.share(SHARE_MEDIA.WEIXIN , shareContxtNow);

            }
        });

        pBookDetailShare_Layout_WecatCIRCLE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.share(SHARE_MEDIA.WEIXIN_CIRCLE , shareContxtNow);

            }
        });

        pBookDetailShare_Layout_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.share(SHARE_MEDIA.QQ , shareContxtNow);

            }
        });
    }

    private void initView(View view) {

        pBookDetailShare_Layout_Wecat = (LinearLayout) view.findViewById(R.id.pBookDetailShare_Layout_Wecat);
        pBookDetailShare_Layout_WecatCIRCLE = (LinearLayout) view.findViewById(R.id.pBookDetailShare_Layout_WecatCIRCLE);
        pBookDetailShare_Layout_QQ = (LinearLayout) view.findViewById(R.id.pBookDetailShare_Layout_QQ);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists from onStart, so gravity, width and background are set here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookdetail_share_layout;
    }

    /**
     * Removes all whitespace and caps the result at 30 characters plus "...", for at most 33
     * characters. Null input gives "". Example: "  Great\n book " becomes "Greatbook". A
     * 40-character result keeps its first 30 characters and gains "...".
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // \s* already covers tab, CR and LF. Its zero-length matches replace nothing, so only
            // runs of whitespace are removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }

        // The cap is measured after whitespace removal, so the spaces in the input don't count
        // toward the 30.
        if (dest.length() > 30) {
            dest = dest.substring(0,30) + "...";
        }

        return dest;
    }

}
