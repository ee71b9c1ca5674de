/*
 * Binds the news viewpoint layout. Its LinearLayout root holds three rounded image tabs, title,
 * summary, source and time texts, a remove image and two divider views. bind checks each required
 * descendant id in order and builds the holder only when all ten are present; otherwise it throws
 * a NullPointerException naming the first absent id. content and rootLayout refer to the same
 * LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

public final class NewsViewpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, because bind assigns both from its casts of rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundRectangleImageView tab1Image;

  @NonNull
  public final RoundRectangleImageView tab2Image;

  @NonNull
  public final RoundRectangleImageView tab3Image;

  @NonNull
  public final TextView newsTimeText;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final TextView sourceNameText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideSpace;

  private NewsViewpointBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout content,
      @NonNull RoundRectangleImageView tab1Image, @NonNull RoundRectangleImageView tab2Image,
      @NonNull RoundRectangleImageView tab3Image, @NonNull TextView newsTimeText,
      @NonNull ImageView removeImage, @NonNull TextView sourceNameText,
      @NonNull TextView summaryText, @NonNull AppCompatTextView titleText,
      @NonNull View divideLine, @NonNull View divideSpace) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.tab1Image = tab1Image;
    this.tab2Image = tab2Image;
    this.tab3Image = tab3Image;
    this.newsTimeText = newsTimeText;
    this.removeImage = removeImage;
    this.sourceNameText = sourceNameText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.divideLine = divideLine;
    this.divideSpace = divideSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewsViewpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no layout params are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_news_viewpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewpointBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any id is checked.
      LinearLayout content = (LinearLayout) rootView;
      id = AppResources.IdRes.tab1;
      // findChildViewById searches only the descendants of rootView. A view whose id sits on the
      // root itself would not be matched.
      RoundRectangleImageView tab1Image = ViewBindings.findChildViewById(rootView, id);
      if (tab1Image == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab2;
      RoundRectangleImageView tab2Image = ViewBindings.findChildViewById(rootView, id);
      if (tab2Image == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab3;
      RoundRectangleImageView tab3Image = ViewBindings.findChildViewById(rootView, id);
      if (tab3Image == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_time;
      TextView newsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_remove;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_source_name;
      TextView sourceNameText = ViewBindings.findChildViewById(rootView, id);
      if (sourceNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      // Typed as AppCompatTextView, so the view under tv_title must be that class or a subclass
      // for this assignment to succeed.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divide_space;
      View divideSpace = ViewBindings.findChildViewById(rootView, id);
      if (divideSpace == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new NewsViewpointBinding((LinearLayout) rootView, content, tab1Image, tab2Image,
          tab3Image, newsTimeText, removeImage, sourceNameText, summaryText, titleText, divideLine,
          divideSpace);
    }
    // id holds the failing lookup. For example, if tab1 was found but tab2 was not, id is tab2,
    // and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
