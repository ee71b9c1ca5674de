/*
 * Binds a header layout whose root is a LinearLayout, exposing that root both as the layout field
 * and through getRoot, next to five TextViews. inflate builds the view tree and passes its root to
 * bind. bind casts the root, finds each TextView by id among the root's descendants and throws on
 * the first id it cannot find.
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

import com.ixsaren.jcstock.R;

public final class ListAnalysisDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both fields from the one cast root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final TextView tvMatchQty;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatchAmt;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ListAnalysisDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvDir, @NonNull TextView tvMatchPrice,
      @NonNull TextView tvMatchQty, @NonNull TextView tvMatchTime, @NonNull TextView tvMatchAmt) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDir = tvDir;
    this.tvMatchPrice = tvMatchPrice;
    this.tvMatchQty = tvMatchQty;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchAmt = tvMatchAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAnalysisDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAnalysisDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then attaches by
    // hand. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_list_analysis_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAnalysisDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child is looked up. The cast in the return statement yields this same object.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_match_price;
      TextView tvMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPrice == null) {
        break missingId;
      }

      id = R.id.tv_match_qty;
      TextView tvMatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchQty == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_matchamt;
      TextView tvMatchAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAmt == null) {
        break missingId;
      }

      return new ListAnalysisDetailHeaderBinding((LinearLayout) rootView, layout, tvDir,
          tvMatchPrice, tvMatchQty, tvMatchTime, tvMatchAmt);
    }
    // For example, if tvDir and tvMatchPrice are found but tv_match_qty is absent, the break
    // leaves id at R.id.tv_match_qty and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
