/*
 * Wraps one inflated area list item so callers reach its line container, code and name texts and
 * divider through typed fields rather than repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each child id in a fixed order and either returns
 * a complete binding or throws, naming the first id it could not find. The fields are set once by
 * the private constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class AreaInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView txAreaCode;

  @NonNull
  public final TextView txAreaName;

  @NonNull
  public final View vDivide;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private AreaInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineLayout,
      @NonNull TextView txAreaCode, @NonNull TextView txAreaName, @NonNull View vDivide) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.txAreaCode = txAreaCode;
    this.txAreaName = txAreaName;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_popwindow_areainfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.ll_line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line_code;
      TextView txAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (txAreaCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line_name;
      TextView txAreaName = ViewBindings.findChildViewById(rootView, id);
      if (txAreaName == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divideline;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all four lookups have passed.
      return new AreaInfoItemBinding((LinearLayout) rootView, lineLayout, txAreaCode, txAreaName,
          vDivide);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
