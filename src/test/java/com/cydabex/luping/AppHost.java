package com.cydabex.luping;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import androidx.test.platform.app.InstrumentationRegistry;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part while the app runs under Robolectric: launches the manifest's launcher activity,
 * then each activity that the app starts, in turn, destroys the ones that finish and brings back the one beneath.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (dialer, browser...): the system would hand them on; here they are kept. */
    public final List<Intent> handedOn = new ArrayList<>();
    /** Screens beneath another one, paused and stopped, that come back when the screens over them finish. */
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** Screens started for a result, and the screen that takes it when they finish. */
    private final Map<Activity, Activity> resultTo = new HashMap<>();

    /** Starts the app as a launcher tap does and runs it until it settles. */
    public Activity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(launch);
        return settle();
    }

    /** Runs the main looper and the app's background work until nothing new happens for a while. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 800) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the request code the app started it with (-1 without one), logged beside each started intent
            ShadowActivity.IntentForResult asked = next == null ? null : ReflectionHelpers.callInstanceMethod(
                    Shadow.extract(InstrumentationRegistry.getInstrumentation()), "getNextStartedActivityForResult");
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                Activity caller = current();
                Activity started = launch(next);
                if (asked != null && asked.requestCode >= 0 && caller != null) {
                    resultTo.put(started, caller);
                }
                changed = true;
            } else if (next != null) {
                handedOn.add(next);
                changed = true;
            }
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finished.add(stack.remove(i).pause());
                }
            }
            if (!finished.isEmpty()) {
                returnTo(finished);
                changed = true;
            }
            if (changed || requestsInFlight() > 0) {
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /**
     * As the system does when screens finish: the screen now on top restarts, takes the results of the finished
     * screens it started for one, and resumes; then the finished screens stop and are destroyed.
     */
    private void returnTo(List<ActivityController<? extends Activity>> finished) {
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.get().isFinishing() && stopped.remove(top.get())) {
            top.restart();
        }
        for (ActivityController<? extends Activity> c : finished) {
            Activity done = c.get();
            Activity caller = resultTo.remove(done);
            if (caller != null && !caller.isFinishing() && !caller.isDestroyed()) {
                shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
        if (top != null && !top.get().isFinishing() && !top.get().isDestroyed() && paused.remove(top.get())) {
            top.resume();
        }
        for (ActivityController<? extends Activity> c : finished) {
            stopped.remove(c.get());
            paused.remove(c.get());
            c.stop().destroy();
        }
    }

    /** Runs the app until this holds (work on other threads, such as uploads, included), at most 20 s. */
    public void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            settle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Requests of the app's own HTTP client that have not been answered yet. */
    private static int requestsInFlight() {
        return ((OkHttpClient) HttpMethods.getInstance().getRetrofit().callFactory()).dispatcher().runningCallsCount();
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.get().finish();
                }
            }
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && !top.get().isFinishing() && paused.add(top.get())) {
                top.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup().visible();
            if (top != null && !top.get().isFinishing() && stopped.add(top.get())) {
                top.stop();
            }
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system recreates the current screen from its saved state (as after a process restore) and the app runs on. */
    public Activity recreate() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                stack.get(i).recreate();
                break;
            }
        }
        return settle();
    }

    /** Ends the run: every activity still open is destroyed (their EventBus subscriptions go with them). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            c.get().finish();
            c.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity on top that is not finishing. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    /** Taps a view of the current screen (or of the dialog on top, where one shows) and settles. */
    public Activity click(int id) {
        View v = find(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + current());
        }
        v.performClick();
        return settle();
    }

    /** Taps the view that shows this text, on the topmost window that has it (dialog, popup, screen), and settles. */
    public Activity clickText(String text) {
        for (View root : windows()) {
            View v = withText(root, text);
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
                // a finger on the text taps whatever listens around it
                v = (View) v.getParent();
            }
            if (v != null) {
                v.performClick();
                return settle();
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\" on " + current() + ": " + texts());
    }

    /** The windows that show, topmost first: the current screen's dialogs and popups, then the screen itself. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Activity top = current();
        View screen = top.getWindow().getDecorView();
        List<View> screens = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            screens.add(c.get().getWindow().getDecorView());
        }
        List<View> out = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            Activity owner = owner(root.getContext());
            if (!screens.contains(root) && root.getVisibility() == View.VISIBLE && (owner == null || owner == top)) {
                out.add(root);
            }
        }
        out.add(screen);
        return out;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    public View find(int id) {
        for (View root : windows()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return current().findViewById(id);
    }

    /** The texts that the current screen and a dialog on top of it show. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(String path) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream o = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** In the media picker on top, taps the files of these names (and "完成" where the picker waits for it). */
    public Activity pick(String... names) {
        Activity picker = current();
        android.widget.GridView grid = gridOf(picker.getWindow().getDecorView());
        for (String name : names) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                String path = ((com.luck.picture.lib.entity.LocalMedia) grid.getAdapter().getItem(i)).getPath();
                if (!picker.isFinishing() && new java.io.File(path).getName().equals(name)) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                }
            }
        }
        if (!picker.isFinishing()) {
            for (String text : texts()) {
                if (text.startsWith("完成")) {
                    clickText(text);
                    break;
                }
            }
        }
        return settle();
    }

    private static android.widget.GridView gridOf(View v) {
        if (v instanceof android.widget.GridView) {
            return (android.widget.GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.GridView found = gridOf(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
