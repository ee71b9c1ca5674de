/*
 * Wraps a layout whose root is a LinearLayout with one required TextView under it. inflate creates
 * the tree and defers to bind, which returns the wrapper when that view is present and otherwise
 * throws a NullPointerException naming the id.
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

public final class HotlineLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  /**
   * Holds the same object as root, because bind stores the cast root view in both fields.
   */
  @NonNull public final LinearLayout hotlineLayout;

  @NonNull public final TextView phoneNumberText;

  private HotlineLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout hotlineLayout,
      @NonNull TextView phoneNumberText) {
    this.root = root;
    this.hotlineLayout = hotlineLayout;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the attach step below is the only one, and it runs only when
    // asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotlineLayoutBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so the failure is thrown inline and no labeled block is needed.
    LinearLayout hotlineLayout = (LinearLayout) rootView;

    int id = AppResources.IdRes.tv_phonenumber;
    TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberText == null) {
      // getResourceName turns the numeric id into its readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HotlineLayoutBinding((LinearLayout) rootView, hotlineLayout, phoneNumberText);
  }
}
