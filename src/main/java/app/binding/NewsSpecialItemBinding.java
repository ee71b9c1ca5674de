/*
 * Binds the special news item card layout. inflate builds the layout and passes its root to bind.
 * bind finds the image and the two text views by id and reuses the CardView root itself as
 * cardView. The first missing child ends binding with a NullPointerException that carries its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.meg7.widget.RoundRectangleImageView;

public final class NewsSpecialItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundRectangleImageView image;

  /**
   * Refers to the same object as the root, so cardView and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private NewsSpecialItemBinding(@NonNull CardView rootView, @NonNull RoundRectangleImageView image,
      @NonNull CardView cardView, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.cardView = cardView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. When attachToParent is set, the
    // root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.layout_news_fragment_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSpecialItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception identifies whichever child was absent.
    int id;
    missingId: {
      id = R.id.image;
      RoundRectangleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself serves as cardView, with no lookup and no null check. If image was found
      // but the root is not a CardView, this cast throws ClassCastException before tv_name is
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsSpecialItemBinding((CardView) rootView, image, cardView, tvName, tvTitle);
    }
    // Reached only through a break. id then holds the failed lookup; for example, it is tv_title
    // when image and tv_name exist but tv_title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
