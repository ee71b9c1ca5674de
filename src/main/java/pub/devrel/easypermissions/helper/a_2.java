/*
 * Permission helper for a plain platform Activity host, which e_2.d picks when the activity is not
 * an AppCompatActivity. Requests and rationale checks go through ActivityCompat, and the activity
 * itself serves as the context. When e_2.g finds that a permission needs a rationale, it calls j
 * here. j shows a RationaleDialogFragment through the platform FragmentManager rather than the
 * AndroidX one.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;

import pub.devrel.easypermissions.RationaleDialogFragment;

class a_2 extends e_2<Activity> {

    private static final String b = "ActPermissionHelper";

    public a_2(Activity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        androidx.core.app.ActivityCompat.requestPermissions(c(), perms, requestCode);
    }

    @Override
    public Context b() {
        return c();
    }

    @Override
    public boolean i(@NonNull String perm) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
    }

    @Override
    public void j(@NonNull String rationale,
                  @NonNull String positiveButton,
                  @NonNull String negativeButton,
                  @StyleRes int theme,
                  int requestCode,
                  @NonNull String... perms) {
        FragmentManager fm = c().getFragmentManager();
        // Looks for a dialog shown earlier under the same tag.
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragment");

        // If one is already attached, nothing new is shown, so calling g again while the dialog is
        // open does not stack a second copy.
        if (fragment instanceof RationaleDialogFragment) {
            Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
        } else {
            RationaleDialogFragment
                    .newInstance(positiveButton, negativeButton, rationale, theme,
                            requestCode, perms)
                    .showAllowingStateLoss(fm, "RationaleDialogFragment");
        }
    }
}
