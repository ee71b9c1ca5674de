/*
 * Binds the countdown-timer layout: a LinearLayout root holding eight TextViews, exposed as public
 * final fields. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * each child id in turn and throws NullPointerException naming the first one absent; otherwise it
 * passes every view to the private constructor. Instances hold only references, so getRoot and the
 * fields return the same views on every call.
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

public final class CountdownTimerBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHourColon;

  @NonNull
  public final TextView tvHourDecade;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinColon;

  @NonNull
  public final TextView tvMinDecade;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvSecDecade;

  @NonNull
  public final TextView tvSecUnit;

  /**
   * Reached only from bind after every lookup returned non-null, so the non-null annotations hold
   * for each argument.
   */
  private CountdownTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHourColon,
      @NonNull TextView tvHourDecade, @NonNull TextView tvHourUnit, @NonNull TextView tvMinColon,
      @NonNull TextView tvMinDecade, @NonNull TextView tvMinUnit, @NonNull TextView tvSecDecade,
      @NonNull TextView tvSecUnit) {
    this.rootView = rootView;
    this.tvHourColon = tvHourColon;
    this.tvHourDecade = tvHourDecade;
    this.tvHourUnit = tvHourUnit;
    this.tvMinColon = tvMinColon;
    this.tvMinDecade = tvMinDecade;
    this.tvMinUnit = tvMinUnit;
    this.tvSecDecade = tvSecDecade;
    this.tvSecUnit = tvSecUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent only for layout params and return the layout's
    // own root; with true it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.view_countdowntimer, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id. A view of the wrong class
      // fails its assignment with ClassCastException instead.
      id = AppResources.IdRes.tv_hour_colon;
      TextView tvHourColon = ViewBindings.findChildViewById(rootView, id);
      if (tvHourColon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hour_decade;
      TextView tvHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_min_colon;
      TextView tvMinColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinColon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_min_decade;
      TextView tvMinDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDecade == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sec_decade;
      TextView tvSecDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSecDecade == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sec_unit;
      TextView tvSecUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecUnit == null) {
        break missingId;
      }

      // This cast comes after all eight lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every id is found.
      return new CountdownTimerBinding((LinearLayout) rootView, tvHourColon, tvHourDecade,
          tvHourUnit, tvMinColon, tvMinDecade, tvMinUnit, tvSecDecade, tvSecUnit);
    }
    // For example, if tv_min_colon is absent, the three hour lookups pass, id keeps tv_min_colon's
    // value, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
