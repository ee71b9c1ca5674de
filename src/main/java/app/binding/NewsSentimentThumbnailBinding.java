/*
 * Binds the listview_sentiment_thumbnail layout, which holds an image view plus title and detail
 * text views under a LinearLayout root. The root is exposed both as rootView and as container. The
 * inflate overloads build the tree and defer to bind, which checks each required child and throws
 * with the first missing id rather than returning a partial binding.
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
import com.ixsaren.jcstock.R;

public final class NewsSentimentThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rootView instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final TextView tvNewsDetail;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsSentimentThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivNewsPicture,
      @NonNull TextView tvNewsDetail, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivNewsPicture = ivNewsPicture;
    this.tvNewsDetail = tvNewsDetail;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSentimentThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSentimentThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can lend its layout params; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_sentiment_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSentimentThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      // This cast comes after the picture lookup, so a missing iv_news_picture is reported before
      // a non-LinearLayout root could throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_news_detail;
      TextView tvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetail == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new NewsSentimentThumbnailBinding((LinearLayout) rootView, container, ivNewsPicture,
          tvNewsDetail, tvNewsTitle);
    }
    // The stored id is converted to its resource name for the message; a missing tv_news_title,
    // for example, is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
