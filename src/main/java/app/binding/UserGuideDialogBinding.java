/*
 * Binds a user guide dialog layout to twenty typed child references under a RelativeLayout root.
 * inflate expands the layout and passes its root to bind. bind checks each id in a fixed order,
 * from Less_than_thirty_percent through thirty_percent_to_fifty_percent. It stops at the first
 * absent view and throws a NullPointerException naming it. No field aliases the root; every public
 * field is a looked-up child, set once through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound to the id Less_than_thirty_percent. That id and More_than_seventy_percent begin with a
   * capital letter, unlike the other ids here.
   */
  @NonNull
  public final TextView lessThirtyPercent;

  @NonNull
  public final TextView moreThanSeventyPercent;

  @NonNull
  public final TextView btFall;

  @NonNull
  public final TextView btFlat;

  @NonNull
  public final TextView btRise;

  /**
   * Bound to fifty_percent_to_seventy_percent.
   */
  @NonNull
  public final TextView fiftyToSeventyPercent;

  /**
   * guideStep0, guideStep1 and guideStep2 are bound to home_guide_step0_ll, home_guide_step1_ll
   * and home_guide_step2_ll. The view type is RelativeLayout despite the ll suffix in the ids.
   */
  @NonNull
  public final RelativeLayout guideStep0;

  @NonNull
  public final RelativeLayout guideStep1;

  @NonNull
  public final RelativeLayout guideStep2;

  /**
   * Bound to img_container and typed as an ImageView, not as a layout.
   */
  @NonNull
  public final ImageView imgContainer;

  /**
   * Bound to iv_research_arrow.
   */
  @NonNull
  public final ImageView researchArrow;

  /**
   * Bound to ll_button.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout makentIndexContainer;

  /**
   * Bound to ll_participation_survey_number, a LinearLayout. The TextView with the similar id
   * participation_survey_number is participationSurveyNumber, so the two must not be swapped.
   */
  @NonNull
  public final LinearLayout participationSurveyLayout;

  /**
   * Bound to news_guide_step0_ll. optionalGuideStep0 and stockTradeGuideStep0 follow the same id
   * pattern with their own prefixes.
   */
  @NonNull
  public final LinearLayout newsGuideStep0;

  @NonNull
  public final LinearLayout optionalGuideStep0;

  @NonNull
  public final TextView participationSurveyNumber;

  /**
   * Bound to rl_position_research.
   */
  @NonNull
  public final RelativeLayout positionResearch;

  @NonNull
  public final LinearLayout stockTradeGuideStep0;

  @NonNull
  public final TextView thirtyToFiftyPercent;

  /**
   * Parameters follow the order of the lookups in bind, and the call at the end of bind relies on
   * that order positionally. Many parameters share the type TextView or LinearLayout, so a
   * reordering would still compile but mix up views.
   */
  private UserGuideDialogBinding(@NonNull RelativeLayout root,
      @NonNull TextView lessThirtyPercent,
      @NonNull TextView moreThanSeventyPercent,
      @NonNull TextView btFall, @NonNull TextView btFlat,
      @NonNull TextView btRise,
      @NonNull TextView fiftyToSeventyPercent,
      @NonNull RelativeLayout guideStep0,
      @NonNull RelativeLayout guideStep1,
      @NonNull RelativeLayout guideStep2,
      @NonNull ImageView imgContainer,
      @NonNull ImageView researchArrow,
      @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout makentIndexContainer,
      @NonNull LinearLayout participationSurveyLayout,
      @NonNull LinearLayout newsGuideStep0,
      @NonNull LinearLayout optionalGuideStep0,
      @NonNull TextView participationSurveyNumber,
      @NonNull RelativeLayout positionResearch,
      @NonNull LinearLayout stockTradeGuideStep0,
      @NonNull TextView thirtyToFiftyPercent) {
    this.root = root;
    this.lessThirtyPercent = lessThirtyPercent;
    this.moreThanSeventyPercent = moreThanSeventyPercent;
    this.btFall = btFall;
    this.btFlat = btFlat;
    this.btRise = btRise;
    this.fiftyToSeventyPercent = fiftyToSeventyPercent;
    this.guideStep0 = guideStep0;
    this.guideStep1 = guideStep1;
    this.guideStep2 = guideStep2;
    this.imgContainer = imgContainer;
    this.researchArrow = researchArrow;
    this.buttonLayout = buttonLayout;
    this.makentIndexContainer = makentIndexContainer;
    this.participationSurveyLayout = participationSurveyLayout;
    this.newsGuideStep0 = newsGuideStep0;
    this.optionalGuideStep0 = optionalGuideStep0;
    this.participationSurveyNumber = participationSurveyNumber;
    this.positionResearch = positionResearch;
    this.stockTradeGuideStep0 = stockTradeGuideStep0;
    this.thirtyToFiftyPercent = thirtyToFiftyPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; addView attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.dialog_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // With twenty lookups, a layout missing several views reports only the first one in this
    // order. For example, if both bt_rise and img_container are missing, the message names
    // bt_rise.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.Less_than_thirty_percent;
      TextView lessThirtyPercent = ViewBindings.findChildViewById(rootView, id);
      if (lessThirtyPercent == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.More_than_seventy_percent;
      TextView moreThanSeventyPercent = ViewBindings.findChildViewById(rootView, id);
      if (moreThanSeventyPercent == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.bt_fall;
      TextView btFall = ViewBindings.findChildViewById(rootView, id);
      if (btFall == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.bt_flat;
      TextView btFlat = ViewBindings.findChildViewById(rootView, id);
      if (btFlat == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.bt_rise;
      TextView btRise = ViewBindings.findChildViewById(rootView, id);
      if (btRise == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.fifty_percent_to_seventy_percent;
      TextView fiftyToSeventyPercent = ViewBindings.findChildViewById(rootView, id);
      if (fiftyToSeventyPercent == null) {
        break missingId;
      }

      // The three step views are checked one after another, so a missing home_guide_step1_ll stops
      // bind before home_guide_step2_ll is checked.
      id = com.ixsaren.jcstock.AppResources.IdRes.home_guide_step0_ll;
      RelativeLayout guideStep0 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep0 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.home_guide_step1_ll;
      RelativeLayout guideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.home_guide_step2_ll;
      RelativeLayout guideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.img_container;
      ImageView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_research_arrow;
      ImageView researchArrow = ViewBindings.findChildViewById(rootView, id);
      if (researchArrow == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.ll_button;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.ll_makent_index_container;
      LinearLayout makentIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (makentIndexContainer == null) {
        break missingId;
      }

      // This LinearLayout lookup and the later TextView lookup for participation_survey_number use
      // different ids, so each view must exist on its own.
      id = com.ixsaren.jcstock.AppResources.IdRes.ll_participation_survey_number;
      LinearLayout participationSurveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (participationSurveyLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.news_guide_step0_ll;
      LinearLayout newsGuideStep0 = ViewBindings.findChildViewById(rootView, id);
      if (newsGuideStep0 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.optional_guide_step0_ll;
      LinearLayout optionalGuideStep0 = ViewBindings.findChildViewById(rootView, id);
      if (optionalGuideStep0 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.participation_survey_number;
      TextView participationSurveyNumber = ViewBindings.findChildViewById(rootView, id);
      if (participationSurveyNumber == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.rl_position_research;
      RelativeLayout positionResearch = ViewBindings.findChildViewById(rootView, id);
      if (positionResearch == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.stock_trade_guide_step0_ll;
      LinearLayout stockTradeGuideStep0 = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeGuideStep0 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.thirty_percent_to_fifty_percent;
      TextView thirtyToFiftyPercent = ViewBindings.findChildViewById(rootView, id);
      if (thirtyToFiftyPercent == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. The root is cast to RelativeLayout only here,
      // so a wrong root type throws ClassCastException only after every child has been found.
      return new UserGuideDialogBinding((RelativeLayout) rootView, lessThirtyPercent,
          moreThanSeventyPercent, btFall, btFlat, btRise, fiftyToSeventyPercent, guideStep0,
          guideStep1, guideStep2, imgContainer, researchArrow, buttonLayout, makentIndexContainer,
          participationSurveyLayout, newsGuideStep0, optionalGuideStep0, participationSurveyNumber,
          positionResearch, stockTradeGuideStep0, thirtyToFiftyPercent);
    }
    // Reached only on a break, with id naming the failed view. For example, the message ends in
    // ":id/ll_button" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
