/*
 * Holds typed references to the five child views of the comment list-item layout and to its
 * LinearLayout root, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each child by ID in a fixed order and calls the private constructor
 * only once all five are found. A single absent view stops binding with an exception that names
 * its resource. Every field is final and set once, so an instance stays tied to the one view tree
 * it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class CommentItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView nicknameText;

  @androidx.annotation.NonNull
  public final TextView postContentText;

  @androidx.annotation.NonNull
  public final TextView postTimeText;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before this runs.
   */
  private CommentItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView avatarImage,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull TextView nicknameText,
      @androidx.annotation.NonNull TextView postContentText, @androidx.annotation.NonNull TextView postTimeText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nicknameText = nicknameText;
    this.postContentText = postContentText;
    this.postTimeText = postTimeText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false and attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw; for example, if tv_layout is absent, the avatar already found is dropped and
    // id still holds tv_layout's ID.
    missingId: {
      id = AppResources.IdRes.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_post_content;
      TextView postContentText = ViewBindings.findChildViewById(rootView, id);
      if (postContentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_post_time;
      TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type gives a
      // ClassCastException here, after all five children were found.
      return new CommentItemBinding((LinearLayout) rootView, avatarImage, contentLayout,
          nicknameText, postContentText, postTimeText);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact layout
    // ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
