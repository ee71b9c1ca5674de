/*
 * Keeps typed references to the root LinearLayout and seven views inside the activity_search_hot
 * layout, so callers reach them without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each view in a fixed order and calls the private
 * constructor only when all seven are present. Otherwise it throws a NullPointerException that
 * names the first id it could not find. Every field is final and is set once from the tree given
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ActivitySearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClear;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvResult;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvClear;

  /**
   * Private, so bind is the only way to create an instance, and no instance exists unless every
   * lookup succeeded.
   */
  private ActivitySearchHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClear,
      @NonNull TextView cancelTv, @NonNull FrameLayout commonTitle, @NonNull EditText etSearch,
      @NonNull ListView lvResult, @NonNull LinearLayout title, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.cancelTv = cancelTv;
    this.commonTitle = commonTitle;
    this.etSearch = etSearch;
    this.lvResult = lvResult;
    this.title = title;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while attachment is left to the next step. When attachToParent is true, parent must
    // be non-null, or addView is called on null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHotBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_clear;
      // findChildViewById searches the views under rootView, so each id must belong to a
      // descendant of the layout root.
      LinearLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = AppResources.IdRes.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_result;
      ListView lvResult = ViewBindings.findChildViewById(rootView, id);
      if (lvResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException after all seven lookups have passed.
      return new ActivitySearchHotBinding((LinearLayout) rootView, btnClear, cancelTv, commonTitle,
          etSearch, lvResult, title, tvClear);
    }
    // Example: if btn_clear and cancel_tv are found but common_title_id is not, id still holds
    // common_title_id when the break runs, so the message names that resource and the later ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
