/*
 * Every public method ends in pop, except showAttachedPopup, which builds its own anchored
 * builder; the many names are aliases that pass their arguments on unchanged. pop applies only the
 * options given as non-null, so a form differs from the plain show only in the flags it sets, and
 * every other option keeps XPopup's default. Confirm forms wrap the title, content and button
 * texts in a CommonDialog through confirm, taking night mode from ThemeManager unless the caller
 * passes it. Every call returns the shown popup, so the caller can dismiss it later.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrolin.libbase.component.LoadingDialog;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ThumbDialog;

import app.state.ThemeManager;

/**
 * Shows the app's popups through XPopup. The forms the screens use:
 * (context, popup); (context, destroyOnDismiss, popup[, callback]);
 * (context, dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, popup[, callback]);
 * the confirm forms (context, title, content, cancel, confirm[, night[, dismissOnTouchOutside]], listener[, callback])
 * on CommonDialog; and the like feedback (a ThumbDialog that closes itself).
 */
public class DialogHelper {

    /**
     * The options are boxed so that null can mean "leave the builder's default", while true and
     * false set the option either way. showUpdate relies on this to set back and touch explicitly.
     */
    private static BasePopupView pop(Context context, Boolean back, Boolean touch, Boolean shadow, Boolean destroy,
                                     XPopupCallback callback, BasePopupView popup) {
        XPopup.Builder builder = new XPopup.Builder(context);
        if (back != null) builder.dismissOnBackPressed(back);
        if (touch != null) builder.dismissOnTouchOutside(touch);
        if (shadow != null) builder.hasShadowBg(shadow);
        if (destroy != null) builder.isDestroyOnDismiss(destroy);
        if (callback != null) builder.setPopupCallback(callback);
        return builder.asCustom(popup).show();
    }

    /**
     * Only touch and callback reach pop, so back, shadow and destroy stay at XPopup's defaults for
     * every confirm dialog.
     */
    private static BasePopupView confirm(Context context, String title, String content, String cancel, String confirm,
                                         boolean night, Boolean touch, CommonDialog.OnCommonListener listener, XPopupCallback callback) {
        return pop(context, null, touch, null, null, callback,
                new CommonDialog(context, title, content, cancel, confirm, night, listener));
    }

    /**
     * Read on each call, so a dialog opened after a theme switch follows the new mode.
     */
    private static boolean night() {
        return ThemeManager.getInstance().isNightMode();
    }

    // (context, popup)

    public static BasePopupView show(Context context, BasePopupView popup) {
        // All options are null, so the builder is used just as XPopup creates it.
        return pop(context, null, null, null, null, null, popup);
    }

    /**
     * showDialog, showPopup, showOptionDialog, showOptionPopup and showCenter with these two
     * arguments all equal show. None of them sets a flag, so any difference in look comes from the
     * popup passed in.
     */
    public static BasePopupView showDialog(Context context, BasePopupView popup) {
        return show(context, popup);
    }

    public static BasePopupView showPopup(Context context, BasePopupView popup) {
        return show(context, popup);
    }

    public static BasePopupView showOptionDialog(Context context, BasePopupView popup) {
        return show(context, popup);
    }

    public static BasePopupView showOptionPopup(Context context, BasePopupView popup) {
        return show(context, popup);
    }

    public static BasePopupView showCenter(Context context, BasePopupView popup) {
        return show(context, popup);
    }

    // (context, destroyOnDismiss, popup[, callback])

    public static BasePopupView show(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        // destroy is always set here, as isDestroyOnDismiss; pop skips a null callback.
        return pop(context, null, null, null, destroy, callback, popup);
    }

    /**
     * In this group the names only forward; the ones without a callback parameter pass null, so no
     * callback is set.
     */
    public static BasePopupView showDialog(Context context, boolean destroy, BasePopupView popup) {
        return show(context, destroy, popup, null);
    }

    public static BasePopupView showSheet(Context context, boolean destroy, BasePopupView popup) {
        return show(context, destroy, popup, null);
    }

    public static BasePopupView showWithOption(Context context, boolean destroy, BasePopupView popup) {
        return show(context, destroy, popup, null);
    }

    public static BasePopupView showBottom(Context context, boolean destroy, BasePopupView popup) {
        return show(context, destroy, popup, null);
    }

    public static BasePopupView showBottom(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showPopup(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showWithCallback(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showDialogWithCallback(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showCommentPopup(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showInputPopup(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showInputDialog(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    public static BasePopupView showYoungDialog(Context context, boolean destroy, BasePopupView popup, XPopupCallback callback) {
        return show(context, destroy, popup, callback);
    }

    /** A forced update may not be closed by back or by a touch outside. */
    public static BasePopupView showUpdate(Context context, boolean force, BasePopupView popup, XPopupCallback callback) {
        // Example: force false passes back true and touch true, set explicitly instead of left
        // null; force true passes false for both. Shadow and destroy stay at their defaults either
        // way.
        return pop(context, !force, !force, null, null, callback, popup);
    }

    // (context, dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, popup[, callback])

    public static BasePopupView show(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        // All three flags are set whatever their defaults are; destroy stays unset.
        return pop(context, back, touch, shadow, null, null, popup);
    }

    /**
     * showPopup, showProgress, showCustomDialog, showDownloadPopup, showWithOptions and the later
     * five-flag showDialog all equal this form.
     */
    public static BasePopupView showPopup(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showProgress(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showCustomDialog(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showDownloadPopup(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showWithOptions(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showAddShelfPopup(Context context, boolean back, boolean touch, boolean shadow,
                                                  BasePopupView popup, XPopupCallback callback) {
        // Calls pop directly because the five-flag show takes no callback; the flags are the same
        // as there.
        return pop(context, back, touch, shadow, null, callback, popup);
    }

    /** Below the anchor view, as the search sort choices open under their button. */
    public static BasePopupView showAttachedPopup(Context context, View anchor, BasePopupView popup, XPopupCallback callback) {
        // Skips pop, so no back, touch, shadow or destroy flag is set; atView places the popup
        // relative to the anchor.
        return new XPopup.Builder(context).atView(anchor).setPopupCallback(callback).asCustom(popup).show();
    }

    // confirm dialogs

    public static BasePopupView showDialog(Context context, String title, String content, String cancel, String confirm,
                                           CommonDialog.OnCommonListener listener) {
        // Night comes from ThemeManager, and touch and callback are left null, so outside-touch
        // behaviour is XPopup's default.
        return confirm(context, title, content, cancel, confirm, night(), null, listener, null);
    }

    /**
     * showConfirm, showConfirmDialog and showCommonDialog with six arguments are the same call as
     * this showDialog.
     */
    public static BasePopupView showConfirm(Context context, String title, String content, String cancel, String confirm,
                                            CommonDialog.OnCommonListener listener) {
        return showDialog(context, title, content, cancel, confirm, listener);
    }

    public static BasePopupView showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                                  CommonDialog.OnCommonListener listener) {
        return showDialog(context, title, content, cancel, confirm, listener);
    }

    public static BasePopupView showCommonDialog(Context context, String title, String content, String cancel, String confirm,
                                                 CommonDialog.OnCommonListener listener) {
        return showDialog(context, title, content, cancel, confirm, listener);
    }

    public static BasePopupView showThemedDialog(Context context, String title, String content, String cancel, String confirm,
                                                 boolean night, CommonDialog.OnCommonListener listener) {
        // The caller's night flag replaces the ThemeManager value, so this dialog may be drawn in
        // a different mode from the rest of the app.
        return confirm(context, title, content, cancel, confirm, night, null, listener, null);
    }

    public static BasePopupView showConfirmPopup(Context context, String title, String content, String cancel, String confirm,
                                                 boolean night, CommonDialog.OnCommonListener listener) {
        return showThemedDialog(context, title, content, cancel, confirm, night, listener);
    }

    public static BasePopupView showConfirm(Context context, String title, String content, String cancel, String confirm,
                                            boolean night, boolean touch, CommonDialog.OnCommonListener listener) {
        // touch arrives as a non-null boxed value, so this form always sets outside-touch
        // explicitly; showNoticeDialog forwards here.
        return confirm(context, title, content, cancel, confirm, night, touch, listener, null);
    }

    public static BasePopupView showNoticeDialog(Context context, String title, String content, String cancel, String confirm,
                                                 boolean night, boolean touch, CommonDialog.OnCommonListener listener) {
        return showConfirm(context, title, content, cancel, confirm, night, touch, listener);
    }

    public static BasePopupView showConfirm(Context context, String title, String content, String cancel, String confirm,
                                            boolean night, CommonDialog.OnCommonListener listener, XPopupCallback callback) {
        // The only confirm form that takes a callback; touch is left to the default.
        return confirm(context, title, content, cancel, confirm, night, null, listener, callback);
    }

    /** The layout's own button labels. */
    public static BasePopupView showPermissionDialog(Context context, String title, String content,
                                                     CommonDialog.OnCommonListener listener) {
        // Goes through the plain show rather than confirm, so no option at all is set. This
        // CommonDialog constructor takes the listener before the night flag.
        return show(context, new CommonDialog(context, title, content, listener, night()));
    }

    // loading and like feedback

    public static BasePopupView loading(Context context) {
        // Builds a new LoadingDialog on each call. An outside touch closes it, the background is
        // not dimmed, and it is destroyed on dismiss, so nothing is kept for reuse; back keeps its
        // default.
        return pop(context, null, true, false, true, null, new LoadingDialog(context));
    }

    public static BasePopupView onLike(Activity activity) {
        // Takes an Activity. Like loading it sets no shadow and destroys on dismiss, but it leaves
        // both back and touch at their defaults.
        return pop(activity, null, null, false, true, null, new ThumbDialog(activity));
    }

    /**
     * playLikeEffect and playLikeFeedback are the same call as onLike.
     */
    public static BasePopupView playLikeEffect(Activity activity) {
        return onLike(activity);
    }

    public static BasePopupView playLikeFeedback(Activity activity) {
        return onLike(activity);
    }

    public static BasePopupView showDialog(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        // An alias of the five-flag show; Java picks it over the three-argument showDialog by the
        // number of arguments.
        return show(context, back, touch, shadow, popup);
    }

    public static BasePopupView showConfirmDialog(Context context, String title, String content, String cancel, String confirm,
                                                  boolean night, CommonDialog.OnCommonListener listener) {
        // Same as showThemedDialog; the six-argument showConfirmDialog above takes night from the
        // theme instead.
        return showThemedDialog(context, title, content, cancel, confirm, night, listener);
    }
}
