/*
 * Binds the dialog_stock_tab_setting layout to typed fields: a ConstraintLayout Group, seven
 * SelectButton widgets, four TextViews and a plain background View under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind runs thirteen required lookups in a fixed
 * order and stops at the first missing id with a NullPointerException naming it. Only after all
 * thirteen succeed is the root cast and the binding built, so every field of a returned instance
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.base.view.SelectButton;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStockTabSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is found by its id like any other child; in ConstraintLayout its
   * visibility applies to every view it references.
   */
  @NonNull
  public final Group adjustingGroup;

  /**
   * SelectButton comes from com.base.view. The assignment from the generic lookup checks this
   * type, so a different widget under select_avg_1 throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final SelectButton avgButton1;

  @NonNull
  public final SelectButton avgButton2;

  @NonNull
  public final SelectButton bsButton1;

  @NonNull
  public final SelectButton bsButton2;

  @NonNull
  public final TextView avgTitle;

  @NonNull
  public final TextView bsTitle;

  @NonNull
  public final SelectButton topButton1;

  @NonNull
  public final SelectButton topButton2;

  @NonNull
  public final SelectButton topButton3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Plain View, so view_bg may be any widget; no subtype method is available through this field.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Parameters follow the field declaration order, which differs from bind's lookup order, where
   * the three top buttons come before the titles. Adding a view means matching positions in the
   * fields, in this list and in the final call in bind.
   */
  private DialogStockTabSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group adjustingGroup, @NonNull SelectButton avgButton1,
      @NonNull SelectButton avgButton2, @NonNull SelectButton bsButton1,
      @NonNull SelectButton bsButton2, @NonNull TextView avgTitle, @NonNull TextView bsTitle,
      @NonNull SelectButton topButton1, @NonNull SelectButton topButton2,
      @NonNull SelectButton topButton3, @NonNull TextView titleText, @NonNull TextView voiceTitle,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.adjustingGroup = adjustingGroup;
    this.avgButton1 = avgButton1;
    this.avgButton2 = avgButton2;
    this.bsButton1 = bsButton1;
    this.bsButton2 = bsButton2;
    this.avgTitle = avgTitle;
    this.bsTitle = bsTitle;
    this.topButton1 = topButton1;
    this.topButton2 = topButton2;
    this.topButton3 = topButton3;
    this.titleText = titleText;
    this.voiceTitle = voiceTitle;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from it.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stock_tab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockTabSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break leaves id at the first absent view. For
    // example, with select_top_2 and view_bg both absent, only select_top_2 is reported.
    missingId: {
      id = R.id.group_adjusting;
      Group adjustingGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustingGroup == null) {
        break missingId;
      }

      id = R.id.select_avg_1;
      SelectButton avgButton1 = ViewBindings.findChildViewById(rootView, id);
      if (avgButton1 == null) {
        break missingId;
      }

      id = R.id.select_avg_2;
      SelectButton avgButton2 = ViewBindings.findChildViewById(rootView, id);
      if (avgButton2 == null) {
        break missingId;
      }

      id = R.id.select_bs_1;
      SelectButton bsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bsButton1 == null) {
        break missingId;
      }

      id = R.id.select_bs_2;
      SelectButton bsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bsButton2 == null) {
        break missingId;
      }

      id = R.id.select_top_1;
      SelectButton topButton1 = ViewBindings.findChildViewById(rootView, id);
      if (topButton1 == null) {
        break missingId;
      }

      id = R.id.select_top_2;
      SelectButton topButton2 = ViewBindings.findChildViewById(rootView, id);
      if (topButton2 == null) {
        break missingId;
      }

      id = R.id.select_top_3;
      SelectButton topButton3 = ViewBindings.findChildViewById(rootView, id);
      if (topButton3 == null) {
        break missingId;
      }

      id = R.id.tv_avg_title;
      TextView avgTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgTitle == null) {
        break missingId;
      }

      id = R.id.tv_bs_title;
      TextView bsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The arguments are passed in constructor order, not lookup order.
      return new DialogStockTabSettingBinding((ConstraintLayout) rootView, adjustingGroup,
          avgButton1, avgButton2, bsButton1, bsButton2, avgTitle, bsTitle, topButton1, topButton2,
          topButton3, titleText, voiceTitle, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
