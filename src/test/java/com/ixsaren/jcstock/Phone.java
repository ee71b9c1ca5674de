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
import android.graphics.Rect;
import android.text.Layout;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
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
        Page resultTo;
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
    private String server;
    /** A tap or type on a target that no finger reaches fails (in tests); the launcher clears it and goes on past it. */
    boolean strict = true;

    Phone(PrintStream out, File shotDir) {
        this.out = out;
        this.shotDir = shotDir;
    }

    // ---------------------------------------------------------------- starting and following

    /**
     * Points the app at a back end on host:port (the stand-in of stubs/server) through its host
     * preferences, as README tells, its push at ",push port" after it (else 18360), and has the app
     * read them again. Call before launch.
     */
    void useServer(String hostPort) throws Exception {
        server = hostPort;
        String push = hostPort.contains(",") ? hostPort.substring(hostPort.indexOf(',') + 1) : "18360";
        hostPort = hostPort.replaceFirst(",.*", "");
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
                .putInt("JCSTOCK_PUSH_PORT", Integer.parseInt(push))
                .commit();
        Class<?> session = Class.forName("com.ixsaren.jcstock.common.AppSession");
        Object instance = session.getMethod("getInstance").invoke(null);
        session.getMethod("refreshUrlConfig").invoke(instance);
        out.println("back end: " + base);
    }

    /** Points the app at the back end again once it has cleared its host preferences (a log-out does). */
    private void keepServer() {
        if (server != null && !RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .contains("JCSTOCK_URL_GLOBAL_ACCOUNT")) {
            try {
                useServer(server);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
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
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            frames(100);
            follow();
            keepServer();
        }
        frames(0);
        follow();
    }

    /**
     * Runs the main looper for the given time frame by frame, as a phone's clock goes on: in each
     * frame of 16 ms what is due runs, then the clock moves on. An animation that posts itself
     * again until its time is up so runs once a frame, not for ever at one instant. A frame of
     * the display (a running marquee, say) moves the clock on by itself: the frame ends there, so
     * that a finger held for 60 ms is not held for the second that a hundred such frames take.
     */
    static void frames(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        do {
            long frame = SystemClock.uptimeMillis();
            for (int tasks = 0; tasks < 100 && !looper.isIdle() && SystemClock.uptimeMillis() < frame + 16; tasks++) {
                looper.runOneTask();
            }
            long step = Math.min(frame + 16, end) - SystemClock.uptimeMillis();
            if (step > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(step));
            }
        } while (SystemClock.uptimeMillis() < end);
    }

    /**
     * Lets time pass at once on the clocks the app reads (its SystemClock, and its wall clock:
     * PhoneClock), then runs what has come due.
     */
    void pass(long millis, long wallMillis) {
        try {
            PhoneClock.pass(wallMillis);
        } catch (Exception e) {
            throw new IllegalStateException("the phone's wall clock cannot be moved", e);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        settle(1000);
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
            frames(0);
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
                    existing.controller.newIntent(intent).resume().windowFocusChanged(true);
                    return;
                }
                destroy(stack.remove(index));
            }
        }
        Page caller = top() == null ? null : stack.get(stack.size() - 1);
        if (caller != null && !caller.activity().isFinishing()) {
            caller.controller.pause();
        }
        Page resultTo = requestCode >= 0 ? caller : null;
        if ((flags & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && caller != null) {
            // as Android does, the caller hands the result it owes on to the new page
            resultTo = caller.resultTo;
            requestCode = caller.requestCode;
            caller.resultTo = null;
        }
        Page page = new Page(Robolectric.buildActivity(type, intent), resultTo, requestCode);
        stack.add(page);
        page.controller.setup().windowFocusChanged(true);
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
            top.controller.resume().windowFocusChanged(true);
        }
        return closed;
    }

    private static void destroy(Page page) {
        Activity activity = page.activity();
        if (activity.isDestroyed()) {
            return;
        }
        View decor = activity.getWindow().peekDecorView();
        IBinder popups = decor == null ? null : decor.getWindowToken();
        if (!page.stopped) {
            page.controller.pause().stop();
        }
        page.controller.destroy();
        // as Android does, the dialogs and pop-ups the activity left open go with it
        WindowManagerGlobal.getInstance().closeAll(activity.getActivityToken(), activity.getClass().getName(), "Activity");
        if (popups != null) {
            WindowManagerGlobal.getInstance().closeAll(popups, activity.getClass().getName(), "Activity");
        }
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
        toasts();
    }

    /**
     * Prints the toasts shown since the last look, with their text (or the words of their own view),
     * and the last script the app has since run on an H5 page on screen (which the phone does not run).
     */
    void toasts() {
        for (WebView web : webViews()) {
            String script = shadowOf(web).getLastLoadedUrl();
            Object[] page = webPages.get(web);
            if (page != null && script.startsWith("javascript:") && !script.equals(page[4])) {
                page[4] = script;
                out.println("   page script: " + script.substring("javascript:".length()));
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            ShadowToast toast = Shadow.extract(toasts.get(toastsSeen));
            String text = ReflectionHelpers.getField(toast, "text");
            List<String> words = new ArrayList<>();
            if (text == null && toasts.get(toastsSeen).getView() != null) {
                collect(toasts.get(toastsSeen).getView(), words, new ArrayList<>(), new ArrayList<>());
            }
            out.println("   toast: " + (text == null ? String.join(" | ", words) : text));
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
        if (view instanceof WebView && view.isShown()) {
            webDescribe((WebView) view, texts, taps, edits);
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
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) { // no id, or one made at run time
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
        frames(0); // a frame lays out what changed since (a page's title, handed over when it was read)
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
            int[] origin = origin(root);
            canvas.save();
            canvas.translate(origin[0], origin[1]);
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

    /** Where a window lies on the screen, by its gravity and offsets. */
    private static int[] origin(View root) {
        android.util.DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = paramsOf(root);
        int gravity = params == null ? Gravity.TOP | Gravity.START : params.gravity;
        return new int[] {
            placed(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT,
                    metrics.widthPixels, root.getWidth(), params == null ? 0 : params.x),
            placed(gravity & Gravity.VERTICAL_GRAVITY_MASK, Gravity.CENTER_VERTICAL, Gravity.BOTTOM,
                    metrics.heightPixels, root.getHeight(), params == null ? 0 : params.y)};
    }

    private static int placed(int gravity, int center, int end, int screen, int size, int offset) {
        if (size >= screen) {
            return 0;
        }
        // The masked gravity is compared whole: TOP (0x30) and BOTTOM (0x50) also carry CENTER_VERTICAL's bit.
        if (gravity == center) {
            return (screen - size) / 2 + offset;
        }
        if (gravity == end) {
            return screen - size - offset;
        }
        return offset;
    }

    // ---------------------------------------------------------------- what the user does

    /**
     * Taps the view with this id name, or else the one showing this text, top window first, with a
     * finger: brought into sight first, then touched where it shows (a text span where its words are).
     * A view that the app removed under the finger while it was held (a list rebuilt by a refresh)
     * took no tap: the user sees it and taps again, up to three times.
     */
    void tap(String target) {
        for (int tries = 0; tries < 3; tries++) {
            View view = find(target, true);
            if (!sighted(view)) {
                // a layout fault shows here: a test fails, the launcher's run goes on past it
                unreachable("\"" + target + "\" is not in sight" + (view.getWidth() == 0 || view.getHeight() == 0
                        ? " (it has no size)" : "") + ", and no scrolling brings it there: clicked without a finger");
                click(view);
                return;
            }
            float[] at = spot(view, target);
            View root = view.getRootView();
            boolean[] removed = {false};
            View.OnAttachStateChangeListener watch = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removed[0] = true;
                }
            };
            view.addOnAttachStateChangeListener(watch);
            long down = SystemClock.uptimeMillis();
            touch(root, MotionEvent.ACTION_DOWN, at[0], at[1], down);
            frames(60);
            boolean lost = removed[0];
            touch(root, MotionEvent.ACTION_UP, at[0], at[1], down);
            view.removeOnAttachStateChangeListener(watch);
            if (!lost || !root.isAttachedToWindow()) { // its window gone too, the screen went on
                return;
            }
            settleQuietly();
        }
    }

    private static void click(View view) {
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
            throw new IllegalArgumentException("it cannot be tapped");
        }
        clickable.performClick();
    }

    /** Types the text into the field with this id name (ID#n: the n-th field with it), brought into sight. */
    void type(String id, String text) {
        View view = find(id, true);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field to type into is called \"" + id + "\"");
        }
        if (!sighted(view)) {
            unreachable("\"" + id + "\" is not in sight, and no scrolling brings it there: typed without a finger");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    /** A target that no finger reaches: a test fails; the launcher tells it with "!" and goes on. */
    private void unreachable(String what) {
        if (strict) {
            print();
            throw new AssertionError("no finger reaches it: " + what);
        }
        out.println("   ! " + what);
    }

    /** Holds a finger on the view until the phone takes it as a long press. */
    void longTap(String target) {
        View view = reach(target);
        float[] at = spot(view, target);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, at[0], at[1], down);
        frames(ViewConfiguration.getLongPressTimeout() + 200);
        touch(root, MotionEvent.ACTION_UP, at[0], at[1], down);
    }

    /** Flings a pager or banner to its next (left) or previous (right) page. */
    void swipe(String target, boolean left) {
        View view = reach(target);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float from = seen.left + seen.width() * (left ? 0.85f : 0.15f);
        float to = seen.left + seen.width() * (left ? 0.15f : 0.85f);
        stroke(view.getRootView(), new float[] {from, seen.exactCenterY(), to, seen.exactCenterY()}, 0, 6, 0);
    }

    /**
     * Drags a row of a sortable list onto another row: the finger takes the row by its drag handle
     * where it has one (a view whose id names a drag), else where its text is, holds it as a long
     * press and moves it slowly to the other row before letting go.
     */
    void drag(String from, String to) {
        View view = reach(from);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)
                && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View handle = handleIn(row.getParent() instanceof View ? row : view);
        if (handle != null && !inSight(handle)) {
            throw new IllegalArgumentException("the drag handle of \"" + from + "\" does not show (it has no size)");
        }
        float[] start = spot(handle != null ? handle : view, from);
        float[] end = spot(find(to, false), to);
        stroke(view.getRootView(), new float[] {start[0], start[1], start[0], end[1]},
                ViewConfiguration.getLongPressTimeout() + 200, 20, 300);
    }

    private static View handleIn(View view) {
        String id = idOf(view);
        if (view.getVisibility() == View.VISIBLE && id != null && id.contains("drag")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = handleIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Slides the slide captcha on screen until its block sits in the gap of its picture, as a user
     * does: looks where the gap is, puts a finger on the bar, moves it while watching the block,
     * lets go over the gap.
     */
    void slideCaptcha() {
        SeekBar bar = null;
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0 && bar == null; w--) {
            bar = find(windows.get(w), SeekBar.class);
        }
        if (bar == null || !(bar.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("no slide captcha on screen");
        }
        View picture = ((ViewGroup) bar.getParent()).getChildAt(0);
        int[] gap = pieces(picture)[1];
        View root = bar.getRootView();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft();
        float y = at[1] + bar.getHeight() / 2f;
        float end = at[0] + bar.getWidth() - bar.getPaddingRight();
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, x, y, down);
        frames(100);
        while (x < end && pieces(picture)[0][0] < gap[0]) {
            x += Math.max(2, bar.getWidth() / 200f);
            touch(root, MotionEvent.ACTION_MOVE, x, y, down);
            frames(16);
        }
        touch(root, MotionEvent.ACTION_UP, x, y, down);
    }

    /**
     * Where the picture shows its block (lighter than the picture) and its gap (darker), as the
     * first and last column of each along its middle row.
     */
    private static int[][] pieces(View picture) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        int[] row = new int[bitmap.getWidth()];
        bitmap.getPixels(row, 0, row.length, 0, bitmap.getHeight() / 2, row.length, 1);
        int[] light = new int[row.length];
        for (int i = 0; i < row.length; i++) {
            light[i] = Color.red(row[i]) + Color.green(row[i]) + Color.blue(row[i]);
        }
        int[] sorted = light.clone();
        java.util.Arrays.sort(sorted);
        int ground = sorted[sorted.length / 2];
        int[][] found = {{-1, -1}, {-1, -1}};
        for (int i = 0; i < light.length; i++) {
            int[] piece = light[i] > ground + 60 ? found[0] : light[i] < ground - 60 ? found[1] : null;
            if (piece != null) {
                piece[0] = piece[0] < 0 ? i : piece[0];
                piece[1] = i;
            }
        }
        return found;
    }

    /** Signs on a signature pad: one stroke across it, up and down as a hand writes. */
    void sign(String target) {
        View view = reach(target);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float[] path = new float[24];
        for (int i = 0; i < path.length / 2; i++) {
            path[2 * i] = seen.left + seen.width() * (0.15f + 0.7f * i / (path.length / 2 - 1));
            path[2 * i + 1] = seen.top + seen.height() * (i % 2 == 0 ? 0.35f : 0.65f);
        }
        stroke(view.getRootView(), path, 0, 4, 100);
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
        top.controller.resume().windowFocusChanged(true);
    }

    // ---------------------------------------------------------------- the finger

    /**
     * One touch event of a finger on a window, at (x, y) of its root view. A finger put down where
     * another window lies over it (a dialog, which takes every touch, or a pop-up there) is told.
     */
    private void touch(View root, int action, float x, float y, long downTime) {
        if (action == MotionEvent.ACTION_DOWN) {
            List<View> windows = windows();
            int[] at = origin(root);
            for (int w = windows.size() - 1; w >= 0 && windows.get(w) != root; w--) {
                View above = windows.get(w);
                WindowManager.LayoutParams params = paramsOf(above);
                int flags = params == null ? 0 : params.flags;
                int[] its = origin(above);
                boolean over = at[0] + x >= its[0] && at[0] + x < its[0] + above.getWidth()
                        && at[1] + y >= its[1] && at[1] + y < its[1] + above.getHeight();
                if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                        // one not focusable (a pop-up that is not) lets a touch outside it pass, as if not touch-modal
                        && (over || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0)) {
                    unreachable("the " + describeWindow(above) + " lies over it and would take the touch: touched beneath it");
                    break;
                }
            }
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger put down at the path's first point, held, moved through its points in the given
     * number of steps each, held still at the end (so that nothing flings) and lifted.
     */
    private void stroke(View root, float[] path, long hold, int steps, long rest) {
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, path[0], path[1], down);
        frames(Math.max(hold, 16));
        for (int p = 2; p < path.length; p += 2) {
            for (int s = 1; s <= steps; s++) {
                touch(root, MotionEvent.ACTION_MOVE, path[p - 2] + (path[p] - path[p - 2]) * s / steps,
                        path[p - 1] + (path[p + 1] - path[p - 1]) * s / steps, down);
                frames(16);
            }
        }
        float x = path[path.length - 2];
        float y = path[path.length - 1];
        if (rest > 0) {
            frames(rest);
            touch(root, MotionEvent.ACTION_MOVE, x, y, down);
        }
        touch(root, MotionEvent.ACTION_UP, x, y, down);
    }

    /** Where a finger touches the view: the words of the target in a text, else the middle of what shows. */
    private static float[] spot(View view, String target) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float[] at = {seen.exactCenterX(), seen.exactCenterY()};
        if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            int index = text.getText().toString().indexOf(target);
            if (index > 0 || index == 0 && target.length() < text.getText().length()) {
                Layout layout = text.getLayout();
                int offset = index + target.length() / 2;
                int line = layout.getLineForOffset(offset);
                int[] origin = new int[2];
                text.getLocationInWindow(origin);
                at[0] = origin[0] + text.getTotalPaddingLeft() - text.getScrollX() + layout.getPrimaryHorizontal(offset);
                at[1] = origin[1] + text.getTotalPaddingTop() - text.getScrollY()
                        + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            }
        }
        return at;
    }

    /**
     * The view for a target, found on screen and brought into sight as a finger does: the
     * scrolling parents that hide it are dragged until it shows; one not on screen yet (a row not
     * laid out) is looked for by dragging the largest scrolling view on screen down, then up.
     */
    private View reach(String target) {
        View view = find(target, true);
        if (!sighted(view)) {
            throw new IllegalArgumentException("\"" + target + "\" is not in sight and no scrolling brings it there"
                    + (view.getWidth() == 0 || view.getHeight() == 0 ? " (it has no size)" : ""));
        }
        return view;
    }

    /** The view for a target; with seek, one not on screen yet is looked for as reach tells. */
    private View find(String target, boolean seek) {
        View view = find(target);
        for (int direction = 1; seek && view == null && direction >= -1; direction -= 2) {
            for (int page = 0; view == null && page < 40 && pageOn(direction); page++) {
                view = find(target);
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen is called or shows \"" + target + "\"");
        }
        return view;
    }

    /**
     * Words inside a longer text (the end of a notice to be read) are dragged towards the middle of
     * the scrolling view that holds the text, as a reader scrolls to them, as far as it scrolls.
     */
    private void readTo(View view, String words) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        View scroller = text.contains(words) && !text.equals(words) ? view : null;
        while (scroller != null && !scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1)) {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        }
        for (int tries = 0; tries < 40 && scroller != null; tries++) {
            Rect shown = new Rect();
            scroller.getGlobalVisibleRect(shown);
            float dy = spot(view, words)[1] - shown.exactCenterY();
            if (Math.abs(dy) < ((TextView) view).getLineHeight() || !scroller.canScrollVertically(dy > 0 ? 1 : -1)) {
                return;
            }
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            float move = (Math.min(Math.abs(dy), shown.height() * 0.6f) + slop) * Math.signum(dy);
            stroke(scroller.getRootView(), new float[] {shown.exactCenterX(), shown.exactCenterY() + move / 2,
                    shown.exactCenterX(), shown.exactCenterY() - move / 2}, 0, 8, 200);
            settleQuietly();
        }
    }

    /** Drags the scrolling parents that hide the view until it shows; whether it does. */
    private boolean sighted(View view) {
        for (int tries = 0; tries < 40 && !inSight(view); tries++) {
            if (!bringNearer(view, tries)) {
                break;
            }
        }
        return inSight(view);
    }

    /** Whether at least half of the view (or 48 pixels of it each way) shows on its window. */
    private static boolean inSight(View view) {
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen)) {
            return false;
        }
        return seen.width() >= Math.min(48, view.getWidth() / 2) && seen.height() >= Math.min(48, view.getHeight() / 2)
                && seen.width() > 0 && seen.height() > 0;
    }

    /**
     * Drags the nearest scrolling parent that hides the view the way that shows it. A finger that
     * moved nothing (the touch taken by a chart, say) starts elsewhere on the next try. Where none
     * scrolls that way, the list that holds it is dragged all the same, as a finger does: a list
     * that cannot scroll itself hands the drag to its nested-scrolling parents (a CoordinatorLayout
     * collapses its app bar and so moves the list); true while the view moves.
     */
    private boolean bringNearer(View view, int tries) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View list = null;
        Rect listShown = new Rect();
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            Rect shown = new Rect();
            if (!parent.getGlobalVisibleRect(shown)) {
                continue;
            }
            float dy = at[1] + view.getHeight() / 2f - shown.exactCenterY();
            float dx = at[0] + view.getWidth() / 2f - shown.exactCenterX();
            boolean below = at[1] + Math.min(view.getHeight(), shown.height()) > shown.bottom;
            boolean above = at[1] < shown.top;
            boolean right = at[0] + Math.min(view.getWidth(), shown.width()) > shown.right;
            boolean left = at[0] < shown.left;
            boolean vertical = below && parent.canScrollVertically(1) || above && parent.canScrollVertically(-1);
            boolean horizontal = right && parent.canScrollHorizontally(1) || left && parent.canScrollHorizontally(-1);
            if (vertical || horizontal) {
                int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
                float along = vertical ? shown.height() : shown.width();
                float move = Math.min(Math.abs(vertical ? dy : dx), along * 0.6f) + slop;
                move = (vertical ? dy : dx) < 0 ? -move : move;
                float across = (vertical ? shown.left : shown.top) + (vertical ? shown.width() : shown.height())
                        * new float[] {0.5f, 0.1f, 0.9f, 0.3f, 0.7f}[tries % 5];
                float middle = vertical ? shown.exactCenterY() : shown.exactCenterX();
                float[] path = vertical
                        ? new float[] {across, middle + move / 2, across, middle - move / 2}
                        : new float[] {middle + move / 2, across, middle - move / 2, across};
                stroke(parent.getRootView(), path, 0, 8, 200);
                settleQuietly();
                return true;
            }
            if (list == null && (below || above) && parent.isNestedScrollingEnabled() && (parent instanceof NestedScrollView
                    || parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() != null
                    && ((RecyclerView) parent).getLayoutManager().canScrollVertically())) {
                list = parent;
                listShown.set(shown);
            }
        }
        if (list == null) {
            return false;
        }
        // the finger goes down where the list shows, near the edge the view lies beyond, and moves across it
        int slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        float dy = at[1] + view.getHeight() / 2f - listShown.exactCenterY();
        float move = (Math.min(Math.abs(dy), list.getRootView().getHeight() * 0.4f) + slop) * Math.signum(dy);
        float x = listShown.left + listShown.width() * new float[] {0.5f, 0.1f, 0.9f, 0.3f, 0.7f}[tries % 5];
        float from = dy > 0 ? listShown.bottom - 1 - listShown.height() * 0.1f : listShown.top + listShown.height() * 0.1f;
        stroke(list.getRootView(), new float[] {x, from, x, from - move}, 0, 8, 200);
        settleQuietly();
        int[] now = new int[2];
        view.getLocationInWindow(now);
        return now[1] != at[1];
    }

    /**
     * Drags the largest scrolling view of the top window that has one by most of its height:
     * direction 1 shows what lies below, -1 what lies above. False when nothing scrolls that way.
     */
    private boolean pageOn(int direction) {
        List<View> windows = windows();
        View largest = null;
        for (int w = windows.size() - 1; w >= 0 && largest == null; w--) {
            largest = largestScroller(windows.get(w), direction, null);
        }
        if (largest == null) {
            return false;
        }
        Rect shown = new Rect();
        largest.getGlobalVisibleRect(shown);
        float move = shown.height() * 0.6f * direction;
        stroke(largest.getRootView(), new float[] {shown.exactCenterX(), shown.exactCenterY() + move / 2,
                shown.exactCenterX(), shown.exactCenterY() - move / 2}, 0, 8, 200);
        settleQuietly();
        return true;
    }

    private static View largestScroller(View view, int direction, View best) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            return best;
        }
        if (view.canScrollVertically(direction)) {
            Rect other = new Rect();
            if (best == null || best.getGlobalVisibleRect(other) && shown.height() * shown.width() > other.height() * other.width()) {
                best = view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                best = largestScroller(((ViewGroup) view).getChildAt(i), direction, best);
            }
        }
        return best;
    }

    private void settleQuietly() {
        frames(300);
        follow();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view called or showing the target, top window first; "TARGET#n" is the n-th of them. */
    private View find(String target) {
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(target);
        String name = numbered.matches() ? numbered.group(1) : target;
        int wanted = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 1;
        List<View> windows = windows();
        for (int pass = 0; pass < 3; pass++) {
            List<View> found = new ArrayList<>();
            for (int w = windows.size() - 1; w >= 0; w--) {
                find(windows.get(w), name, pass, found);
            }
            if (found.size() >= wanted) {
                return found.get(wanted - 1);
            }
        }
        return null;
    }

    /** pass 0: id name, 1: the whole text, 2: part of the text. */
    private static void find(View view, String target, int pass, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (pass == 0 && target.equals(idOf(view))) {
            found.add(view);
        }
        if (pass > 0 && view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (pass == 1 ? text.equals(target) : !text.isEmpty() && text.contains(target)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), target, pass, found);
            }
        }
    }

    // ---- H5 pages: Robolectric's WebView runs no page, so the phone reads it as a plain browser would ----

    /** Each WebView's page: the address it shows, the HTML shown there, the form fields typed, the address the app loaded, the last script it ran there. */
    private static final Map<WebView, Object[]> webPages = new WeakHashMap<>();

    /** The page a WebView shows ({url, html, fields, loaded, script}), fetched from its last address on this machine; null if none. */
    private static Object[] webPage(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        Object[] page = webPages.get(web);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        if (url == null && data != null && data.data != null) { // HTML the app hands the page itself is shown as it is
            return new Object[]{data.baseUrl, data.data, new LinkedHashMap<String, String>(), null, null};
        }
        if (url != null && url.startsWith("javascript:") && page != null) { // a script the app runs on the page it shows
            return page;
        }
        if (url == null || !url.matches("http://(127\\.0\\.0\\.1|localhost)[:/].*")) {
            return null;
        }
        if (page == null || !url.equals(page[3])) {
            page = new Object[]{url, web(url, null), new LinkedHashMap<String, String>(), url, null};
            webPages.put(web, page);
            // as a WebView does, the page's title goes to the app's WebChromeClient once loaded
            Matcher title = Pattern.compile("(?s)<title>(.*?)</title>").matcher((String) page[1]);
            if (title.find() && shadowOf(web).getWebChromeClient() != null) {
                shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
            }
        }
        return page;
    }

    /** GET (form null) or POST of a form; the HTML answered, or the failure as a line of text. */
    private static String web(String url, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setConnectTimeout(5000);
            http.setReadTimeout(10000);
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            int code = http.getResponseCode();
            return code >= 400 ? "<p>HTTP " + code + " " + url + "</p>"
                    : new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "<p>" + e + "</p>";
        }
    }

    /** The page's words as texts, its fields as places to type (by name), its buttons as taps. */
    private static void webDescribe(WebView web, List<String> texts, List<String> taps, List<String> edits) {
        Object[] page = webPage(web);
        if (page == null) {
            return;
        }
        String html = ((String) page[1]).replaceAll("(?s)<(script|style|title)\\b.*?</\\1>", "\n");
        for (String line : html.replaceAll("<[^>]*>", "\n").split("\n")) {
            if (!line.trim().isEmpty()) {
                texts.add(line.trim());
            }
        }
        Matcher field = Pattern.compile("<(input|select)\\b([^>]*)>").matcher((String) page[1]);
        while (field.find()) {
            String name = attribute(field.group(2), "name"), type = attribute(field.group(2), "type");
            if (name != null && !"hidden".equals(type)) {
                edits.add("web " + name + (type == null ? "" : " (" + type + ")"));
            }
        }
        Matcher button = Pattern.compile("(?s)<(button|a)\\b[^>]*>(.*?)</\\1>").matcher((String) page[1]);
        while (button.find()) {
            taps.add("web \"" + button.group(2).replaceAll("<[^>]*>", "").trim() + "\"");
        }
    }

    private static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        // its entities read as a browser reads them (a hidden field's JSON keeps its quotes)
        return m.find() ? m.group(1).replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&amp;", "&") : null;
    }

    /** The H5 pages on screen, top window first. */
    private List<WebView> webViews() {
        List<WebView> found = new ArrayList<>();
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            webViews(windows.get(w), found);
        }
        found.removeIf(web -> !web.isShown() || webPage(web) == null);
        return found;
    }

    private static void webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            webViews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Types into the field of that name on an H5 page on screen (a checkbox takes its value); whether one was there. */
    @SuppressWarnings("unchecked")
    private boolean webType(String name, String text) {
        for (WebView web : webViews()) {
            Object[] page = webPage(web);
            if (Pattern.compile("<(input|select)\\b[^>]*\\bname=\"" + Pattern.quote(name) + "\"").matcher((String) page[1]).find()) {
                ((Map<String, String>) page[2]).put(name, text);
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the button or link with that text on an H5 page on screen, as a WebView does: an onclick
     * that calls a method of an object the app registered (addJavascriptInterface) calls it with
     * its literal arguments; a link goes to the app's WebViewClient first, then is shown; a form's
     * button sends the form. No other script is read.
     */
    private boolean webTap(String label) {
        for (WebView web : webViews()) {
            Object[] page = webPage(web);
            Matcher element = Pattern.compile("(?s)<(button|a)\\b([^>]*)>(.*?)</\\1>").matcher((String) page[1]);
            while (element.find()) {
                if (!element.group(3).replaceAll("<[^>]*>", "").trim().equals(label)) {
                    continue;
                }
                String onclick = attribute(element.group(2), "onclick"), href = attribute(element.group(2), "href");
                if (onclick != null) {
                    webCall(web, onclick);
                } else if (href != null) {
                    webFollow(web, page, href);
                } else {
                    webSubmit(page, label);
                }
                return true;
            }
        }
        return false;
    }

    /** The thread a WebView runs the app's bridge methods on. */
    private static android.os.HandlerThread javaBridge;

    /**
     * Runs an onclick that calls a bridge method, "OBJECT.method(literals)", as a WebView does: the
     * method of the app's object with that name and number of arguments (marked @JavascriptInterface)
     * is called on the bridge thread with the literals converted to its parameter types.
     */
    private void webCall(WebView web, String script) {
        Matcher call = Pattern.compile("\\s*(?:window\\.)?(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?\\s*(?:return false;?\\s*)?").matcher(script);
        Object target = call.matches() ? shadowOf(web).getJavascriptInterface(call.group(1)) : null;
        if (target == null) {
            out.println("   -> the page's script is not run: " + script);
            return;
        }
        List<String[]> literals = new ArrayList<>();
        Matcher literal = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'|\"((?:[^\"\\\\]|\\\\.)*)\"|([-+.\\w]+)").matcher(call.group(3));
        while (literal.find()) {
            String quoted = literal.group(1) != null ? literal.group(1) : literal.group(2);
            literals.add(new String[]{quoted == null ? null : quoted.replaceAll("\\\\(.)", "$1"), literal.group(3)});
        }
        for (java.lang.reflect.Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(call.group(2)) || method.getParameterCount() != literals.size()
                    || !method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                continue;
            }
            Object[] args = new Object[literals.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = jsValue(literals.get(i), method.getParameterTypes()[i]);
            }
            if (javaBridge == null) {
                javaBridge = new android.os.HandlerThread("JavaBridge");
                javaBridge.start();
            }
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            new android.os.Handler(javaBridge.getLooper()).post(() -> {
                try {
                    method.setAccessible(true);
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    out.println("   -> " + call.group(1) + "." + call.group(2) + " threw " + (e.getCause() != null ? e.getCause() : e));
                } finally {
                    done.countDown();
                }
            });
            try {
                done.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return;
        }
        out.println("   -> " + call.group(1) + " has no method " + call.group(2) + " of " + literals.size() + " arguments for the page");
    }

    /** A JavaScript literal ({string, or else its bare word}) as a bridge method's parameter takes it. */
    private static Object jsValue(String[] literal, Class<?> type) {
        String text = literal[0] != null ? literal[0] : "null".equals(literal[1]) || "undefined".equals(literal[1]) ? null : literal[1];
        double number = literal[0] == null && text != null && text.matches("[-+]?[\\d.]+(e[-+]?\\d+)?") ? Double.parseDouble(text) : 0;
        if (type == boolean.class || type == Boolean.class) {
            return literal[0] == null && "true".equals(text);
        }
        if (!type.isPrimitive()) {
            return text;
        }
        return type == int.class ? (Object) (int) number : type == long.class ? (Object) (long) number
                : type == float.class ? (Object) (float) number : type == short.class ? (Object) (short) number
                : type == byte.class ? (Object) (byte) number : type == char.class ? (Object) (char) number : (Object) number;
    }

    /**
     * Follows a link of the page: the app's WebViewClient may take it (shouldOverrideUrlLoading);
     * otherwise the WebView shows it, or without a client hands it to the phone, as Android does.
     */
    @SuppressWarnings("unchecked")
    private static void webFollow(WebView web, Object[] page, String href) {
        String to;
        try {
            to = page[0] == null ? href : new URL(new URL((String) page[0]), href).toString();
        } catch (IOException e) {
            to = href;
        }
        android.net.Uri uri = android.net.Uri.parse(to);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null) {
            web.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        boolean taken = client.shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
        });
        if (!taken && webPages.get(web) == page) {
            page[0] = to;
            page[1] = web(to, null);
            ((Map<String, String>) page[2]).clear();
        }
    }

    /**
     * Sends the form that holds the button with that text as a browser sends it (hidden fields,
     * the fields typed, a select's first option unless typed) and shows the answer.
     */
    @SuppressWarnings("unchecked")
    private static void webSubmit(Object[] page, String label) {
        String html = (String) page[1];
        Matcher form = Pattern.compile("(?s)<form\\b([^>]*)>(.*?)</form>").matcher(html);
        while (form.find()) {
            if (!form.group(2).matches("(?s).*<button\\b[^>]*>\\s*" + Pattern.quote(label) + "\\s*</button>.*")) {
                continue;
            }
            Map<String, String> typed = (Map<String, String>) page[2];
            StringBuilder body = new StringBuilder();
            Matcher field = Pattern.compile("(?s)<input\\b([^>]*)>|<select\\b([^>]*)>(.*?)</select>").matcher(form.group(2));
            while (field.find()) {
                String attributes = field.group(1) != null ? field.group(1) : field.group(2);
                String name = attribute(attributes, "name"), type = attribute(attributes, "type");
                String value = typed.containsKey(name) ? typed.get(name) : "checkbox".equals(type) ? null : attribute(attributes, "value");
                if (field.group(3) != null) { // a select: the option typed (by its words or value), else the first
                    Matcher option = Pattern.compile("(?s)<option\\b[^>]*value=\"([^\"]*)\"[^>]*>(.*?)</option>").matcher(field.group(3));
                    String chosen = null;
                    while (option.find()) {
                        chosen = chosen != null ? chosen : option.group(1);
                        chosen = option.group(2).trim().equals(value) ? option.group(1) : chosen;
                    }
                    value = value != null && value.matches("[\\w-]+") && field.group(3).contains("value=\"" + value + "\"") ? value : chosen;
                }
                if (name != null && value != null) {
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
                }
            }
            String action = attribute(form.group(1), "action");
            try {
                String to = new URL(new URL((String) page[0]), action == null ? "" : action).toString();
                page[1] = web(to, body.toString());
            } catch (IOException e) {
                page[1] = "<p>" + e + "</p>";
            }
            typed.clear();
            return;
        }
    }

    /**
     * Runs one step: "tap ID-or-text", "type ID text", "longtap ID-or-text", "scroll ID-or-text",
     * "swipe ID left|right", "drag FROM-text TO-text", "slide", "sign ID", "back", "home",
     * "reopen", "wait MILLIS", "shot [name]". Returns false for a line that is no step.
     */
    boolean step(String line) throws IOException {
        String[] parts = line.trim().split("\\s+", 3);
        String rest = line.trim().substring(parts[0].length()).trim();
        switch (parts[0]) {
            case "tap":
                if (find(rest) != null || !webTap(rest)) {
                    tap(rest);
                }
                settle(1500);
                return true;
            case "type":
                if (find(parts[1]) != null || !webType(parts[1], parts.length > 2 ? parts[2] : "")) {
                    type(parts[1], parts.length > 2 ? parts[2] : "");
                }
                settle(300);
                return true;
            case "longtap":
                longTap(rest);
                settle(1500);
                return true;
            case "scroll":
                readTo(reach(rest), rest);
                settle(500);
                return true;
            case "swipe":
                swipe(parts[1], !"right".equals(parts.length > 2 ? parts[2] : "left"));
                settle(1500);
                return true;
            case "drag":
                List<String> ends = new ArrayList<>();
                Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(rest);
                while (word.find()) {
                    ends.add(word.group(1) != null ? word.group(1) : word.group(2));
                }
                drag(ends.get(0), ends.size() > 1 ? ends.get(1) : "");
                settle(1500);
                return true;
            case "slide":
                slideCaptcha();
                settle(2000);
                return true;
            case "sign":
                sign(rest);
                settle(500);
                return true;
            case "back":
                back();
                settle(1500);
                return true;
            case "wait":
                long millis = Long.parseLong(parts[1]), began = System.currentTimeMillis();
                settle(Math.min(millis, 10_000));
                if (millis > 10_000) { // the rest passes at once, as for a phone left alone (the app's wall clock went on in real time)
                    pass(millis - 10_000, millis - (System.currentTimeMillis() - began));
                }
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
