/*
 * Permission helper for AppCompatActivity hosts, chosen by e_2.d. Requests and rationale checks go
 * through ActivityCompat. m returns the activity's support FragmentManager, which c_2.j uses to
 * show the compat rationale dialog.
 */
package pub.devrel.easypermissions.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

class b_2 extends c_2<AppCompatActivity> {

    public b_2(AppCompatActivity host) {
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
    public FragmentManager m() {
        return c().getSupportFragmentManager();
    }
}
