/*
 * Base for helpers whose hosts use the AndroidX fragment library. Each subclass supplies m, the
 * FragmentManager to use, and j shows RationaleDialogFragmentCompat on it. b_2 returns an
 * activity's support manager, and f_2 returns a fragment's child manager.
 */
package pub.devrel.easypermissions.helper;

import android.util.Log;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class c_2<T> extends e_2<T> {

    private static final String b = "BSPermissionsHelper";

    public c_2(@NonNull T host) {
        super(host);
    }

    public abstract FragmentManager m();

    /**
     * {@inheritDoc}
     */
    @Override
    public void j(@NonNull String rationale,
                  @NonNull String positiveButton,
                  @NonNull String negativeButton,
                  @StyleRes int theme,
                  int requestCode,
                  @NonNull String... perms) {
        FragmentManager fm = m();
        // The lookup uses the same tag the dialog is shown under, so a dialog already on screen is
        // found.
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragmentCompat");

        // An existing dialog is left in place and only logged, so repeated calls do not add a
        // second one.
        if (fragment instanceof RationaleDialogFragmentCompat) {
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
        } else {
            RationaleDialogFragmentCompat
                    .newInstance(rationale, positiveButton, negativeButton, theme, requestCode, perms)
                    .showAllowingStateLoss(fm, "RationaleDialogFragmentCompat");
        }
    }
}
