/*
 * Binds a deposit popup layout with three sections marked hk, us and other in their ids, each a
 * LinearLayout with a head and a hint TextView. bind checks the three section layouts first, then
 * the three heads, then the three hints. The private constructor stores them in that order. Both
 * inflate overloads route through bind, so the popup fails the same way when a child is missing,
 * however it was built.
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

public final class PopwindowHktradeDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Section container for the hk ids; its head and hint are separate fields, found from the root
   * rather than from inside this layout.
   */
  @NonNull
  public final LinearLayout hkLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout usLayout;

  @NonNull
  public final TextView depositHeadHk;

  @NonNull
  public final TextView depositHeadOther;

  @NonNull
  public final TextView depositHeadUs;

  @NonNull
  public final TextView depositHintHk;

  @NonNull
  public final TextView depositHintOther;

  @NonNull
  public final TextView depositHintUs;

  private PopwindowHktradeDepositBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hkLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout usLayout, @NonNull TextView depositHeadHk,
      @NonNull TextView depositHeadOther, @NonNull TextView depositHeadUs,
      @NonNull TextView depositHintHk, @NonNull TextView depositHintOther,
      @NonNull TextView depositHintUs) {
    this.rootView = rootView;
    this.hkLayout = hkLayout;
    this.otherLayout = otherLayout;
    this.usLayout = usLayout;
    this.depositHeadHk = depositHeadHk;
    this.depositHeadOther = depositHeadOther;
    this.depositHeadUs = depositHeadUs;
    this.depositHintHk = depositHintHk;
    this.depositHintOther = depositHintOther;
    this.depositHintUs = depositHintUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHktradeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHktradeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attachment is manual, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_hktrade_deposit_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. A view found
   * under an expected id but of another type fails its assignment with a ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static PopwindowHktradeDepositBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run sections, then heads, then hints; with all three sections present but
      // tv_deposit_head_us missing, the break leaves id at that head's id.
      id = AppResources.IdRes.ll_hk;
      LinearLayout hkLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_other;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_us;
      LinearLayout usLayout = ViewBindings.findChildViewById(rootView, id);
      if (usLayout == null) {
        break missingId;
      }

      // Heads and hints are searched from the root, so a TextView with a matching id anywhere
      // under it satisfies the check, not only one inside its section.
      id = AppResources.IdRes.tv_deposit_head_hk;
      TextView depositHeadHk = ViewBindings.findChildViewById(rootView, id);
      if (depositHeadHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_head_other;
      TextView depositHeadOther = ViewBindings.findChildViewById(rootView, id);
      if (depositHeadOther == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_head_us;
      TextView depositHeadUs = ViewBindings.findChildViewById(rootView, id);
      if (depositHeadUs == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_hint_hk;
      TextView depositHintHk = ViewBindings.findChildViewById(rootView, id);
      if (depositHintHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_hint_other;
      TextView depositHintOther = ViewBindings.findChildViewById(rootView, id);
      if (depositHintOther == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_hint_us;
      TextView depositHintUs = ViewBindings.findChildViewById(rootView, id);
      if (depositHintUs == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found, so a root that is not a
      // LinearLayout passes the lookups and then throws ClassCastException.
      return new PopwindowHktradeDepositBinding((LinearLayout) rootView, hkLayout, otherLayout,
          usLayout, depositHeadHk, depositHeadOther, depositHeadUs, depositHintHk, depositHintOther,
          depositHintUs);
    }
    // The id is turned back into its resource name so the message reads as package:type/entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
