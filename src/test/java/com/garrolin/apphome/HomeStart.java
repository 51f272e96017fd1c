/*
 * Test helpers that take the app from its start to the home screen and then drive it by visible
 * text. home() agrees to consent and hands off to next(), which waits for a queued activity,
 * starts it and lets it settle. tap() finds a text view through AppDriver, climbs to its nearest
 * clickable ancestor and clicks it. list() walks the view tree for a RecyclerView whose adapter
 * has a given type and returns that adapter's data.
 */
package com.garrolin.apphome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolin.start.AppDriver;

import org.robolectric.RuntimeEnvironment;

/** The start as the README runs it (launcher, consent, activation) up to the home screen, and taps by text. */
final class HomeStart {

    private HomeStart() {
    }

    static Activity home() {
        AppDriver.agree();
        return next();
    }

    /** Starts the activity the app asked for last and lets its first calls finish. */
    static Activity next() {
        // Peeking leaves the queued intent in place, so AppDriver.next can still start it once the
        // wait ends.
        AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        Activity a = AppDriver.next();
        AppDriver.settle(100);
        return a;
    }

    /** The first shown text view under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        return AppDriver.find(root, text);
    }

    /** Taps the text (or the nearest clickable view holding it) and lets the app answer. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // The failure lists every text under root, so a mistyped label shows in the report.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + AppDriver.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop above stops at the first clickable ancestor or, if none is clickable, at the
        // topmost View, which is then clicked anyway.
        AppDriver.click(v);
        AppDriver.settle(100);
    }

    /** The items of the list under root whose adapter is of this type (the first such list). */
    static java.util.List<?> list(View root, Class<?> adapterType) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView
                && adapterType.isInstance(((androidx.recyclerview.widget.RecyclerView) root).getAdapter())) {
            // The cast requires adapterType to be a BaseQuickAdapter type. Root is checked before
            // its children, and children are searched depth-first in index order, so the first
            // match in that order wins and null means none.
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) root).getAdapter()).getData();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                java.util.List<?> found = list(((ViewGroup) root).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }
}
