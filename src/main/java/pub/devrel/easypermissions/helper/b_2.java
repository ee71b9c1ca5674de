package pub.devrel.easypermissions.helper;

import android.content.Context;

import androidx.annotation.n0_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Helper for AppCompatActivity; the rationale dialog is attached to the activity's support
 * fragment manager.
 */
class b_2 extends c_2<AppCompatActivity> {

    public b_2(AppCompatActivity host) {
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
    public FragmentManager m() {
        // The dialog belongs to the activity itself, not to any fragment.
        return c().getSupportFragmentManager();
    }
}
