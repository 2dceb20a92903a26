package com.belvelor.love09;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvelor.love09.dao.DatabaseManager;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Walks the app as a person does, under Robolectric: for the tests and the README's start command
 * (AppTour).
 */
public final class AppWalk {
    private AppWalk() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /**
     * From the launcher as a person goes, with the stand-in servers up: agrees to the consent dialog
     * when it shows, and gives the main screen the launcher opens.
     */
    public static Activity mainScreen() throws Exception {
        StandInServer.start();
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            findText(consent.getWindow().getDecorView(), "同意").performClick();
        }
        return start(awaitStarted()).get();
    }

    /** Closes the app's database and forgets it, so the next use opens this test's own files. */
    public static void resetDatabase() throws Exception {
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager instance = (DatabaseManager) field.get(null);
        if (instance != null) {
            instance.close();
            field.set(null, null);
        }
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper for up to ms while other threads (network, database) answer. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the app starts an activity, and gives its intent (null after 20 s). */
    public static Intent awaitStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The first shown view in the tree whose text is exactly text, or null. */
    public static View findText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a person sees: each view on screen with an id or a text, as "id Class: text", indented by depth. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0 ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean shows = !id.isEmpty() || (text != null && text.length() > 0);
        if (shows) {
            out.append(indent).append(id).append(view.getClass().getSimpleName())
                    .append(text != null && text.length() > 0 ? ": " + text.toString().replace('\n', ' ') : "")
                    .append(view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " [checked]" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), shows ? indent + "  " : indent, out);
            }
        }
    }
}
