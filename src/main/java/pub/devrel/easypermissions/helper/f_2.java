/*
 * Permission helper for AndroidX Fragment hosts, created by e_2.e. Requests and rationale checks
 * go to the fragment itself. Its activity serves as the context, which is null if the fragment is
 * detached. Dialogs use the fragment's child FragmentManager.
 */
package pub.devrel.easypermissions.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class f_2 extends c_2<Fragment> {

  public f_2(@NonNull Fragment host) {
    super(host);
  }

  @Override
  public void a(int requestCode, @NonNull String... perms) {
    c().requestPermissions(perms, requestCode);
  }

  @Override
  public Context b() {
    return c().getActivity();
  }

  @Override
  public boolean i(@NonNull String perm) {
    return c().shouldShowRequestPermissionRationale(perm);
  }

  @Override
  public FragmentManager m() {
    return c().getChildFragmentManager();
  }
}
