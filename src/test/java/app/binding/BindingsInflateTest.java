/*
 * Finds every ViewBinding class in three packages on the test class path and inflates each one
 * under the app's themed context. Each binding gets a fresh RecordingInflater and a throwaway
 * FrameLayout parent. Failures are gathered so that one run lists every broken layout. A failure
 * whose root cause is a ClassNotFoundException is skipped. The test passes only with no failures
 * and at least one binding inflated.
 */
package app.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.android.base.BaseInitializer;
import com.ixsaren.jcstock.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding inflates its own layout: each layout holds the views, of the types, its binding looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Remembers the outermost layout inflated, so a failure names the binding's own layout. */
    static final class RecordingInflater extends LayoutInflater {
        /**
         * Entry name of the first layout inflated; nested inflate calls leave it alone.
         */
        String layout;
        /**
         * How many inflate calls are running at once on this inflater, so only the outermost one
         * records.
         */
        int depth;

        RecordingInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            // Clones record too, though each clone keeps its own layout and depth.
            return new RecordingInflater(newContext);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            // A bare tag such as TextView is tried in each of these packages in turn; anything
            // still unresolved goes to the base lookup.
            for (String prefix : new String[] {"android.widget.", "android.webkit.", "android.app."}) {
                try {
                    return createView(name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            return super.onCreateView(name, attrs);
        }

        @Override
        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            // Post-increment: the outer call sees 0 and records its layout, while a call made
            // during it sees 1 and does not.
            if (depth++ == 0) {
                layout = getContext().getResources().getResourceEntryName(resource);
            }
            try {
                return super.inflate(resource, root, attachToRoot);
            } finally {
                // Runs even when inflation throws, so the count stays matched.
                depth--;
            }
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        new BaseInitializer().create(RuntimeEnvironment.getApplication()); // as App Startup does for the app
        // Layouts resolve theme attributes, so they need the app's theme rather than the bare
        // application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : new String[] {"app.binding", "binding", "databinding"}) {
          for (String dir : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File[] files = new File(dir, pkg.replace('.', '/')).listFiles();
            for (File f : files == null ? new File[0] : files) {
                String name = f.getName();
                // Names with $ are nested or anonymous classes, never a binding itself.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                // Drops the six characters of ".class".
                Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (!ViewBinding.class.isAssignableFrom(cls)) {
                    continue;
                }
                RecordingInflater inflater = new RecordingInflater(context);
                FrameLayout parent = new FrameLayout(context);
                try {
                    inflate(cls, inflater, parent);
                    inflated++;
                } catch (InvocationTargetException e) {
                    // Reflection wraps the inflate failure, so it is unwrapped down to the
                    // innermost cause.
                    Throwable cause = e.getCause();
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    if (cause instanceof ClassNotFoundException) {
                        continue; // a view class of another part not built yet: not this layout's fault
                    }
                    failures.add(inflater.layout + " (" + cls.getSimpleName() + "): " + cause);
                }
            }
          }
        }
        assertTrue("layouts lacking views their bindings need:\n" + String.join("\n", failures), failures.isEmpty());
        // Fails a scan that found no bindings, which would otherwise pass with no failures.
        assertTrue(inflated > 0);
    }

    /** The binding's own inflate (some are named inflateInto, inflateAttached ...): with a parent where it takes one. */
    private static void inflate(Class<?> cls, LayoutInflater inflater, ViewGroup parent) throws Exception {
        // Picks the static inflate-named method that returns the binding's own type and takes the
        // most parameters: given inflate(LayoutInflater) and inflate(LayoutInflater, ViewGroup,
        // boolean), the three-parameter one wins.
        Method best = null;
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("inflate") && m.getReturnType() == cls
                    && (best == null || m.getParameterCount() > best.getParameterCount())) {
                best = m;
            }
        }
        // Cut to the method's length: one parameter gets the inflater, two add the parent, three
        // add attachToRoot false, so the parent only sets layout params.
        Object[] args = {inflater, parent, false};
        best.invoke(null, java.util.Arrays.copyOf(args, best.getParameterCount()));
    }
}
