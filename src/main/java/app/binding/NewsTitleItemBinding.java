/*
 * Holds typed references to the views of a news list row whose root is a RelativeLayout: a tag
 * image and its container, the news time and title, stock text, a stock tip and tag text. inflate
 * turns the layout into a view tree and passes it to bind, which checks each child in a fixed
 * order and constructs the binding only when all seven are found. A missing child makes bind
 * throw, naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsTitleItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers need no cast to use its layout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTip;

  @NonNull
  public final TextView tvTag;

  private NewsTitleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvStock, @NonNull TextView tvStockTip,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.layoutTag = layoutTag;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvStock = tvStock;
    this.tvStockTip = tvStockTip;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the row itself; attaching is done by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_news_titile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field ivTag is filled from the id im_tag, not a matching iv_ name, so renaming that id
      // in the layout means changing this line.
      id = R.id.im_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_tip;
      TextView tvStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; a rootView that is not a RelativeLayout
      // throws ClassCastException here.
      return new NewsTitleItemBinding((RelativeLayout) rootView, ivTag, layoutTag, tvNewsTime,
          tvNewsTitle, tvStock, tvStockTip, tvTag);
    }
    // The id still holds the value of the lookup that failed, so the message names that view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
