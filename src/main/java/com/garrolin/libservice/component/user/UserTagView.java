/*
 * Shows at most one role label in a comment row: tvTagUser carries a colored user-type tag and
 * tvTagOwner a separate owner tag, both from comment_user_tag. setUserTag and setBlogType each
 * hide both labels first, then style tvTagUser for type codes "2", "3" or "4", picking night or
 * day resources from ThemeManager at call time. setUserTag also lets the owner flag replace the
 * user tag, while setBlogType never shows the owner label.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;

import app.state.ThemeManager;

public class UserTagView extends BaseView {
    @BindView(5690)
    TextView tvTagOwner;
    @BindView(5691)
    TextView tvTagUser;

    @Override
    protected int getLayoutId() {
        return R.layout.comment_user_tag;
    }

    public UserTagView(Context context) {
        this(context, null);
    }

    public UserTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
    }

    /**
     * TextUtils.equals handles null, so a null or unknown userType leaves both labels hidden.
     */
    public void setUserTag(String userType, boolean isOwner) {
        // The theme is read once per call, so after a day/night switch the colors change only when
        // this method runs again.
        boolean isNightMode = ThemeManager.getInstance().isNightMode();
        // Hiding both labels first clears whatever an earlier call showed, which matters when the
        // same view is reused for another user.
        tvTagOwner.setVisibility(View.GONE);
        tvTagUser.setVisibility(View.GONE);
        if (TextUtils.equals("2", userType)) {
            tvTagUser.setText("作者");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_author_night : R.drawable.bg_author);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), isNightMode ? R.color.text_author_night : R.color.text_author));
            tvTagUser.setVisibility(View.VISIBLE);
        }
        // These are separate ifs, but userType can equal only one code, so at most one branch
        // styles the label.
        if (TextUtils.equals("4", userType)) {
            tvTagUser.setText("运营官");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_operate_night : R.drawable.bg_operate);
            // Type "4" keeps one text color in both themes; only its background follows night
            // mode.
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
            tvTagUser.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("3", userType)) {
            tvTagUser.setText("官方");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_operate_night : R.drawable.bg_official);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
            tvTagUser.setVisibility(View.VISIBLE);
        }
        // The owner flag wins: userType "2" with isOwner=true ends with only tvTagOwner visible,
        // even though tvTagUser was styled above.
        if (isOwner) {
            tvTagOwner.setVisibility(View.VISIBLE);
            tvTagUser.setVisibility(View.GONE);
        }
    }

    /**
     * Same styling as setUserTag without the owner case, so tvTagOwner always stays hidden after
     * this call.
     */
    public void setBlogType(String userType) {
        boolean isNightMode = ThemeManager.getInstance().isNightMode();
        tvTagOwner.setVisibility(View.GONE);
        tvTagUser.setVisibility(View.GONE);
        if (TextUtils.equals("2", userType)) {
            tvTagUser.setText("作者");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_author_night : R.drawable.bg_author);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), isNightMode ? R.color.text_author_night : R.color.text_author));
            tvTagUser.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("4", userType)) {
            tvTagUser.setText("运营官");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_operate_night :R.drawable.bg_operate);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
            tvTagUser.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("3", userType)) {
            tvTagUser.setText("官方");
            tvTagUser.setBackgroundResource(isNightMode ? R.drawable.bg_operate_night : R.drawable.bg_official);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
            tvTagUser.setVisibility(View.VISIBLE);
        }
    }
}
