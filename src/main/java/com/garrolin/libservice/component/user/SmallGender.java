/*
 * Small gender badge that maps a gender code to an icon or hides itself.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class SmallGender extends BaseView {
    @BindView(R2.id.iv_gender) ImageView ivGender;

    public SmallGender(Context context) {
        this(context, null);
    }

    public SmallGender(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallGender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gender_small;
    }

    @Override
    protected void initViews() {

    }

    /**
     * "0" hides the whole view, "1" shows the boy icon, and any other value, null included, shows
     * the girl icon. Nothing happens while ivGender is unbound.
     */
    public void setGender(String gender){
        if(ivGender != null){
            // TextUtils.equals tolerates null, so a null code reaches the girl branch instead of
            // throwing.
            if(TextUtils.equals(gender, "0")){
                setVisibility(GONE);
            }else {
                // Visibility is restored first, since an earlier "0" may have hidden the view.
                setVisibility(VISIBLE);
                if(TextUtils.equals("1", gender)){
                    ivGender.setImageResource(R.drawable.icon_gender_boy);
                }else {
                    ivGender.setImageResource(R.drawable.icon_gender_girl);
                }
            }
        }
    }
}
