/*
 * A header for writing a blog post that shows a live character count beside the content box. After
 * every edit it sets the count text and colour and passes the full text to an optional listener.
 * The count colour depends on whether the text is empty and on the current night-mode setting.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

public class AddBlogHeader extends BaseView {
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_count)
    TextView tvCount;

    /**
     * Optional, and null means edits still update the count but notify no one.
     */
    private OnTextChangeListener textChangeListener;
    public AddBlogHeader(@NonNull Context context) {
        this(context, null);
    }

    public AddBlogHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBlogHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_add_blog;
    }

    @Override
    protected void initViews() {

    }

    /**
     * etContent and tvCount must already be bound when this runs, because the watcher is attached
     * to etContent directly.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change. Typing "abc" sets the count to "3" in the title colour.
                // Deleting everything sets "0" in the grey 999 colour, with the night variants
                // used when night mode is on.
                String string = s.toString();
                tvCount.setText(String.valueOf(string.length()));
                if (string.length() == 0)
                    tvCount.setTextColor(ContextCompat.getColor(getContext(), ThemeManager.getInstance().isNightMode()? R.color.text_999_night:R.color.text_999));
                else
                    tvCount.setTextColor(ContextCompat.getColor(getContext(),ThemeManager.getInstance().isNightMode()? R.color.text_title_night:R.color.text_title));
                // The listener gets the whole current text each time, not just the changed part.
                if (textChangeListener != null)textChangeListener.onTextChange(string);
            }
        });
    }

    /**
     * The null check lets this be called safely before binding or after unbind.
     */
    public void requestContentFocus() {
        if (etContent != null) etContent.requestFocus();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public interface OnTextChangeListener{
        void onTextChange(String content);
    }
}
