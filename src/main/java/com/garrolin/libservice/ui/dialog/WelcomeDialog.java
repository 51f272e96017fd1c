/*
 * Centred first-run dialog with a privacy text, a consent checkbox and yes/no buttons. initView
 * turns the two bracketed titles in the text into coloured, underline-free links that open the web
 * page route with an agreement or a notice URL. onClick sends no to the listener's onCancel. When
 * a listener is set, yes requires the box to be ticked, then records that the welcome should not
 * show again and calls onConfirm.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;

import app.util2.ToastUtils;

public class WelcomeDialog extends BaseCenterDialog {

    @BindView(R2.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    @BindView(R2.id.tv_no)
    TextView tvNo;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.ll_check)
    LinearLayout llCheck;

    public WelcomeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener decides what happens after agree or decline; with the one-argument constructor
     * it stays unset.
     */
    public WelcomeDialog(@NonNull Context context, OnCommonListener onClickListener) {
        super(context);
        this.commonListener = onClickListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R2.id.tv_no, R2.id.tv_yes})
    public void onClick(View view) {
        // Decline dismisses whether or not the box is ticked.
        if (view.getId() == R.id.tv_no) {
            if (commonListener != null)
                commonListener.onCancel();
            dismiss();
        } else if (view.getId() == R.id.tv_yes) {
            // The checkbox is enforced only when a listener is present; without one, yes just
            // dismisses and leaves the welcome flag unchanged.
            if (commonListener != null) {
                if (!cbPrivacy.isChecked()) {
                    ToastUtils.show("请同意勾选用户协议与隐私政策");
                    // Returning here keeps the dialog open until the box is ticked.
                    return;
                }
                // The flag is written before onConfirm, so it is already stored when the listener
                // runs.
                ThemeManager.getInstance().setShowWelcome(false);
                commonListener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void initView() {
        // LinkMovementMethod lets the ClickableSpans below receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String content = "1、为了保护您的信息安全，按照国家网络安全有关规定，未经您的同意，我们不会从第三方获取，共享您的个人信息\n" +
                "2、当您点击“同意并继续”选项时，应用将申请“存储权限”-用于保存图片，小说文本缓存等；“电话权限”-用于获取用户唯一标识，保障用户在游客模式下的账户财产，处理违禁账号设备的安全问题。\n" +
                "3、您需仔细阅读并同意《用户协议》和《隐私政策》，才能使用我们的服务。";
        // Both titles must appear verbatim in content; otherwise indexOf returns -1 and setSpan
        // rejects the negative range.
        String clickableText1 = "《用户协议》";
        String clickableText2 = "《隐私政策》";
        SpannableString spannableString = new SpannableString(content);

        // 设置字体颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_style));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_style));
        // Each span covers [start, start + length); for example, a six-character title starting at
        // index 100 covers indices 100 to 105.
        spannableString.setSpan(foregroundColorSpan1, content.indexOf(clickableText1), content.indexOf(clickableText1) + clickableText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, content.indexOf(clickableText2), content.indexOf(clickableText2) + clickableText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 为内容设置点击响应事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the web route with the agreement path as its url.
                ARouter.getInstance().build("/service/web").withString("url", "/useragreement").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        }, content.indexOf(clickableText1), content.indexOf(clickableText1) + clickableText1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // show is true when the theme style is exactly 25 or 35, or contains 60 anywhere.
                ARouter.getInstance().build("/service/web").withString("url", "/notice?pageView=2022_3_18_01").withBoolean("show", TextUtils.equals(ThemeManager.getInstance().getStyle(), "25") || TextUtils.equals(ThemeManager.getInstance().getStyle(), "35") || ThemeManager.getInstance().getStyle().contains("60")).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        }, content.indexOf(clickableText2), content.indexOf(clickableText2) + clickableText2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Replaces the default highlight drawn over a link while it is pressed.
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_trans));
        // 显示到 TextView
        tvContent.setText(spannableString);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all five ids bound above.
        return R.layout.dialog_welcome;
    }
}
