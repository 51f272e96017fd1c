/*
 * Text view that starts hidden. For each message that has text, it shows that text and schedules
 * itself to hide three seconds later.
 */
package com.garrolin.libservice.component.wife;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.garrolin.libservice.server.entity.home.MessageBody;

/**
 * The floating notice over a screen: shows the text of a pushed message for a few seconds.
 */
public class LuckyFloating extends TextView {

    public LuckyFloating(Context context) {
        this(context, null);
    }

    public LuckyFloating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
    }

    public void showMessage(MessageBody body) {
        // Prefers the msg field and falls back to content; when both are empty the call changes
        // nothing and leaves any current notice up.
        String text = !TextUtils.isEmpty(body.getMsg()) ? body.getMsg() : body.getContent();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setText(text);
        setVisibility(VISIBLE);
        // Cancels a pending hide first, so a second message within three seconds gets its full
        // three seconds instead of vanishing on the first message's timer.
        removeCallbacks(hideTask);
        postDelayed(hideTask, 3000);
    }

    private final Runnable hideTask = () -> setVisibility(GONE);
}
