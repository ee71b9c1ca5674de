/*
 * Holds typed references to the views of the activity_deposit_get_subaccount layout so callers can
 * skip repeated id lookups. The inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and wraps the bottom and title sections in their own binding
 * objects. It then builds one instance whose fields never change, and it throws on any missing
 * child instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;

public final class ActivityDepositGetSubaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final TitleBinding layoutTitle;

  /**
   * Taken from the child whose id is root_view, not from the layout's actual root; that root is
   * held in rootView and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvTips;

  private ActivityDepositGetSubaccountBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnBinding layoutBottom, @NonNull TitleBinding layoutTitle,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvEstimatedTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositGetSubaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositGetSubaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching happens separately below. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_deposit_get_subaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositGetSubaccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found, checked in the order layout_bottom, layout_title, root_view, tv_estimated_time,
    // tv_tips.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      BottomBtnBinding binding_layoutBottom;
      if (layoutBottom != null) {
        // The found child view is passed to BottomBtnBinding.bind, and the object it returns is
        // what layoutBottom exposes; layoutTitle is built the same way from TitleBinding.bind.
        binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);
      } else {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      TitleBinding binding_layoutTitle;
      if (layoutTitle != null) {
        binding_layoutTitle = TitleBinding.bind(layoutTitle);
      } else {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_estimated_time;
      TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityDepositGetSubaccountBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutTitle, rootLayout, tvEstimatedTime, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
