/*
 * A footer view that inflates the edit-collection layout and forwards taps on its delete text to
 * one registered listener. The generated binding fills the two view fields and routes clicks into
 * onClick, which calls the listener's onDelete.
 */
package com.garrolin.appcommunity.component.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

/**
 * @Description 编辑收藏
 **/
public class EditCollectionFooter extends BaseView {
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rl_delete)
    RelativeLayout rlDelete;

    /**
     * Stays null until setOnCollectionListener is called, and delete taps do nothing while it is
     * null.
     */
    private OnCollectionListener collectionListener;

    public EditCollectionFooter(@NonNull Context context) {
        this(context, null);
    }

    public EditCollectionFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCollectionFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_footer_edit_collection;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Called through the binding's debouncing click listener, so rapid repeated taps on the delete
     * text are collapsed before they reach here.
     */
    @OnClick({R2.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            if (collectionListener != null) collectionListener.onDelete();
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns delete callbacks off again.
     */
    public void setOnCollectionListener(OnCollectionListener listener) {
        collectionListener = listener;
    }

    public interface OnCollectionListener {
        void onDelete();
    }
}
