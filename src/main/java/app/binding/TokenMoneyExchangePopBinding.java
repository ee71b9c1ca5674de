/*
 * Binds a popup layout pairing a BubbleLayout with a JCPopListView under a LinearLayout root.
 * inflate creates the layout and bind resolves bubblelayout and then listview, returning a binding
 * only when both exist; the first missing one is reported by name through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.JCPopListView;

public final class TokenMoneyExchangePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final JCPopListView listView;

  private TokenMoneyExchangePopBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull JCPopListView listView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenMoneyExchangePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenMoneyExchangePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the popup's own root is returned and bound; the optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_token_money_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenMoneyExchangePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      // findChildViewById searches beneath rootView, so the list must be a descendant of the popup
      // root rather than the root itself.
      JCPopListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new TokenMoneyExchangePopBinding((LinearLayout) rootView, bubbleLayout, listView);
    }
    // If the bubble is found but the list is not, id still holds the listview ID, giving a message
    // ending in id/listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
