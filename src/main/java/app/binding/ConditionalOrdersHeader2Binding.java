/*
 * Gives typed access to a header layout whose root is a ConstraintLayout, with four header
 * containers and four header label views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind is the only caller of the private constructor and checks every required child
 * first. So a binding exists only when all eight views were found. Otherwise bind stops at the
 * first absent view and throws an exception naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

public final class ConditionalOrdersHeader2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutHeader1;

  @NonNull
  public final FrameLayout layoutHeader2;

  @NonNull
  public final FrameLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutHeader4;

  /**
   * The first two key labels are SortingTextView and the last two are plain TextView, so only
   * tvHeaderKey1 and tvHeaderKey2 expose the SortingTextView type without a cast.
   */
  @NonNull
  public final SortingTextView tvHeaderKey1;

  @NonNull
  public final SortingTextView tvHeaderKey2;

  @NonNull
  public final TextView tvHeaderKey3;

  @NonNull
  public final TextView tvHeaderKey4;

  /**
   * Private, so bind is the only caller, and it passes a non-null view for every parameter.
   */
  private ConditionalOrdersHeader2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutHeader1, @NonNull FrameLayout layoutHeader2,
      @NonNull FrameLayout layoutHeader3, @NonNull LinearLayout layoutHeader4,
      @NonNull SortingTextView tvHeaderKey1, @NonNull SortingTextView tvHeaderKey2,
      @NonNull TextView tvHeaderKey3, @NonNull TextView tvHeaderKey4) {
    this.rootView = rootView;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.layoutHeader4 = layoutHeader4;
    this.tvHeaderKey1 = tvHeaderKey1;
    this.tvHeaderKey2 = tvHeaderKey2;
    this.tvHeaderKey3 = tvHeaderKey3;
    this.tvHeaderKey4 = tvHeaderKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionalOrdersHeader2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_header1;
      // findChildViewById searches below rootView and returns null when no child matches, which
      // sends control past the block to the error path.
      FrameLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header2;
      FrameLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header3;
      FrameLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header4;
      LinearLayout layoutHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key1;
      SortingTextView tvHeaderKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key2;
      SortingTextView tvHeaderKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key3;
      TextView tvHeaderKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key4;
      TextView tvHeaderKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children were found.
      return new ConditionalOrdersHeader2Binding((ConstraintLayout) rootView, layoutHeader1,
          layoutHeader2, layoutHeader3, layoutHeader4, tvHeaderKey1, tvHeaderKey2, tvHeaderKey3,
          tvHeaderKey4);
    }
    // Reached only by a break. For example, if layout_header1 and layout_header2 are found but
    // layout_header3 is not, id still holds layout_header3's id, and the message ends with its
    // full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConditionalOrdersHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionalOrdersHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resource = AppResources.LayoutRes.layout_conditional_orders_header2025;
    // The parent is given only so the root gets layout parameters, with attach forced to false.
    // With attach true the inflater would return the parent instead of the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      // Because adding comes before bind, a missing child still leaves the root added to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
