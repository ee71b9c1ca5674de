/*
 * Binds the item_deposit_choose_type_bottom_redtext layout to a holder of typed view references.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * layout_bottom and tv_bottom_text and wraps them, with the LinearLayout root, in an immutable
 * holder. Either path ends in bind, so a layout missing either child fails the same way: a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DepositChooseTypeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvBottomText;

  private DepositChooseTypeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositChooseTypeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositChooseTypeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_type_bottom_redtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositChooseTypeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if layout_bottom is present but tv_bottom_text is not, id
    // holds tv_bottom_text at the break and the message names it.
    missingId: {
      id = AppResources.IdRes.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DepositChooseTypeBottomBinding((LinearLayout) rootView, layoutBottom,
          tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
