/*
 * Binds a list item whose CardView root contains a ConstraintLayout and three text views. bind
 * looks up content_view, tv_code, tv_name and tv_status in that order and throws on the first one
 * missing. The inflate overloads inflate the item layout and hand its root to bind. The root is
 * exposed twice, through getRoot and through the public cardView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class NewStockItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The same CardView object as rootView, since bind passes its cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvStatus;

  private NewStockItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout contentView, @NonNull CardView cardView, @NonNull TextView tvCode, @NonNull AppCompatTextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cardView = cardView;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static NewStockItemBinding bind(@NonNull View rootView) {
    int id = R.IdRes.content_view;
    ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView != null) {
      // The cast runs only after content_view is found, so a missing content_view is reported
      // before any ClassCastException from a root that is not a CardView.
      CardView cardView = (CardView)rootView;
      id = R.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode != null) {
        id = R.IdRes.tv_name;
        // tvName is typed AppCompatTextView, so a plain TextView under tv_name fails the
        // assignment with ClassCastException.
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
          id = R.IdRes.tv_status;
          TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
          if (tvStatus != null)
            return new NewStockItemBinding(cardView, contentView, cardView, tvCode, tvName, tvStatus); 
        } 
      } 
    } 
    // id names the lookup that failed: with tv_code and tv_name present but tv_status missing, the
    // message names tv_status.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static NewStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets a parent supply layout params without attaching
    // during inflation; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.LayoutRes.layout_news_fragment_new_stock_item, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }
}
