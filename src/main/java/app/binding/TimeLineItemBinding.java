/*
 * Holds typed references to an ImageView, two LinearLayout containers and four text views inside a
 * list-item layout whose root is a LinearLayout. inflate builds the tree unattached, attaches it
 * to parent on request, and passes the root to bind. bind checks the seven ids in a fixed order
 * and builds the binding only when every one is present, otherwise throwing, naming the first id
 * that was absent.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class TimeLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * newsContainer and relatedStockContainer are found under their own ids, separately from the
   * root, so they are children of it rather than the root itself.
   */
  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final LinearLayout relatedStockContainer;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView stockName1;

  @NonNull
  public final TextView stockName2;

  @NonNull
  public final TextView timelineTime;

  private TimeLineItemBinding(@NonNull LinearLayout root, @NonNull ImageView share,
      @NonNull LinearLayout newsContainer, @NonNull LinearLayout relatedStockContainer,
      @NonNull TextView newsText, @NonNull TextView stockName1, @NonNull TextView stockName2,
      @NonNull TextView timelineTime) {
    this.root = root;
    this.share = share;
    this.newsContainer = newsContainer;
    this.relatedStockContainer = relatedStockContainer;
    this.newsText = newsText;
    this.stockName1 = stockName1;
    this.stockName2 = stockName2;
    this.timelineTime = timelineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root; with true the inflater would return parent
    // instead.
    View root = inflater.inflate(LayoutRes.time_line_item, parent, false);
    // Calling this with attachToParent set to true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id at the failing lookup. If everything up to tv_stock_name1
    // is found but tv_stock_name2 is not, the message names tv_stock_name2 and tv_timeline_time is
    // never checked.
    missingId: {
      id = IdRes.iv_share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = IdRes.ll_news_content;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = IdRes.ll_realte_stock;
      LinearLayout relatedStockContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedStockContainer == null) {
        break missingId;
      }

      id = IdRes.tv_news_content;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = IdRes.tv_stock_name1;
      TextView stockName1 = ViewBindings.findChildViewById(rootView, id);
      if (stockName1 == null) {
        break missingId;
      }

      id = IdRes.tv_stock_name2;
      TextView stockName2 = ViewBindings.findChildViewById(rootView, id);
      if (stockName2 == null) {
        break missingId;
      }

      id = IdRes.tv_timeline_time;
      TextView timelineTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all seven children exist.
      return new TimeLineItemBinding((LinearLayout) rootView, share, newsContainer,
          relatedStockContainer, newsText, stockName1, stockName2, timelineTime);
    }
    // The resource name of the failed id goes into the message so the missing view can be located
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
