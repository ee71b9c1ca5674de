/*
 * Wraps the dialog_predict_confirm layout: a LinearLayout root holding a gold amount EditText,
 * label and value TextViews for available gold and prediction trend, cancel, confirm-bet and
 * restart-input texts, and a plain divider View. The inflate overloads produce the tree and pass
 * it to bind. bind checks nine ids in declaration order and fails fast on the first one that is
 * absent. It then throws a NullPointerException that names that id, so a partly built binding is
 * never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

public final class DialogPredictConfirmBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final EditText goldInput;

  @androidx.annotation.NonNull
  public final TextView availableGoldText;

  @androidx.annotation.NonNull
  public final TextView availableGoldValue;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView confirmBetText;

  @androidx.annotation.NonNull
  public final TextView predictionTrendText;

  @androidx.annotation.NonNull
  public final TextView predictionTrendValue;

  @androidx.annotation.NonNull
  public final TextView restartInputGoldText;

  /**
   * Typed as plain View, so any view class with the white_grey_line id satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View whiteGreyLine;

  private DialogPredictConfirmBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull EditText goldInput,
      @androidx.annotation.NonNull TextView availableGoldText,
      @androidx.annotation.NonNull TextView availableGoldValue, @androidx.annotation.NonNull TextView cancelText,
      @androidx.annotation.NonNull TextView confirmBetText, @androidx.annotation.NonNull TextView predictionTrendText,
      @androidx.annotation.NonNull TextView predictionTrendValue,
      @androidx.annotation.NonNull TextView restartInputGoldText,
      @androidx.annotation.NonNull View whiteGreyLine) {
    this.rootView = rootView;
    this.goldInput = goldInput;
    this.availableGoldText = availableGoldText;
    this.availableGoldValue = availableGoldValue;
    this.cancelText = cancelText;
    this.confirmBetText = confirmBetText;
    this.predictionTrendText = predictionTrendText;
    this.predictionTrendValue = predictionTrendValue;
    this.restartInputGoldText = restartInputGoldText;
    this.whiteGreyLine = whiteGreyLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogPredictConfirmBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPredictConfirmBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; attaching is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.dialog_predict_confirm, parent, false);
    // When this flag is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogPredictConfirmBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Nine lookups run in the order of the fields. Each assigns id first, so a break leaves id
    // naming the view that was missing. For example, if tv_confirm_bet is absent, the first four
    // lookups pass, id is R.id.tv_confirm_bet at the break, and the three later ids are not
    // checked.
    missingId: {
      id = R.id.et_input_gold_num;
      EditText goldInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goldInput == null) {
        break missingId;
      }

      id = R.id.tv_available_gold;
      TextView availableGoldText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableGoldText == null) {
        break missingId;
      }

      id = R.id.tv_available_gold_value;
      TextView availableGoldValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableGoldValue == null) {
        break missingId;
      }

      // The id is spelled tv_cancle in the layout resources, and the lookup must use that exact
      // name to find the view.
      id = R.id.tv_cancle;
      TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_bet;
      TextView confirmBetText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmBetText == null) {
        break missingId;
      }

      id = R.id.tv_prediction_trend;
      TextView predictionTrendText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (predictionTrendText == null) {
        break missingId;
      }

      id = R.id.tv_prediction_trend_value;
      TextView predictionTrendValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (predictionTrendValue == null) {
        break missingId;
      }

      id = R.id.tv_restart_input_gold;
      TextView restartInputGoldText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (restartInputGoldText == null) {
        break missingId;
      }

      id = R.id.white_grey_line;
      // Fetched as a generic View because the binding needs only a reference to the divider, not
      // any subclass behaviour.
      View whiteGreyLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (whiteGreyLine == null) {
        break missingId;
      }

      // Runs only when all nine views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogPredictConfirmBinding((LinearLayout) rootView, goldInput, availableGoldText,
          availableGoldValue, cancelText, confirmBetText, predictionTrendText,
          predictionTrendValue, restartInputGoldText, whiteGreyLine);
    }
    // getResourceName gives the full "package:id/entry" form of the missing id, which becomes part
    // of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
