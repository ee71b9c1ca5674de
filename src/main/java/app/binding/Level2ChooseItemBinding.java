/*
 * Wraps the view tree of the listitem_level2_choose layout and exposes its content container,
 * three text views and divider as typed fields. Either inflate overload feeds bind, which looks
 * each child up by ID and stops at the first one missing, reporting that ID in a
 * NullPointerException. Otherwise it builds the binding around the LinearLayout root.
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

public final class Level2ChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvMainland;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View divider;

  private Level2ChooseItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull TextView tvGlobal, @NonNull TextView tvMainland, @NonNull TextView tvName,
      @NonNull View divider) {
    this.root = root;
    this.content = content;
    this.tvGlobal = tvGlobal;
    this.tvMainland = tvMainland;
    this.tvName = tvName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Level2ChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Level2ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here and attaching happens below, so the
    // one-argument overload, which passes a null parent, yields a detached root without
    // parent-based params.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_level2_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Level2ChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // If tv_global and tv_name are both absent, id still equals tv_global at the break and the
    // message names it.
    missingId: {
      id = AppResources.IdRes.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_global;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mainland;
      TextView tvMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvMainland == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The unchecked cast needs rootView itself to be a LinearLayout; another root type gives
      // ClassCastException rather than the missing-view error.
      return new Level2ChooseItemBinding((LinearLayout) rootView, llContent, tvGlobal, tvMainland,
          tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
