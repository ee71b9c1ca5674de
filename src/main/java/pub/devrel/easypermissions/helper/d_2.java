/*
 * Fallback helper: a and j throw IllegalStateException, and i always returns false. Through e_2, h
 * therefore finds no rationale, so g always goes to a and throws, and f reports true for every
 * permission.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

class d_2<T> extends e_2<T> {

  public d_2(@NonNull T host) {
    super(host);
  }

  @Override
  public void a(int requestCode, @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  /**
   * An Activity host is its own context, and an AndroidX Fragment host gives its getContext(). Any
   * other host type throws.
   */
  @Override
  public Context b() {
    if (c() instanceof Activity) {
      return (Activity) c();
    } else if (c() instanceof Fragment) {
      return ((Fragment) c()).getContext();
    } else {
      throw new IllegalStateException("Unknown host: " + c());
    }
  }

  @Override
  public boolean i(@NonNull String perm) {
    return false;
  }

  @Override
  public void j(@NonNull String rationale,
                @NonNull String positiveButton,
                @NonNull String negativeButton,
                @StyleRes int theme,
                int requestCode,
                @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }
}
