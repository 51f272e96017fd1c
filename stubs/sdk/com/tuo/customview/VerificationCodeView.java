// Stand-in for VerificationCodeView (com.tuo): a row of code boxes fed by one hidden EditText; tells its listener on each change.
package com.tuo.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final EditText editText;
    private final LinearLayout boxes;
    private InputCompleteListener listener;
    private int etNumber = 4;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go only to FrameLayout, so the box count stays 4 until setEtNumber; the
     * library reads its own attributes.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setEtNumber(etNumber);
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBoxes();
                if (listener == null) return;
                if (s.length() < before) listener.deleteContent();
                else listener.inputComplete();
            }
        });
    }

    public void setEtNumber(int number) {
        etNumber = number;
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(number)});
        boxes.removeAllViews();
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showBoxes();
    }

    private void showBoxes() {
        String text = editText.getText().toString();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "_");
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
