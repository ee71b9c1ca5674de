/*
 * Holds typed references to the views of include_layout_buy_or_sell_gear, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, and the one-argument form inflates with no
 * parent and does not attach. bind looks up five children under the root in order (guideline1,
 * layout_top, seekbar, tv_ask, tv_bid). It builds the instance only when all five are found and
 * otherwise throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class BuyOrSellGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView bidText;

  private BuyOrSellGearBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ConstraintLayout topLayout, @NonNull SeekBar seekBar, @NonNull TextView askText,
      @NonNull TextView bidText) {
    this.root = root;
    this.guideline = guideline;
    this.topLayout = topLayout;
    this.seekBar = seekBar;
    this.askText = askText;
    this.bidText = bidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyOrSellGearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from any container, and the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyOrSellGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment false sizes the root for that parent; the
    // addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.include_layout_buy_or_sell_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyOrSellGearBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id naming the view just searched. Checking stops at the
    // first miss, so a second absent view is not reported.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      TextView bidText = ViewBindings.findChildViewById(rootView, id);
      if (bidText == null) {
        break missingId;
      }

      // A root of another type passes all five lookups and then fails here with
      // ClassCastException, not with the missing-view exception.
      return new BuyOrSellGearBinding((ConstraintLayout) rootView, guideline, topLayout, seekBar,
          askText, bidText);
    }
    // For example, a root that lacks seekbar leaves id at R.id.seekbar. This gives a
    // NullPointerException whose message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
