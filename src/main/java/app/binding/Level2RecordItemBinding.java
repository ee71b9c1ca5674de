/*
 * Binds one list row describing a record with seven text fields and a spacer view, all under a
 * LinearLayout. inflate creates the row and hands its root to bind, which resolves the eight views
 * in declaration order, tv_global through view_space. All eight must be present: the first one
 * missing halts binding and its resource name is carried by a NullPointerException, so no partly
 * filled binding is ever returned.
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

public final class Level2RecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvMainland;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvSubscribedDate;

  @NonNull
  public final TextView tvSubscribedPeriod;

  @NonNull
  public final TextView tvSubscribedWay;

  @NonNull
  public final TextView tvUsingPeriod;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View viewSpace;

  private Level2RecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGlobal,
      @NonNull TextView tvMainland, @NonNull TextView tvMarket,
      @NonNull TextView tvSubscribedDate, @NonNull TextView tvSubscribedPeriod,
      @NonNull TextView tvSubscribedWay, @NonNull TextView tvUsingPeriod, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvGlobal = tvGlobal;
    this.tvMainland = tvMainland;
    this.tvMarket = tvMarket;
    this.tvSubscribedDate = tvSubscribedDate;
    this.tvSubscribedPeriod = tvSubscribedPeriod;
    this.tvSubscribedWay = tvSubscribedWay;
    this.tvUsingPeriod = tvUsingPeriod;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level2RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Level2RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own LinearLayout rather than parent,
    // which is what bind casts; when attachToParent is true the row is added afterwards, so parent
    // cannot be null then.
    View root = inflater.inflate(R.layout.listitem_level2_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Level2RecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so on a break id names exactly the view that
    // failed, e.g. tv_market when tv_global and tv_mainland were found.
    missingId: {
      id = R.id.tv_global;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_mainland;
      TextView tvMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvMainland == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_date;
      TextView tvSubscribedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedDate == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_period;
      TextView tvSubscribedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedPeriod == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_way;
      TextView tvSubscribedWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedWay == null) {
        break missingId;
      }

      id = R.id.tv_using_period;
      TextView tvUsingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingPeriod == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the eight found views are passed
      // in the same order as the fields.
      return new Level2RecordItemBinding((LinearLayout) rootView, tvGlobal, tvMainland, tvMarket,
          tvSubscribedDate, tvSubscribedPeriod, tvSubscribedWay, tvUsingPeriod, viewSpace);
    }
    // Reached only through a break; getResourceName converts the failing int ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
