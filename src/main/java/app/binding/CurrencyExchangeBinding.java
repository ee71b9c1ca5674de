/*
 * Binds the fragment_currency_exchange_new screen: from and to currency icons and names, a swap
 * icon, a reminder text, a SmartRefreshLayout and two included sub-layouts. Besides plain views,
 * bind wraps the included layouts in their own binding objects, so callers reach them through
 * layoutBottom and layoutOutIn. inflate feeds bind the inflated root. bind walks the ids in a
 * fixed order and stops at the first missing one with a NullPointerException naming it.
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

import com.ixsaren.jcstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 换汇新版本
 *
 */
public final class CurrencyExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFromIcon;

  @NonNull
  public final ImageView imageToIcon;

  @NonNull
  public final ImageView ivTransposition;

  /**
   * A nested binding built from the view found under layout_bottom, not a plain view.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final CurrencyExchangeOutInBinding layoutOutIn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textFromName;

  @NonNull
  public final TextView textToName;

  @NonNull
  public final TextView tvReminder;

  private CurrencyExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFromIcon, @NonNull ImageView imageToIcon,
      @NonNull ImageView ivTransposition, @NonNull BottomBtnBinding layoutBottom,
      @NonNull CurrencyExchangeOutInBinding layoutOutIn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textFromName,
      @NonNull TextView textToName, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.imageFromIcon = imageFromIcon;
    this.imageToIcon = imageToIcon;
    this.ivTransposition = ivTransposition;
    this.layoutBottom = layoutBottom;
    this.layoutOutIn = layoutOutIn;
    this.refreshLayout = refreshLayout;
    this.textFromName = textFromName;
    this.textToName = textToName;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the returned view as this layout's root for bind. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_currency_exchange_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left by break as soon as one lookup returns null; because id is updated before
    // every lookup, the code after the block can report exactly that id.
    missingId: {
      id = R.id.image_from_icon;
      ImageView imageFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFromIcon == null) {
        break missingId;
      }

      id = R.id.image_to_icon;
      ImageView imageToIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageToIcon == null) {
        break missingId;
      }

      id = R.id.iv_transposition;
      ImageView ivTransposition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransposition == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Typed as plain View because it is only passed on to BottomBtnBinding.bind.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any exception thrown inside
      // BottomBtnBinding.bind leaves this method directly, not through the missing-view message
      // below.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      id = R.id.layout_out_in;
      View layoutOutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutIn == null) {
        break missingId;
      }
      // Same as layoutBottom: the include's root must exist, then
      // CurrencyExchangeOutInBinding.bind wraps it.
      CurrencyExchangeOutInBinding binding_layoutOutIn = CurrencyExchangeOutInBinding.bind(layoutOutIn);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_from_name;
      TextView textFromName = ViewBindings.findChildViewById(rootView, id);
      if (textFromName == null) {
        break missingId;
      }

      id = R.id.text_to_name;
      TextView textToName = ViewBindings.findChildViewById(rootView, id);
      if (textToName == null) {
        break missingId;
      }

      id = R.id.tv_Reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new CurrencyExchangeBinding((LinearLayout) rootView, imageFromIcon, imageToIcon,
          ivTransposition, binding_layoutBottom, binding_layoutOutIn, refreshLayout, textFromName,
          textToName, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
