/*
 * Drives the app's real Application under Robolectric from test code. server starts the
 * StubServer, launch and next turn intents into running activities, and click, tap, write and
 * loginByPhone act on views as a user would. waitFor, drain and settle advance the main looper's
 * clock while sleeping in real time, so answers posted by the server's thread get run. New screens
 * are read from the Application's queue of started intents, which several methods clear first so a
 * stale intent is not taken for the new screen. The controllers of launched activities are kept in
 * a static list so destroyFinished can later destroy the finished ones.
 */
package com.garrolin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrolin.libservice.ui.activity.LoginActivity;
import com.garrolin.libservice.ui.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.state.UserManager2;
import stubserver.StubServer;

/**
 * Starts the app as the start command does (the stand-in backend, the Application from the manifest,
 * activities by their intents), waits for its calls, prints and saves screens, and logs in by phone code.
 */
public final class AppDriver {

    /**
     * Numbers saved screens for the file-name prefix. Only screen increments it, and nothing
     * resets it, so numbering continues across tests while this class stays loaded.
     */
    private static int screenNo;

    private AppDriver() {
    }

    /** The stand-in backend; the app's ServerConfig reads its URL from the setting it sets. */
    public static StubServer server() {
        return StubServer.start();
    }

    /**
     * The start as the README runs it: the launcher WelcomeActivity, its consent agreed, the device's
     * activation; true once the app asks for its next screen (the home screen), which is left to the caller.
     */
    public static boolean agree() {
        server();
        // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, so WelcomeActivity receives what a
        // launcher would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        WelcomeActivity welcome = launch(WelcomeActivity.class, launcher);
        // The consent may be a dialog over the welcome screen, so top is asked for each round
        // until its view holds tv_yes.
        waitFor(() -> top(welcome).findViewById(com.garrolin.libservice.R.id.tv_yes) != null, 50);
        View consent = top(welcome);
        // The privacy box is ticked before tv_yes is tapped, so the agreement is accepted with the
        // box checked.
        click(consent.findViewById(com.garrolin.libservice.R.id.cb_privacy));
        click(consent.findViewById(com.garrolin.libservice.R.id.tv_yes));
        // Only peeks, so the intent stays on the queue for the caller's next.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 100);
    }

    /**
     * Opens a book as a reader does: the home screen (/home/home, as the launcher opens it), the book
     * city's card of the book on its channel's page tapped; answers the detail page it opens once its own
     * calls are done (the screens they ask for meanwhile, such as a guest's quick log-in, are dropped).
     */
    public static Activity openBook(String name) {
        // Old intents are cleared so that next, below, launches the home screen this navigation
        // asks for.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/home").navigation();
        Activity home = next();
        settle(100);
        androidx.viewpager.widget.ViewPager pager = home.findViewById(com.garrolin.apphome.R.id.vp_shop);
        View card = null;
        // Selects each page of the shop's pager in turn, settles it, and searches it, stopping at
        // the first page that shows the name. A book on page 2 is found after pages 0, 1 and 2
        // have been tried.
        for (int i = 0; card == null && i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            settle(50);
            card = find(pager, name);
        }
        if (card == null) throw new AssertionError("no card of " + name + " in the book city");
        while (!card.isClickable()) card = (View) card.getParent();
        // Cleared again so that screens asked for during settling, such as a guest log-in, are not
        // taken for the detail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(card);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        Activity detail = next();
        // A null detail means the tap started nothing. Otherwise the detail must show the name
        // within 50 rounds.
        if (detail == null || !waitFor(() -> texts(top(detail)).contains(name), 50)) throw new AssertionError(name + " did not open");
        settle(50);
        // Clearing here means a later askedToLogIn sees only what the caller's own actions
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return detail;
    }

    /** A tab of the home screen's tab bar tapped (ll_shelf, ll_library, ll_community, ll_mine); answers the home screen's view. */
    public static View tab(Activity home, int id) {
        // The id is looked up only under ll_tab, so a view with the same id elsewhere on the
        // screen is not tapped.
        click(home.findViewById(com.garrolin.apphome.R.id.ll_tab).findViewById(id));
        settle(100);
        return home.getWindow().getDecorView();
    }

    /** Whether the app asked for a log-in screen since the screens it asked for were last taken; drops them. */
    public static boolean askedToLogIn() {
        boolean asked = false;
        // Takes every intent off the queue and sets the result if any class name ends in
        // LoginActivity. A queue of [detail, LoginActivity] gives true and is left empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            asked |= i.getComponent() != null && i.getComponent().getClassName().endsWith("LoginActivity");
        }
        return asked;
    }

    /** Whether a toast showed the text (the toast utility shows it in a view of its own). */
    public static boolean toasted(String text) {
        // ShadowToast only knows toasts shown with plain text, so toasts with a custom view are
        // also searched by their visible texts.
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }

    /** Taps a view and starts the screen the app asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tap(View view) {
        // Cleared first so that only a screen asked for by this tap is launched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(view);
        if (!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50)) {
            throw new AssertionError("the tap opened no screen");
        }
        // The cast is unchecked: the caller's target type decides T, so a mismatch shows up as a
        // ClassCastException where the result is assigned.
        T screen = (T) next();
        settle(50);
        return screen;
    }

    /** The view of a list's row once the list shows it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        if (!waitFor(() -> {
            // Measures and lays out the whole window at 1080x1920 each round, so the RecyclerView
            // binds rows for that size before the holder is looked up.
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 50)) throw new AssertionError("row " + position + " not shown");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown text view under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        // A view that is not visible hides its whole subtree, so its children are not searched.
        // The search is depth first, in child order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and its delayed posts, up to {@code ms} of clock) until the condition holds. */
    public static boolean waitFor(BooleanSupplier done, long ms) {
        // The 30 s limit is real time, while ms is how far the looper's clock moves per round.
        // With ms 50, a post delayed by 200 ms runs by the fourth round.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            if (done.getAsBoolean()) return true;
            try {
                // The sleep gives the server's thread time to post its answer before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Runs what the main looper has due until the stand-in answers nothing and has answered nothing for
     * 300 ms (5 s at most), so that the answers to a test's calls land in it and not in the next test.
     */
    public static void drain() {
        // answering and lastAnswered are static on StubServer and written from its thread. The
        // loop runs at least once, and the final idle runs whatever the last answer posted after
        // the last check.
        long end = System.currentTimeMillis() + 5_000;
        do {
            // idle runs only what is due now and does not move the clock, so delayed posts stay
            // queued.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end
                && (StubServer.answering.get() > 0 || System.currentTimeMillis() - StubServer.lastAnswered < 300));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets calls in flight finish: runs the main looper (and {@code ms} of its clock) for about a second. */
    public static void settle(long ms) {
        // 25 rounds of 40 ms sleep make about a second of real time, while the looper clock moves
        // 25 times ms, for example 1.25 s for ms 50.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Taps a view. ButterKnife lets one tap through per main-looper turn and re-enables taps by a post
     * that a test's end drops, so the flag is set back first.
     */
    public static void click(View view) {
        try {
            // The field is static, so null is the target. It is set back before every click,
            // including a test's first, since an earlier tap may have left it false.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // performClick calls the listener directly, with no touch and no hit test; PhoneWalk.touch
        // checks that a touch reaches the view before calling this.
        view.performClick();
    }

    /** Starts (create, start, resume, visible) the activity of an intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller is kept so that destroyFinished can drive the activity's later lifecycle.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /**
     * Grows with each launch and is pruned only by destroyFinished.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> launched = new ArrayList<>();

    /** Destroys the launched activities that finished, as Android does once they are off the screen. */
    public static void destroyFinished() {
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<?>> it = launched.iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<?> controller = it.next();
            // A controller whose activity belongs to an earlier test's Application is dropped
            // without any lifecycle calls.
            if (controller.get().getApplication() != RuntimeEnvironment.getApplication()) {
                it.remove();
            } else if (controller.get().isFinishing()) {
                // Pause, stop and destroy run in Android's order before the controller is dropped.
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** Starts the activity the app asked to start last; null when it asked none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent, one without a component, is still taken off the queue but is not
        // launched.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts under a view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // An empty EditText contributes its hint instead, so placeholder text counts as shown
            // text. Texts are trimmed, and blank ones are skipped.
            CharSequence t = view instanceof EditText && ((EditText) view).getText().length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The view on top: the latest showing dialog's (of that activity, not of one under it), else the activity's window. */
    public static View top(Activity activity) {
        // Only the latest dialog is checked, so an older dialog that is still showing is not found
        // and the activity's window is returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == activity) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    private static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Climbs through ContextWrapper base contexts, since a dialog's context can wrap the
        // activity, for example in a theme wrapper. A chain that ends in something other than an
        // activity gives null.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Prints the screen's name and visible texts, and saves it as target/screens/NN-name.png. */
    public static void screen(String name, View root) {
        screenNo++;
        String file = String.format("%02d-%s.png", screenNo, name);
        System.out.println("== screen " + screenNo + ": " + name + " -> target/screens/" + file);
        for (String t : texts(root)) System.out.println("   " + t.replace('\n', ' '));
        // A view that is not yet laid out has zero size, so the bitmap falls back to 1080x1920.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The directory is relative to the test run's working directory, and the result of mkdirs
        // is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps what opens the comment input (a "say something" bar, a comment's row to reply to), writes the words and sends them. */
    public static void write(Activity activity, View opener, String words) {
        click(opener);
        settle(50);
        // The input may sit in a dialog that the opener showed, so it is looked up under the top
        // view.
        View input = top(activity);
        ((EditText) input.findViewById(com.garrolin.libservice.R.id.etComment)).setText(words);
        click(input.findViewById(com.garrolin.libservice.R.id.tv_send));
        settle(50);
    }

    /**
     * Logs in by phone code through the app's own screens (LoginActivity, then PhoneCodeActivity) and
     * returns the token the app keeps; the code is read from the stand-in's store, as an SMS would bring it.
     */
    public static String loginByPhone(String phone) {
        StubServer server = server();
        // An empty intent is enough here, since the phone is typed into et_phone directly.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(com.garrolin.libservice.R.id.et_phone)).setText(phone);
        // The privacy box is tapped before tv_code, so the code is requested with the agreement
        // accepted.
        click(login.findViewById(com.garrolin.libservice.R.id.iv_privacy));
        click(login.findViewById(com.garrolin.libservice.R.id.tv_code));
        // Waits until the store holds a code for this phone and the log-in screen is finishing;
        // the screen it started is then taken by next below.
        if (!waitFor(() -> server.store.find("smsCodes", "phone", phone) != null && login.isFinishing(), 50)) {
            throw new IllegalStateException("no code was sent to " + phone);
        }
        Activity codeScreen = next();
        String code = server.store.find("smsCodes", "phone", phone).get("code").getAsString();
        // The code is typed into the VerificationCodeView's inner EditText, and the token is then
        // awaited without any further tap.
        EditText input = ((com.tuo.customview.VerificationCodeView) codeScreen.findViewById(com.garrolin.libservice.R.id.codeView)).getEditText();
        input.setText(code);
        if (!waitFor(() -> !UserManager2.getInstance().getToken().isEmpty(), 50)) {
            throw new IllegalStateException("the log-in by phone code failed");
        }
        // Destroys the screens that finished during the log-in, so they do not stay alive into the
        // test's later steps.
        destroyFinished();
        return UserManager2.getInstance().getToken();
    }
}
