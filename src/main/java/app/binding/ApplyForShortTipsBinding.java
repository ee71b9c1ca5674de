/*
 * Wraps the view tree of the popwindow_apply_for_short_tips layout and exposes its bubble
 * container and tip text as typed fields. Both inflate overloads end in bind. A view inflated
 * elsewhere can go straight to bind, which checks the two required children and throws if either
 * is absent.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class ApplyForShortTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tvTips;

  private ApplyForShortTipsBinding(@NonNull LinearLayout root,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tvTips) {
    this.root = root;
    this.bubbleLayout = bubbleLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyForShortTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyForShortTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build matching layout params, while false leaves attaching
    // to the addView below. If attachToParent is true and parent is null, that addView call
    // throws.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_apply_for_short_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyForShortTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the code after the block names that ID in the exception.
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ApplyForShortTipsBinding((LinearLayout) rootView, bubbleLayout, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
