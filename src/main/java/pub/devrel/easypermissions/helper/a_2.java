package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.e1_2;
import androidx.annotation.n0_2;

import pub.devrel.easypermissions.RationaleDialogFragment;

/**
 * Helper for plain activities; its dialog goes through android.app.FragmentManager, not the
 * support library.
 */
class a_2 extends e_2<Activity> {

    private static final String b = "ActPermissionHelper";

    public a_2(Activity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @n0_2 String... perms) {
        androidx.core.app.b_2.N(c(), perms, requestCode);
    }

    @Override
    public Context b() {
        return c();
    }

    @Override
    public boolean i(@n0_2 String perm) {
        return androidx.core.app.b_2.T(c(), perm);
    }

    @Override
    public void j(@n0_2 String rationale,
                  @n0_2 String positiveButton,
                  @n0_2 String negativeButton,
                  @e1_2 int theme,
                  int requestCode,
                  @n0_2 String... perms) {
        FragmentManager fm = c().getFragmentManager();
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragment");

        // A second call while a rationale dialog is already attached only logs, so dialogs never
        // stack. The new request's code and permissions are dropped.
        if (fragment instanceof RationaleDialogFragment) {
            Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
        } else {
            // The tag passed here must match the lookup above, or the duplicate check never
            // matches.
            RationaleDialogFragment
                    .a(positiveButton, negativeButton, rationale, theme,
                            requestCode, perms)
                    .b(fm, "RationaleDialogFragment");
        }
    }
}
