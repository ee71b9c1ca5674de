/*
 * Binds one stock statistics row: a title text, a content text and a bottom view inside a
 * ConstraintLayout root. inflate creates the row and passes it to bind, which checks tv_content,
 * then tv_title, then view_bottom, and fails on the first absent one with a NullPointerException
 * naming it; otherwise the returned holder exposes the three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockStatsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewBottom;

  private StockStatsInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull View viewBottom) {
    this.root = root;
    this.contentText = contentText;
    this.titleText = titleText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockStatsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockStatsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true the row is added
    // afterwards and the parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_stats_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockStatsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order is content before title, so if both are absent the message names tv_content.
      id = AppResources.IdRes.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new StockStatsInfoBinding((ConstraintLayout) rootView, contentText, titleText,
          viewBottom);
    }
    // Only the first missing id is reported; fixing it and binding again may expose the next one,
    // such as tv_title after tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
