package views;

import android.view.View;

import annotations.Nullable2;

/**
 * Only one abstract method, so a lambda can supply the View.
 */
public interface ViewProvider {
  @Nullable2
  View getView();
}
