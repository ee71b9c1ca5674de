package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.e1_2;
import androidx.annotation.n0_2;
import androidx.fragment.app.Fragment;

/**
 * Host for API < 23, where requests and dialogs must never be reached and throw if they are.
 */
class d_2<T> extends e_2<T> {

  public d_2(@n0_2 T host) {
    super(host);
  }

  @Override
  public void a(int requestCode, @n0_2 String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  @Override
  public Context b() {
    // Only Activity and androidx Fragment hosts are supported; anything else throws.
    if (c() instanceof Activity) {
      return (Activity) c();
    } else if (c() instanceof Fragment) {
      // Null when the fragment is not attached.
      return ((Fragment) c()).getContext();
    } else {
      throw new IllegalStateException("Unknown host: " + c());
    }
  }

  @Override
  public boolean i(@n0_2 String perm) {
    // Always false, so h() never sends g() to the dialog.
    return false;
  }

  @Override
  public void j(@n0_2 String rationale,
                @n0_2 String positiveButton,
                @n0_2 String negativeButton,
                @e1_2 int theme,
                int requestCode,
                @n0_2 String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }
}
