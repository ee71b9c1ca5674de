/*
 * Turns the dialog_double_button2 layout, whose root is a RelativeLayout, into an object holding
 * seven typed child views: a LinearLayout, a FrameLayout, an AppCompatTextView and four TextViews.
 * Callers get one from either inflate overload or by calling bind on a view inflated elsewhere.
 * Every path ends in bind, which resolves the children in declaration order and throws on the
 * first one it cannot find. The object only stores references, and getRoot returns the same root
 * view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutContent;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView tvBottom;

  /**
   * Typed as AppCompatTextView, so the view actually created for tv_content must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvViceContent;

  /**
   * Only bind calls this, after checking every child for null; the arguments are positional and
   * several share the TextView type, so their order must match the fields.
   */
  private DialogDoubleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout constraintLayoutContent, @NonNull FrameLayout layoutContent,
      @NonNull TextView tvBottom, @NonNull AppCompatTextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvViceContent) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.layoutContent = layoutContent;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvViceContent = tvViceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are dropped, since
    // the inflater has no ViewGroup to create layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only shapes layout parameters; the addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_double_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.constraint_layout_content;
      LinearLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so if both tv_content and tv_title were absent the
      // exception would name only tv_content.
      id = AppResources.IdRes.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vice_content;
      TextView tvViceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViceContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a differently typed root fails with
      // ClassCastException only after all seven children were found.
      return new DialogDoubleButtonBinding((RelativeLayout) rootView, constraintLayoutContent,
          layoutContent, tvBottom, tvContent, tvTitle, tvTop, tvViceContent);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
