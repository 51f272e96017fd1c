/*
 * Bottom sheet that lets the reader pick one of six voice moods, each row with its own indicator
 * image. When the view is built, the choice stored in ReadSettings is restored. Each tap saves the
 * new index, reports a mood string to the caller's listener, then closes the sheet. The order of
 * the bound image list ties an index to a mood, so indices 0 to 5 map to none, conniving,
 * tsundere, charming, story and radio.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

public class EmotionDialog extends BaseBottomDialog {
    /**
     * The order here sets the index used by setCurrent and by the stored setting, so reordering
     * would shift every saved choice.
     */
    @BindViews({R2.id.iv_none, R2.id.iv_conniving, R2.id.iv_tsundere, R2.id.iv_charming, R2.id.iv_story, R2.id.iv_radio})
    List<ImageView> selects;
    private OnEmotionListener listener;

    public EmotionDialog(@NonNull Context context, OnEmotionListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick({R2.id.rl_none, R2.id.rl_conniving, R2.id.rl_tsundere, R2.id.rl_charming, R2.id.rl_story, R2.id.rl_radio})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_none) {
            setCurrent(0);
            if (listener != null) {
                // The none row reports an empty string, not null.
                listener.onEmotion("");
            }
            dismiss();
        } else if (id == R.id.rl_conniving) {
            setCurrent(1);
            if (listener != null) {
                listener.onEmotion("conniving");
            }
            dismiss();
        } else if (id == R.id.rl_tsundere) {
            setCurrent(2);
            if (listener != null) {
                listener.onEmotion("tsundere");
            }
            dismiss();
        } else if (id == R.id.rl_charming) {
            setCurrent(3);
            if (listener != null) {
                listener.onEmotion("charming");
            }
            dismiss();
        } else if (id == R.id.rl_story) {
            setCurrent(4);
            if (listener != null) {
                listener.onEmotion("storytelling");
            }
            dismiss();
        } else if (id == R.id.rl_radio) {
            setCurrent(5);
            if (listener != null) {
                listener.onEmotion("radio");
            }
            dismiss();
        }
    }

    @Override
    public void initView() {
        // A stored index outside 0–5 makes setCurrent throw, since selects holds six images.
        setCurrent(ReadSettings.getInstance().getEmotionIndex());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return ReadSettings.getInstance().getBgStyle().getEmotionLayout();
    }

    /**
     * Hides every indicator, shows the one at index and persists that index, so reopening the
     * sheet shows the same row marked.
     */
    private void setCurrent(int index) {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
        }
        selects.get(index).setVisibility(View.VISIBLE);
        ReadSettings.getInstance().setEmotionIndex(index);
    }

    public interface OnEmotionListener {
        void onEmotion(String emotion);
    }
}
