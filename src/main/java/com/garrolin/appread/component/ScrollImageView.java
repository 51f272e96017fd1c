/*
 * A plain View that paints one text page: onDraw hands the page given at construction, together
 * with the canvas, to the shared PageRenderer.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.garrolin.appread.manager.PageRenderer;
import com.garrolin.appread.server.entity.reading.TxtPage;

public class ScrollImageView extends View {
    private TxtPage page;

    public ScrollImageView(Context context, TxtPage page) {
        super(context, null, 0);
        this.page = page;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PageRenderer.getInstance().drawPage(page, canvas);
    }
}
