package pub.devrel.easypermissions.helper;

import android.util.Log;

import androidx.annotation.e1_2;
import androidx.annotation.n0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.i_2;

/**
 * Shared rationale logic for support-library hosts; subclasses choose which FragmentManager holds
 * the dialog.
 */
public abstract class c_2<T> extends e_2<T> {

    private static final String b = "BSPermissionsHelper";

    public c_2(@n0_2 T host) {
        super(host);
    }

    public abstract FragmentManager m();

    /**
     * {@inheritDoc}
     */
    @Override
    public void j(@n0_2 String rationale,
                  @n0_2 String positiveButton,
                  @n0_2 String negativeButton,
                  @e1_2 int theme,
                  int requestCode,
                  @n0_2 String... perms) {
        FragmentManager fm = m();
        // This tag must equal the one used when showing below, or the duplicate check never
        // matches.
        Fragment fragment = fm.w0("RationaleDialogFragmentCompat");

        // If the dialog is already showing, this call's request code and permissions are ignored.
        if (fragment instanceof i_2) {
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
        } else {
            i_2
                    .L1(rationale, positiveButton, negativeButton, theme, requestCode, perms)
                    .M1(fm, "RationaleDialogFragmentCompat");
        }
    }
}
