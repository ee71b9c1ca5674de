/*
 * Binds the layout_deposit90_rule layout, a LinearLayout root with five text views under tv_rule_0
 * to tv_rule_4. inflate produces the view tree and delegates to bind, which resolves the five IDs
 * in numeric order. A holder is built only when all five are found; otherwise bind throws a
 * NullPointerException naming the first absent ID.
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

public final class LayoutDeposit90RuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvRule0;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvRule4;

  private LayoutDeposit90RuleBinding(@NonNull LinearLayout root, @NonNull TextView tvRule0,
      @NonNull TextView tvRule1, @NonNull TextView tvRule2, @NonNull TextView tvRule3,
      @NonNull TextView tvRule4) {
    this.root = root;
    this.tvRule0 = tvRule0;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvRule4 = tvRule4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDeposit90RuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeposit90RuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(AppResources.LayoutRes.layout_deposit90_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeposit90RuleBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error below can name the failing ID; with tv_rule_2
    // missing, the search stops there and tv_rule_3 and tv_rule_4 are not looked up.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_rule_0;
      TextView tvRule0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule0 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rule_1;
      TextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rule_2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rule_3;
      TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rule_4;
      TextView tvRule4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule4 == null) {
        break missingId;
      }

      // Casting requires the root of the layout to be a LinearLayout, matching the return type of
      // getRoot.
      return new LayoutDeposit90RuleBinding((LinearLayout) rootView, tvRule0, tvRule1, tvRule2,
          tvRule3, tvRule4);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
