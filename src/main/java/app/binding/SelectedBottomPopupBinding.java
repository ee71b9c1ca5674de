/*
 * Binds a popup layout whose LinearLayout root holds a RecyclerView, three text views and an
 * included layout. bind casts the root once recyclerview is found, then looks up tv_bottom_btn,
 * tv_bottom_tips, tv_title and v_divide_top, throwing on the first missing id. The view found
 * under v_divide_top is passed to IncludedLayoutBinding.bind, so this binding nests a second
 * binding rather than holding that view directly. Both inflate overloads finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class SelectedBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same LinearLayout as rootView; bind passes its cast root for both arguments.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built from the v_divide_top view by IncludedLayoutBinding.bind during this class's bind;
   * nothing here catches a failure from that call.
   */
  @NonNull
  public final IncludedLayoutBinding vDivideTop;

  private SelectedBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview, @NonNull LinearLayout linearLayout, @NonNull TextView tvBottomBtn, @NonNull TextView tvBottomTips, @NonNull TextView tvTitle, @NonNull IncludedLayoutBinding vDivideTop) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.linearLayout = linearLayout;
    this.tvBottomBtn = tvBottomBtn;
    this.tvBottomTips = tvBottomTips;
    this.tvTitle = tvTitle;
    this.vDivideTop = vDivideTop;
  }

  @NonNull
  public static SelectedBottomPopupBinding bind(@NonNull View rootView) {
    int id = R.IdRes.recyclerview;
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
    if (recyclerview != null) {
      // The cast follows the first successful lookup, so a missing recyclerview is reported before
      // a wrong root type would throw ClassCastException.
      LinearLayout linearLayout = (LinearLayout)rootView;
      id = R.IdRes.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn != null) {
        id = R.IdRes.tv_bottom_tips;
        TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomTips != null) {
          id = R.IdRes.tv_title;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle != null) {
            // This is the last lookup; if it fails, id still holds v_divide_top and the exception
            // message names it.
            id = R.IdRes.v_divide_top;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null)
              return new SelectedBottomPopupBinding(linearLayout, recyclerview, linearLayout, tvBottomBtn, tvBottomTips, tvTitle, IncludedLayoutBinding.bind(view)); 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static SelectedBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedBottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView then attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.LayoutRes.layout_selected_bottom_popupwindow, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
