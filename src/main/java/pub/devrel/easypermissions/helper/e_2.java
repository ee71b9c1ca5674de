package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Wraps a host object; subclasses supply the context, the rationale check, the actual request and
 * the rationale dialog.
 */
public abstract class e_2<T> {
    /**
     * Assigned only in the constructor, so c() always returns the host the helper was built with.
     */
    private T a;

    public e_2(@NonNull T host) {
        this.a = host;
    }

    /**
     * Get a context from the host.
     */
    public abstract Context b();

    /**
     * Determine whether or not we should show a rationale for the given permission.
     */
    public abstract boolean i(@NonNull String perm);

    /**
     * Request the set of permissions from the actual implementation.
     */
    public abstract void a(int requestCode, @NonNull String... perms);

    /**
     * Create and show a rationale dialog.
     */
    public abstract void j(@NonNull String rationale,
                           @NonNull String positiveButton,
                           @NonNull String negativeButton,
                           @StyleRes int theme,
                           int requestCode,
                           @NonNull String... perms);

    /**
     * @return the wrapped host object.
     */
    @NonNull
    public T c() {
        return a;
    }

    /**
     * Return {@code true} if we should show a rationale for any of the permissions in perms.
     */
    private boolean h(@NonNull String... perms) {
        // An empty perms array yields false, so g() goes straight to a() with no permissions.
        for (String perm : perms) {
            if (i(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return {@code true} if no rationale should be shown for the permission.
     */
    public boolean f(@NonNull String perm) {
        // Relies only on i(), so for a host whose i() always returns false this is always true.
        return !i(perm);
    }

    /**
     * @return {@code true} if any permission in the list is permanently denied.
     */
    public boolean l(@NonNull List<String> deniedPermissions) {
        // An empty list yields false; one match is enough to return true.
        for (String deniedPermission : deniedPermissions) {
            if (f(deniedPermission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request permissions immediately, or show a dialog.
     */
    public void g(@NonNull String rationale,
                  @NonNull String positiveButton,
                  @NonNull String negativeButton,
                  @StyleRes int theme,
                  int requestCode,
                  @NonNull String... perms) {
        // If even one permission needs a rationale, the dialog is shown for the whole set rather
        // than requesting the rest directly.
        if (h(perms)) {
            j(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            a(requestCode, perms);
        }
    }

    /**
     * Return {@code true} if we should show a rationale for any of the permissions in perms.
     *
     * @param perms {@link String}[] of perms to check.
     * @return {@code true} if should show rationale, {@code false} otherwise.
     */
    public boolean k(@NonNull String... perms) {
        return h(perms);
    }

    /**
     * Create the correct helper subclass based on host type.
     */
    @NonNull
    public static e_2<? extends Activity> d(Activity activity) {
        // AppCompatActivity hosts get the support-library helper; any other activity uses the
        // platform fragment manager.
        if (activity instanceof AppCompatActivity) {
            return new b_2((AppCompatActivity) activity);
        } else {
            return new a_2(activity);
        }
    }

    /**
     * Create the correct helper subclass based on host type.
     */
    @NonNull
    public static e_2<Fragment> e(Fragment fragment) {
        // Fragments always get f_2; neither factory returns d_2.
        return new f_2(fragment);
    }
}
