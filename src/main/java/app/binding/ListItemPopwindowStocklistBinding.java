/*
 * Binds a list row layout made of a LinearLayout root holding two ImageViews and a TextView.
 * inflate builds the tree and passes its root to bind, which looks up the three children by their
 * prefixed ids in order. bind throws, naming the first child it cannot find, and only on full
 * success does the private constructor store the four references.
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

import com.ixsaren.jcstock.AppResources;

public final class ListItemPopwindowStocklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView txStockListType;

  private ListItemPopwindowStocklistBinding(@NonNull LinearLayout root, @NonNull ImageView ivChoose,
      @NonNull ImageView ivType, @NonNull TextView txStockListType) {
    this.root = root;
    this.ivChoose = ivChoose;
    this.ivType = ivType;
    this.txStockListType = txStockListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPopwindowStocklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPopwindowStocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that inflate returns the new root; a non-null parent
    // still lends layout params.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_popwindow_stocklist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPopwindowStocklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.listitem_popwindow_stocklist_iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.listitem_popwindow_stocklist_iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = AppResources.IdRes.listitem_popwindow_stocklist_tx_stocklisttype;
      TextView txStockListType = ViewBindings.findChildViewById(rootView, id);
      if (txStockListType == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException even
      // though all three children were found.
      return new ListItemPopwindowStocklistBinding((LinearLayout) rootView, ivChoose, ivType,
          txStockListType);
    }
    // With only the first two children present, id still holds the text view's id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
