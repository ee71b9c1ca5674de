/*
 * Binds the activity_handicap layout. inflate loads it and passes the top view to bind, which
 * finds the close image, the ListView and two count TextViews beneath it. bind stores them in an
 * instance that only it can create. The top view must be a RelativeLayout, and a missing child
 * aborts with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ActivityHandicapBinding implements ViewBinding {
  /**
   * RelativeLayout because bind casts the top view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvAskbidList;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalSellCount;

  private ActivityHandicapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView lvAskbidList, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalSellCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvAskbidList = lvAskbidList;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalSellCount = tvTotalSellCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not parent, is returned and handed to
    // bind; attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(AppResources.LayoutRes.activity_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandicapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The field is ivClose but the id searched is img_close, so that is the id the layout must
      // define.
      id = AppResources.IdRes.img_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_askbid_list;
      // Only the ListView itself is found; no adapter or items are set up by this class.
      ListView lvAskbidList = ViewBindings.findChildViewById(rootView, id);
      if (lvAskbidList == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_sell_count;
      TextView tvTotalSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellCount == null) {
        break missingId;
      }

      return new ActivityHandicapBinding((RelativeLayout) rootView, ivClose, lvAskbidList,
          tvTotalCount, tvTotalSellCount);
    }
    // id holds whichever of the four lookups failed, because each assignment comes before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
