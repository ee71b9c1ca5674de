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

/**
 * View Binding for {@link AppResources.LayoutRes#layout_date_selector}.
 */
public final class DateSelectorBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The {@link TextView} for search on the date selector.
   */
  @NonNull
  public final TextView tvSearch;

  /**
   * The {@link TextView} for the start date of the date selector.
   */
  @NonNull
  public final TextView tvStartDate;

  /**
   * The {@link TextView} for the stop date of the date selector.
   */
  @NonNull
  public final TextView tvStopDate;

  private DateSelectorBinding(@NonNull LinearLayout root, @NonNull TextView tvSearch,
      @NonNull TextView tvStartDate, @NonNull TextView tvStopDate) {
    this.root = root;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvStopDate = tvStopDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_date_selector}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link DateSelectorBinding}
   */
  @NonNull
  public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static DateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's own root. parent, if given, only
    // provides layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_date_selector, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_date_selector}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link DateSelectorBinding}
   */
  @NonNull
  public static DateSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // The order decides which ID is named when more than one is missing: search first, then
      // start date, then stop date.
      id = AppResources.IdRes.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_start_date;
      // A view found under this ID that is not a TextView throws ClassCastException rather than
      // being reported as missing.
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stop_date;
      TextView tvStopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDate == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new DateSelectorBinding((LinearLayout) rootView, tvSearch, tvStartDate, tvStopDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
