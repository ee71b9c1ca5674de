/*
 * Binds the four text views of a mock rating list item (open stock list, user name, ranking and
 * rate) to fields of one object rooted in a LinearLayout. The inflate overloads create the tree
 * and route it through bind. bind checks the children in a fixed order and throws on the first
 * absent one, naming its resource.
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

public final class MockRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openStockList;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRanking;

  @NonNull
  public final TextView userRate;

  /**
   * All four parameters are TextViews, so the compiler cannot catch a swapped argument; bind
   * passes them in this signature's order.
   */
  private MockRatingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView openStockList,
      @NonNull TextView userName, @NonNull TextView userRanking, @NonNull TextView userRate) {
    this.rootView = rootView;
    this.openStockList = openStockList;
    this.userName = userName;
    this.userRanking = userRanking;
    this.userRate = userRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller reaches the new tree only
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockRatingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the message names only the
    // first: open_stock_list before user_name, user_name before user_ranking, and so on.
    missingId: {
      id = R.id.open_stock_list;
      TextView openStockList = ViewBindings.findChildViewById(rootView, id);
      if (openStockList == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_ranking;
      TextView userRanking = ViewBindings.findChildViewById(rootView, id);
      if (userRanking == null) {
        break missingId;
      }

      id = R.id.user_rate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MockRatingItemBinding((LinearLayout) rootView, openStockList, userName,
          userRanking, userRate);
    }
    // id is left at the failing lookup, so the message names exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
