/*
 * Binds the layout_news_fragment_news_flow2022 layout, a LinearLayout root with a rounded image,
 * several text views and a divider. Both inflate overloads end in bind, which resolves children by
 * ID in a fixed order. The exception is contentLayout, which is the root itself. When every lookup
 * succeeds, bind returns a holder with all references; the first failed lookup instead raises a
 * NullPointerException naming that ID.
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

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

public final class LayoutNewsFragmentNewsFlow2022Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundRectangleImageView ivSingle;

  /**
   * Points to the same LinearLayout as root, since bind assigns the cast rootView to both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvRelatedStock1;

  @NonNull
  public final TextView tvRelatedStock2;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivideLine;

  private LayoutNewsFragmentNewsFlow2022Binding(@NonNull LinearLayout root,
      @NonNull RoundRectangleImageView ivSingle, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvInterval, @NonNull TextView tvNewsTime,
      @NonNull TextView tvRelatedStock1, @NonNull TextView tvRelatedStock2,
      @NonNull TextView tvSourceName, @NonNull TextView tvTitle, @NonNull View vDivideLine) {
    this.root = root;
    this.ivSingle = ivSingle;
    this.contentLayout = contentLayout;
    this.tvInterval = tvInterval;
    this.tvNewsTime = tvNewsTime;
    this.tvRelatedStock1 = tvRelatedStock1;
    this.tvRelatedStock2 = tvRelatedStock2;
    this.tvSourceName = tvSourceName;
    this.tvTitle = tvTitle;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsFragmentNewsFlow2022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsFragmentNewsFlow2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is done by addView below, so attachToParent
    // set to true requires parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_news_flow2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsFragmentNewsFlow2022Binding bind(@NonNull View rootView) {
    // Set before each lookup so that the error message after the block names the view that was
    // absent.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_single;
      RoundRectangleImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      // Not a lookup: contentLayout is the root cast to LinearLayout, so it leaves id unchanged
      // and cannot break out. A root of another type fails here with ClassCastException, before
      // tv_interval is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      // The two related-stock text views are separate required children; a missing
      // tv_related_stock1 stops the search before tv_related_stock2, tv_source_name, tv_title and
      // v_divide_line.
      id = AppResources.IdRes.tv_related_stock1;
      TextView tvRelatedStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedStock1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_related_stock2;
      TextView tvRelatedStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedStock2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide_line;
      View vDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivideLine == null) {
        break missingId;
      }

      // Reached only when all eight ID lookups returned views; the cast at contentLayout has
      // already confirmed the root type, so this cast cannot fail.
      return new LayoutNewsFragmentNewsFlow2022Binding((LinearLayout) rootView, ivSingle,
          contentLayout, tvInterval, tvNewsTime, tvRelatedStock1, tvRelatedStock2, tvSourceName,
          tvTitle, vDivideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
