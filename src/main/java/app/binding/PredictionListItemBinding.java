/*
 * Binds one prediction list row, a LinearLayout holding four text views for bet gold coin, date,
 * prediction and value. inflate either leaves the row detached or adds it to a given parent. It
 * then calls bind, which resolves all four views by id and throws a NullPointerException naming
 * the first one that is missing. Because instances come only from bind, code using a returned
 * instance can use all four fields without null checks.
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

public final class PredictionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBetGoldCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrediction;

  @NonNull
  public final TextView tvValue;

  private PredictionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBetGoldCoin, @NonNull TextView tvDate, @NonNull TextView tvPrediction,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvBetGoldCoin = tvBetGoldCoin;
    this.tvDate = tvDate;
    this.tvPrediction = tvPrediction;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row pick up layout params for that
    // container; the addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_prediction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups go in the order bet gold coin, date, prediction, value. If tv_date and tv_value are
    // both missing, the break at tv_date leaves id at tv_date, so only that name appears in the
    // error.
    missingId: {
      id = AppResources.IdRes.tv_bet_gold_coin;
      TextView tvBetGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBetGoldCoin == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_prediction;
      TextView tvPrediction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrediction == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new PredictionListItemBinding((LinearLayout) rootView, tvBetGoldCoin, tvDate,
          tvPrediction, tvValue);
    }
    // getResourceName turns the id into its entry name so the message below can name the view
    // rather than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
