/*
 * Binds the layout_search_listfooter layout, whose only looked-up view is ll_clear_history.
 * inflate creates the view tree and passes it to bind. bind finds that one view and throws a
 * NullPointerException naming it when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListFooterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout llClearHistory;

  private SearchListFooterBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout llClearHistory) {
    this.root = root;
    this.llClearHistory = llClearHistory;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SearchListFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchListFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(AppResources.LayoutRes.layout_search_listfooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchListFooterBinding bind(@androidx.annotation.NonNull View rootView) {
    // There is only one lookup, so a plain if replaces the labelled block used for multiple views.
    int id = AppResources.IdRes.ll_clear_history;
    LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
    if (llClearHistory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new SearchListFooterBinding((LinearLayout) rootView, llClearHistory);
  }
}
