package com.ixsaren.jcstock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone the launcher plays, inside a Robolectric run: it starts the manifest's launcher
 * activity, keeps the activity stack as Android would (pausing, stopping, finishing, results),
 * runs the main looper while the app's own threads work, and shows, taps, types and goes back on
 * the screen on top.
 */
public final class Phone {

    /** One activity of the stack and what Android knows about it. */
    private static final class Page {
        final ActivityController<? extends Activity> controller;
        final Page resultTo;
        final int requestCode;
        boolean stopped;

        Page(ActivityController<? extends Activity> controller, Page resultTo, int requestCode) {
            this.controller = controller;
            this.resultTo = resultTo;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Page> stack = new ArrayList<>();
    private final PrintStream out;
    private final File shotDir;
    private int shots;
    private int toastsSeen;

    Phone(PrintStream out, File shotDir) {
        this.out = out;
        this.shotDir = shotDir;
    }

    // ---------------------------------------------------------------- starting and following

    /**
     * Points the app at a back end on host:port (the stand-in of stubs/server) through its host
     * preferences, as README tells, and has the app read them again. Call before launch.
     */
    void useServer(String hostPort) throws Exception {
        String base = "http://" + hostPort;
        String host = hostPort.contains(":") ? hostPort.substring(0, hostPort.lastIndexOf(':')) : hostPort;
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("JCSTOCK_URL_GLOBAL_ACCOUNT", base)
                .putString("JCSTOCK_URL_GLOBAL_TRADE", base)
                .putString("JCSTOCK_URL_GLOBAL_H5", base)
                .putString("JCSTOCK_URL_GLOBAL_APP", base + "/MiningStock")
                .putString("JCSTOCK_URL_GLOBAL_OPT", base + "/miningopt")
                .putString("JCSTOCK_URL_GLOBAL_NEWS", base + "/")
                .putString("JCSTOCK_URL_GLOBAL_HELPER", base + "/")
                .putString("JCSTOCK_URL_GLOBAL_STOCK_PUSH", host)
                .putString("JCSTOCK_URL_GLOBAL_TRADE_PUSH", host)
                .commit();
        Class<?> session = Class.forName("com.ixsaren.jcstock.common.AppSession");
        Object instance = session.getMethod("getInstance").invoke(null);
        session.getMethod("refreshUrlConfig").invoke(instance);
        out.println("back end: " + base);
    }

    /**
     * Starts the activity the manifest names for MAIN/LAUNCHER, as the home screen does, once the
     * manifest's content providers are up (Android installs them with the process; Robolectric
     * leaves them until first use).
     */
    Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(out);
        // the phone's own download service, which the app looks up before it downloads an update
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ActivityInfo info = found.get(0).activityInfo;
        main.setComponent(new ComponentName(info.packageName, info.name));
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        start(main, -1);
        return top();
    }

    /** Opens one screen of the app directly (a test of one job), once the content providers are up. */
    Activity open(Intent intent) throws Exception {
        installProviders(out);
        start(intent, -1);
        return top();
    }

    /** Creates the manifest's content providers, as Android does when the process starts (also for other tests). */
    public static void installProviders(PrintStream out) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : packageInfo.providers == null ? new ProviderInfo[0] : packageInfo.providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            } catch (ClassNotFoundException e) {
                out.println("-> no such provider in the app: " + provider.name);
            }
        }
    }

    /**
     * Lets the app run for the given time on the phone's clock: the main looper runs its due
     * messages while the app's own threads (network, workers) get real time to answer.
     */
    void settle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            looper.idleFor(Duration.ofMillis(100));
            follow();
        }
        looper.idle();
        follow();
    }

    /** Starts what the app asked for and closes what it finished, until nothing more happens. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            List<IntentForResult> started = new ArrayList<>();
            IntentForResult next;
            while ((next = nextStarted()) != null) {
                started.add(next);
            }
            Collections.reverse(started); // the instrumentation hands out the newest first
            for (IntentForResult request : started) {
                start(request.intent, request.requestCode);
                changed = true;
            }
            if (closeFinished()) {
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static IntentForResult nextStarted() {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
    }

    private void start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName)) {
                out.println("-> leaves the app: " + intent);
                return;
            }
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        String className = targetOf(component);
        Class<? extends Activity> type;
        try {
            type = Class.forName(className, true, Phone.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.println("-> no such activity in the app: " + className);
            return;
        }
        int flags = intent.getFlags();
        int launchMode = launchModeOf(component);
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && top() != null && top().getClass() == type) {
            // the manifest's launch mode: the instance there is brought forward, with the new intent
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int index = indexOf(type);
            if (index >= 0) {
                while (stack.size() > index + 1) {
                    destroy(stack.remove(stack.size() - 1));
                }
                Page existing = stack.get(index);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    if (existing.stopped) {
                        existing.controller.restart();
                        existing.stopped = false;
                    } else {
                        existing.controller.pause();
                    }
                    existing.controller.newIntent(intent).resume();
                    return;
                }
                destroy(stack.remove(index));
            }
        }
        Page caller = top() == null ? null : stack.get(stack.size() - 1);
        if (caller != null && !caller.activity().isFinishing()) {
            caller.controller.pause();
        }
        Page page = new Page(Robolectric.buildActivity(type, intent), requestCode >= 0 ? caller : null, requestCode);
        stack.add(page);
        page.controller.setup();
        if (caller != null && !caller.activity().isFinishing()) {
            caller.controller.stop();
            caller.stopped = true;
        }
    }

    private static int launchModeOf(ComponentName component) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private static String targetOf(ComponentName component) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(component, 0);
            return info.targetActivity != null ? info.targetActivity : info.name;
        } catch (Exception e) {
            return component.getClassName();
        }
    }

    private int indexOf(Class<?> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    /** Destroys finished activities, hands their results back, and brings the new top forward. */
    private boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Page page = stack.get(i);
            if (!page.activity().isFinishing() && !page.activity().isDestroyed()) {
                continue;
            }
            stack.remove(i);
            destroy(page);
            if (page.resultTo != null && stack.contains(page.resultTo)) {
                // by the request code the caller used: its intents may differ only in their extras
                shadowOf(page.resultTo.activity()).callOnActivityResult(page.requestCode,
                        shadowOf(page.activity()).getResultCode(), shadowOf(page.activity()).getResultIntent());
            }
            closed = true;
        }
        if (closed && !stack.isEmpty()) {
            Page top = stack.get(stack.size() - 1);
            if (top.stopped) {
                top.controller.restart();
                top.stopped = false;
            }
            top.controller.resume();
        }
        return closed;
    }

    private static void destroy(Page page) {
        Activity activity = page.activity();
        if (activity.isDestroyed()) {
            return;
        }
        if (!page.stopped) {
            page.controller.pause().stop();
        }
        page.controller.destroy();
    }

    /** The activity on top of the stack, null once the app has closed its last one. */
    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    // ---------------------------------------------------------------- what the screen shows

    /**
     * The windows on screen, bottom first: each open activity with its dialogs and pop-ups above
     * it; windows of activities hidden behind another one are left out, windows of no activity
     * (toasts) come last.
     */
    List<View> windows() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        List<Integer> ranks = new ArrayList<>();
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) {
                continue;
            }
            int rank = rankOf(root);
            if (rank < 0) {
                continue;
            }
            int at = 0;
            while (at < ranks.size() && ranks.get(at) <= rank) {
                at++;
            }
            shown.add(at, root);
            ranks.add(at, rank);
        }
        return shown;
    }

    /** Stack position times four, plus 0 for the activity, 1 for dialogs, 2 for pop-ups; -1 if hidden. */
    private int rankOf(View root) {
        WindowManager.LayoutParams params = paramsOf(root);
        for (int i = 0; i < stack.size(); i++) {
            Page page = stack.get(i);
            Activity activity = page.activity();
            View decor = activity.getWindow().peekDecorView();
            int part;
            if (decor == root) {
                part = 0;
            } else if (params != null && params.token != null && params.token == activity.getActivityToken()) {
                part = 1;
            } else if (params != null && params.token != null && decor != null && params.token == decor.getWindowToken()) {
                part = 2;
            } else {
                continue;
            }
            return page.stopped || activity.isFinishing() ? -1 : i * 4 + part;
        }
        return stack.size() * 4;
    }

    /** Prints the top activity, the texts on screen and the ids that can be tapped or typed into. */
    void print() {
        Activity top = top();
        out.println("== screen: " + (top == null ? "(the app has no activity open)" : top.getClass().getName()));
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View root = windows.get(w);
            out.println("   window: " + describeWindow(root));
            List<String> texts = new ArrayList<>();
            List<String> taps = new ArrayList<>();
            List<String> edits = new ArrayList<>();
            collect(root, texts, taps, edits);
            out.println("     texts: " + String.join(" | ", texts));
            out.println("     tap: " + String.join(", ", taps));
            out.println("     type: " + String.join(", ", edits));
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = toasts;
        }
    }

    private String describeWindow(View root) {
        int rank = rankOf(root);
        if (rank >= stack.size() * 4) {
            return "window " + root.getClass().getSimpleName();
        }
        String owner = stack.get(rank / 4).activity().getClass().getSimpleName();
        return (rank % 4 == 0 ? "activity " : rank % 4 == 1 ? "dialog of " : "pop-up of ") + owner;
    }

    private static void collect(View view, List<String> texts, List<String> taps, List<String> edits) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idOf(view);
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            edits.add((id == null ? "(no id)" : id) + (hint == null ? "" : " \"" + hint + "\""));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view.isClickable() && !(view instanceof EditText)) {
            String label = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
            String entry = id != null ? id : "(no id) " + view.getClass().getSimpleName();
            if (!label.isEmpty() && (id == null || !id.equals(label))) {
                entry += " \"" + label.replace('\n', ' ') + "\"";
            }
            if (!view.isEnabled()) {
                entry += " [disabled]";
            }
            taps.add(entry);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, taps, edits);
            }
        }
    }

    private static String idOf(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static WindowManager.LayoutParams paramsOf(View root) {
        List<WindowManager.LayoutParams> params =
                ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        int index = roots.indexOf(root);
        return index >= 0 && index < params.size() ? params.get(index) : null;
    }

    /** Draws every window, as placed on the screen, into one PNG. */
    File shot(String name) throws IOException {
        android.util.DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            WindowManager.LayoutParams params = paramsOf(root);
            if (params != null && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int gravity = params == null ? Gravity.TOP | Gravity.START : params.gravity;
            int x = placed(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT,
                    width, root.getWidth(), params == null ? 0 : params.x);
            int y = placed(gravity & Gravity.VERTICAL_GRAVITY_MASK, Gravity.CENTER_VERTICAL, Gravity.BOTTOM,
                    height, root.getHeight(), params == null ? 0 : params.y);
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        shotDir.mkdirs();
        File file = new File(shotDir, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("   png: " + file.getPath());
        return file;
    }

    private static int placed(int gravity, int center, int end, int screen, int size, int offset) {
        if (size >= screen) {
            return 0;
        }
        if ((gravity & center) == center) {
            return (screen - size) / 2 + offset;
        }
        if ((gravity & end) == end) {
            return screen - size - offset;
        }
        return offset;
    }

    // ---------------------------------------------------------------- what the user does

    /** Taps the view with this id name, or else the one showing this text, top window first. */
    void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen is called or shows \"" + target + "\"");
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            ViewParent parent = clickable.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return;
            }
            clickable = parent instanceof View ? (View) parent : null;
        }
        if (clickable == null) {
            throw new IllegalArgumentException("\"" + target + "\" cannot be tapped");
        }
        clickable.performClick();
    }

    /** Types the text into the field with this id name. */
    void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field to type into is called \"" + id + "\"");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    /** Presses the back key on the window on top. */
    void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View root = windows.get(windows.size() - 1);
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** Presses Home: the activity on top goes to the background (paused and stopped). */
    void home() {
        Page top = stack.get(stack.size() - 1);
        if (!top.stopped) {
            top.controller.pause().stop();
            top.stopped = true;
        }
    }

    /** Brings the app back to the front, as a tap on its task does. */
    void reopen() {
        Page top = stack.get(stack.size() - 1);
        if (top.stopped) {
            top.controller.restart();
            top.stopped = false;
        }
        top.controller.resume();
    }

    private View find(String target) {
        List<View> windows = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int w = windows.size() - 1; w >= 0; w--) {
                View found = find(windows.get(w), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** pass 0: id name, 1: the whole text, 2: part of the text. */
    private static View find(View view, String target, int pass) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (pass == 0 && target.equals(idOf(view))) {
            return view;
        }
        if (pass > 0 && view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (pass == 1 ? text.equals(target) : !text.isEmpty() && text.contains(target)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs one step: "tap ID-or-text", "type ID text", "back", "home", "reopen", "wait MILLIS", "shot [name]".
     * Returns false for a line that is no step.
     */
    boolean step(String line) throws IOException {
        String[] parts = line.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                tap(line.trim().substring(4).trim());
                settle(1500);
                return true;
            case "type":
                type(parts[1], parts.length > 2 ? parts[2] : "");
                settle(300);
                return true;
            case "back":
                back();
                settle(1500);
                return true;
            case "wait":
                settle(Long.parseLong(parts[1]));
                return true;
            case "home":
                home();
                settle(300);
                return true;
            case "reopen":
                reopen();
                settle(1500);
                return true;
            case "shot":
                print();
                shot(parts.length > 1 ? parts[1] : "shot");
                return true;
            default:
                return false;
        }
    }
}
