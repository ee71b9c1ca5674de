/*
 * Supplies an Android View on request, which may be null.
 */
package views;

import android.view.View;

import androidx.annotation.Nullable;

public interface ViewProvider {
  @Nullable
  View getView();
}
