/*
 * Binds the delayed-quote stock list item layout. inflate creates the item under a
 * ConstraintLayout root, and bind requires a tv_prompt text view beneath it. If tv_prompt is
 * absent, bind throws NullPointerException naming it; otherwise it returns a binding holding the
 * root and that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockListDelayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to ConstraintLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  private StockListDelayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListDelayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListDelayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent only lends layout params until addView runs on the
    // next lines.
    View root = inflater.inflate(R.layout.list_item_stock_list_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListDelayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_prompt is the only required view, so a failed bind always reports this id.
      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new StockListDelayItemBinding((ConstraintLayout) rootView, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
