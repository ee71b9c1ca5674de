/*
 * Turns the activity_msg_push_setting layout into an object whose public final fields hold its
 * views. The fields are several image views, text views, a row container and a UserCenterItem,
 * plus a nested binding for an included tip layout. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by ID, hands the include to
 * IncludeLayoutTipBinding.bind, and builds the instance only after every lookup succeeds. The root
 * must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.UserCenterItem;

public final class ActivityMsgPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewsPush;

  @NonNull
  public final ImageView imgActivitiesPush;

  @NonNull
  public final ImageView imgDealReminder;

  @NonNull
  public final ImageView imgStockPosition;

  @NonNull
  public final ImageView imgStockPriceWave;

  @NonNull
  public final UserCenterItem layoutSoundVibration;

  @NonNull
  public final LinearLayout llDealReminder;

  @NonNull
  public final TextView tvStockPriceWave;

  @NonNull
  public final TextView tvStockPriceWaveTips;

  /**
   * Holds the nested binding object, not the include's root View.
   */
  @NonNull
  public final IncludeLayoutTipBinding viewTips;

  /**
   * Private, so bind is the only path to an instance and every field has passed a non-null check
   * first.
   */
  private ActivityMsgPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNewsPush, @NonNull ImageView imgActivitiesPush,
      @NonNull ImageView imgDealReminder, @NonNull ImageView imgStockPosition,
      @NonNull ImageView imgStockPriceWave, @NonNull UserCenterItem layoutSoundVibration,
      @NonNull LinearLayout llDealReminder, @NonNull TextView tvStockPriceWave,
      @NonNull TextView tvStockPriceWaveTips, @NonNull IncludeLayoutTipBinding viewTips) {
    this.rootView = rootView;
    this.imgNewsPush = imgNewsPush;
    this.imgActivitiesPush = imgActivitiesPush;
    this.imgDealReminder = imgDealReminder;
    this.imgStockPosition = imgStockPosition;
    this.imgStockPriceWave = imgStockPriceWave;
    this.layoutSoundVibration = layoutSoundVibration;
    this.llDealReminder = llDealReminder;
    this.tvStockPriceWave = tvStockPriceWave;
    this.tvStockPriceWaveTips = tvStockPriceWaveTips;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have no container to produce layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_msg_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgPushSettingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This lookup uses image_news_push, not the img_ prefix the field and the other image
      // lookups use, so a rename in the layout must update this line too.
      id = R.id.image_news_push;
      ImageView imgNewsPush = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsPush == null) {
        break missingId;
      }

      id = R.id.img_activities_push;
      ImageView imgActivitiesPush = ViewBindings.findChildViewById(rootView, id);
      if (imgActivitiesPush == null) {
        break missingId;
      }

      id = R.id.img_deal_reminder;
      ImageView imgDealReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgDealReminder == null) {
        break missingId;
      }

      id = R.id.img_stock_position;
      ImageView imgStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgStockPosition == null) {
        break missingId;
      }

      id = R.id.img_stock_price_wave;
      ImageView imgStockPriceWave = ViewBindings.findChildViewById(rootView, id);
      if (imgStockPriceWave == null) {
        break missingId;
      }

      id = R.id.layout_sound_vibration;
      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // type carrying this ID throws ClassCastException here instead of taking the missing-view
      // path.
      UserCenterItem layoutSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundVibration == null) {
        break missingId;
      }

      id = R.id.ll_deal_reminder;
      LinearLayout llDealReminder = ViewBindings.findChildViewById(rootView, id);
      if (llDealReminder == null) {
        break missingId;
      }

      id = R.id.tv_stock_price_wave;
      TextView tvStockPriceWave = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPriceWave == null) {
        break missingId;
      }

      id = R.id.tv_stock_price_wave_tips;
      TextView tvStockPriceWaveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPriceWaveTips == null) {
        break missingId;
      }

      id = R.id.view_tips;
      // The include is found as a plain View and then handed to IncludeLayoutTipBinding.bind. Its children
      // are reached through binding_viewTips, not through this class.
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }
      // Runs only after the include was found; anything thrown inside IncludeLayoutTipBinding.bind
      // leaves this method before the outer binding is built.
      IncludeLayoutTipBinding binding_viewTips = IncludeLayoutTipBinding.bind(viewTips);

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout still clears all checks and then throws ClassCastException.
      return new ActivityMsgPushSettingBinding((LinearLayout) rootView, imgNewsPush,
          imgActivitiesPush, imgDealReminder, imgStockPosition, imgStockPriceWave,
          layoutSoundVibration, llDealReminder, tvStockPriceWave, tvStockPriceWaveTips,
          binding_viewTips);
    }
    // Only the first missing view in lookup order is reported: if img_deal_reminder and
    // tv_stock_price_wave are both absent, the message names img_deal_reminder. getResourceName
    // gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
