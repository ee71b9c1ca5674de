/*
 * Holds typed references to the thirteen child views of a layout whose root is a LinearLayout.
 * Callers either call inflate, which builds the view tree and passes its root to bind, or call
 * bind on a tree they already have. bind looks up each required id in a fixed order and builds the
 * binding only when every view is found. Otherwise it throws, naming the first id that was absent.
 * Every field is final, so a binding keeps the views it found when it was built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;
import com.ixsaren.jcstock.view.CustomScrollView;
import com.ixsaren.jcstock.view.JCGridView;
import com.ixsaren.jcstock.view.JCListView;

public final class ActivityEditSubscriptionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout so
   * callers get the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final JCListView resultList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton quickButton;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView subscribedText;

  @NonNull
  public final JCGridView subscribedGrid;

  @NonNull
  public final TextView editSubscribe;

  @NonNull
  public final TextView noData;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityEditSubscriptionBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull Button clearButton, @NonNull FrameLayout commonTitle, @NonNull TextView searchText,
      @NonNull ImageButton backButton, @NonNull JCListView resultList,
      @NonNull ProgressBar progressBar, @NonNull ImageButton quickButton,
      @NonNull CustomScrollView scrollView, @NonNull TextView subscribedText,
      @NonNull JCGridView subscribedGrid, @NonNull TextView editSubscribe,
      @NonNull TextView noData) {
    this.root = root;
    this.title = title;
    this.clearButton = clearButton;
    this.commonTitle = commonTitle;
    this.searchText = searchText;
    this.backButton = backButton;
    this.resultList = resultList;
    this.progressBar = progressBar;
    this.quickButton = quickButton;
    this.scrollView = scrollView;
    this.subscribedText = subscribedText;
    this.subscribedGrid = subscribedGrid;
    this.editSubscribe = editSubscribe;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; with true it
    // would return parent, and bind would search and cast the wrong view. Passing parent still
    // lets the inflater build layout parameters that suit that parent.
    View root = inflater.inflate(LayoutRes.activity_edit_subscription, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSubscriptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, so control reaches the code after it
    // only on a miss. The one success path returns from inside the block.
    missingId: {
      // Lookups stop at the first miss. If activity_title is found but btn_clear is not, id is
      // left at IdRes.btn_clear, no later id is checked, and the message names btn_clear.
      id = IdRes.activity_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.btn_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes.et_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = IdRes.ib_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.lv_result_1;
      JCListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.quick_button;
      ImageButton quickButton = ViewBindings.findChildViewById(rootView, id);
      if (quickButton == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.subscribed;
      TextView subscribedText = ViewBindings.findChildViewById(rootView, id);
      if (subscribedText == null) {
        break missingId;
      }

      id = IdRes.subscribed_grid_1;
      JCGridView subscribedGrid = ViewBindings.findChildViewById(rootView, id);
      if (subscribedGrid == null) {
        break missingId;
      }

      id = IdRes.tv_edit_subscribe;
      TextView editSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (editSubscribe == null) {
        break missingId;
      }

      id = IdRes.tv_no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException even when all the child ids exist.
      return new ActivityEditSubscriptionBinding((LinearLayout) rootView, title, clearButton,
          commonTitle, searchText, backButton, resultList, progressBar, quickButton, scrollView,
          subscribedText, subscribedGrid, editSubscribe, noData);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
