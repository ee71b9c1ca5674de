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
import org.robolectric.annotation.Config;

/** Every view binding inflates its own layout: each layout holds the views, of the types, its binding looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsInflateTest {

    /** Remembers the outermost layout inflated, so a failure names the binding's own layout. */
    static final class RecordingInflater extends LayoutInflater {
        String layout;
        int depth;

        RecordingInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new RecordingInflater(newContext);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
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
            if (depth++ == 0) {
                layout = getContext().getResources().getResourceEntryName(resource);
            }
            try {
                return super.inflate(resource, root, attachToRoot);
            } finally {
                depth--;
            }
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        File classes = new File(DividerBinding.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : new String[] {"app.binding", "binding", "databinding"}) {
            File[] files = new File(classes, pkg.replace('.', '/')).listFiles();
            for (File f : files == null ? new File[0] : files) {
                String name = f.getName();
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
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
                    failures.add(inflater.layout + " (" + cls.getSimpleName() + "): " + e.getCause());
                }
            }
        }
        assertTrue("layouts lacking views their bindings need:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(inflated > 0);
    }

    private static void inflate(Class<?> cls, LayoutInflater inflater, ViewGroup parent) throws Exception {
        for (String m : new String[] {"inflate", "inflateInto"}) {
            try {
                Method three = cls.getMethod(m, LayoutInflater.class, ViewGroup.class, boolean.class);
                three.invoke(null, inflater, parent, false);
                return;
            } catch (NoSuchMethodException e) {
                // a merge layout's binding takes the parent only
            }
        }
        cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
    }
}
