/*
 * Turns the layout_news_fragment_ai layout into typed references to its views. Both inflate
 * methods build the tree and hand its root to bind. bind looks up thirteen children by id in a
 * fixed order and stops at the first absent one, whose resource name then goes into a
 * NullPointerException. Several field names differ from the ids they are read from, and the root
 * LinearLayout is exposed both by getRoot and by the stockRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewsFragmentAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Read from iv_logo; the field name drops the id's prefix.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout stockRoot;

  /**
   * Read from tv_2_stock, and firstStock from tv_first_stock. Both are typed AppCompatTextView, so
   * a plain view with either id fails with ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView secondStock;

  @NonNull
  public final AppCompatTextView firstStock;

  @NonNull
  public final TextView hotTop;

  @NonNull
  public final TextView interval;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Read from v_divide_line, the last lookup in bind.
   */
  @NonNull
  public final View divideLine;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private NewsFragmentAiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView logo,
      @NonNull LinearLayout stockLayout, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout stockRoot, @NonNull AppCompatTextView secondStock,
      @NonNull AppCompatTextView firstStock, @NonNull TextView hotTop,
      @NonNull TextView interval, @NonNull TextView newsTime, @NonNull TextView sourceName,
      @NonNull TextView summary, @NonNull TextView title, @NonNull View divideLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.logo = logo;
    this.stockLayout = stockLayout;
    this.topLayout = topLayout;
    this.stockRoot = stockRoot;
    this.secondStock = secondStock;
    this.firstStock = firstStock;
    this.hotTop = hotTop;
    this.interval = interval;
    this.newsTime = newsTime;
    this.sourceName = sourceName;
    this.summary = summary;
    this.title = title;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the inflated root rather than the parent. A given parent still
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_ai, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the listed order, so only the first absent view is named. Example: if
    // content_view and iv_logo exist but layout_stock does not, the break leaves id equal to
    // layout_stock and the later ten lookups never run.
    missingId: {
      id = AppResources.IdRes.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stock;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // No id is set because this step finds nothing by id. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view message.
      LinearLayout stockRoot = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_2_stock;
      AppCompatTextView secondStock = ViewBindings.findChildViewById(rootView, id);
      if (secondStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_first_stock;
      AppCompatTextView firstStock = ViewBindings.findChildViewById(rootView, id);
      if (firstStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_top;
      TextView hotTop = ViewBindings.findChildViewById(rootView, id);
      if (hotTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and stockRoot refer to the same
      // object.
      return new NewsFragmentAiBinding((LinearLayout) rootView, contentView, logo, stockLayout,
          topLayout, stockRoot, secondStock, firstStock, hotTop, interval, newsTime, sourceName,
          summary, title, divideLine);
    }
    // Reached only through a break, with id holding the id of the absent view; getResourceName
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
