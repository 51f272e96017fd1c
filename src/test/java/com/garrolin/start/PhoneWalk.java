/*
 * Checks the views of a shown screen for touch reach and layout faults, using positions relative
 * to a root view. touch finds a view's middle with center and asks target which view would take a
 * touch there. It clicks through AppDriver only when that view is the intended one or related to
 * it. faults walks the tree, printing each meaningful view's place and size and collecting three
 * kinds of fault: zero size, mostly off screen, or a clickable view whose middle another view
 * takes. Views inside scrolling containers are printed but not checked.
 */
package com.garrolin.start;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Touches and view checks for a walk at a phone's size: each view's size and place, and what a touch reaches. */
public final class PhoneWalk {

    private PhoneWalk() {
    }

    /** Touches the view's middle on the screen's top view (a dialog's, else the activity's), as a finger does. */
    public static void touch(View root, View view) {
        if (view == null) throw new AssertionError("nothing to touch");
        int[] at = center(root, view);
        View reached = target(root, at[0], at[1]);
        // related accepts the reached view being the view itself, an ancestor of it or a
        // descendant, so a touch landing on a clickable child of a button still counts.
        if (reached == null || !(related(reached, view))) {
            throw new AssertionError("a touch on " + name(view) + " at " + at[0] + "," + at[1] + " reaches " + name(reached));
        }
        AppDriver.click(view); // the debounce flag set back, then the tap the touch makes
    }

    static int[] center(View root, View view) {
        int[] r = new int[2], v = new int[2];
        root.getLocationOnScreen(r);
        view.getLocationOnScreen(v);
        // Subtracts the root's screen position from the view's to get root-relative coordinates. A
        // root at 0,63 and a 200x100 view at 40,263 give a middle of 140,250.
        return new int[] {v[0] - r[0] + view.getWidth() / 2, v[1] - r[1] + view.getHeight() / 2};
    }

    private static boolean related(View a, View b) {
        // Climbs only while the parent is a View, so the climb stops at the view root or at a
        // detached view's null parent.
        for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == b) return true;
        for (View v = b; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == a) return true;
        return false;
    }

    /** The view that takes a touch at x, y (in root's coordinates): the topmost clickable one, as dispatch goes. */
    static View target(View view, float x, float y) {
        // The coordinates are in this view's own frame; a hidden view, or any point outside its
        // bounds, takes nothing.
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            // Children are tried last first, because later children are drawn on top and take a
            // touch first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                // Moves the point into the child's frame by adding the parent's scroll and
                // subtracting the child's position and translation. With no scroll or translation,
                // x 300 over a child at left 200 becomes 100.
                View t = target(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (t != null) return t;
            }
        }
        // Reached only when no child took the touch; the view is returned if it is clickable or
        // long-clickable, and otherwise the search goes on with its parent's earlier children.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The faults of the shown views under root: 0 px, off the screen, or covered for a touch; each view printed. */
    public static List<String> faults(String screen, View root) {
        List<String> out = new ArrayList<>();
        // Starts at the root with checking on and an empty indent, so top-level views print flush.
        walk(root, root, out, true, "");
        for (String f : out) System.out.println("   FAULT " + screen + ": " + f);
        return out;
    }

    /** Prints the view and those under it; checks them unless they lie in a scrolling view (there they are reached by a scroll). */
    private static void walk(View root, View view, List<String> out, boolean check, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] c = center(root, view);
        int left = c[0] - view.getWidth() / 2, top = c[1] - view.getHeight() / 2;
        // Only views with an id, a click listener or text are printed and checked; plain layout
        // wrappers are passed through to their children.
        boolean used = view.getId() != View.NO_ID || view.isClickable()
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (used) {
            System.out.println("   " + indent + name(view) + " " + left + "," + top + " " + view.getWidth() + "x" + view.getHeight()
                    + (view instanceof TextView ? " \"" + String.valueOf(((TextView) view).getText()).replace('\n', ' ') + "\"" : ""));
        }
        if (used && check) {
            // A non-clickable empty text view or empty group may be 0 px, so collapsed
            // placeholders are not reported.
            boolean empty = !view.isClickable() && (view instanceof TextView && ((TextView) view).getText().length() == 0
                    || view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0);
            android.graphics.Rect shown = new android.graphics.Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                if (!empty) out.add(name(view) + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            } else if (!view.getGlobalVisibleRect(shown) || 2 * shown.width() * shown.height() < view.getWidth() * view.getHeight()
                    || left + view.getWidth() > root.getWidth() + 2 || top + view.getHeight() > root.getHeight() + 2) {
                out.add(name(view) + " off the screen at " + left + "," + top + " " + view.getWidth() + "x" + view.getHeight());
            } else if (view.isClickable()) {
                // Only clickable views are hit-tested at their middle. A view is covered when its
                // middle reaches an unrelated view; a touch that reaches nothing is not reported.
                View reached = target(root, c[0], c[1]);
                if (reached != null && !related(reached, view)) out.add(name(view) + " covered by " + name(reached));
            }
        }
        if (view instanceof ViewGroup) {
            // Once a scrolling container is met, checking stays off for its whole subtree, which
            // is still printed.
            boolean inner = check && !scrolls(view);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) walk(root, ((ViewGroup) view).getChildAt(i), out, inner, indent + " ");
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.ScrollView
                || view instanceof androidx.core.widget.NestedScrollView || view instanceof android.widget.HorizontalScrollView
                || view instanceof androidx.viewpager.widget.ViewPager || view instanceof android.widget.AbsListView;
    }

    static String name(View v) {
        if (v == null) return "nothing";
        String id = "";
        try {
            // getResourceEntryName throws for ids that are not in the resources, such as generated
            // ones, and the raw number is used then.
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + id;
    }
}
