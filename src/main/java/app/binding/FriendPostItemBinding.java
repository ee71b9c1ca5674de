/*
 * Binds a friend post list item: avatar, nickname, time, content and source texts, like and
 * dislike buttons, and a grid inside its own container, all under a LinearLayout root. inflate
 * builds the tree and bind resolves ten child ids one after another. bind stops at the first
 * absent id and throws with its resource name. On success every field is non-null and stays fixed
 * for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.CustomShapeImageView;

public final class FriendPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomShapeImageView avatarImage;

  @NonNull
  public final Button dislikeButton;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txSource;

  /**
   * Argument order matches the lookup order in bind: gridView comes before the avatar, and the
   * four TextViews arrive as nick, content, source, time, which differs from the field order. A
   * mix-up among arguments of the same type would compile silently.
   */
  private FriendPostItemBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull CustomShapeImageView avatarImage, @NonNull LinearLayout gridLayout,
      @NonNull LinearLayout infoLayout, @NonNull Button dislikeButton,
      @NonNull Button likeButton, @NonNull TextView nickText, @NonNull TextView txContent,
      @NonNull TextView txSource, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dislikeButton = dislikeButton;
    this.gridLayout = gridLayout;
    this.gridView = gridView;
    this.infoLayout = infoLayout;
    this.likeButton = likeButton;
    this.nickText = nickText;
    this.timeText = timeText;
    this.txContent = txContent;
    this.txSource = txSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params from that
    // parent. The root is then added by hand only when requested, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_friend_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendPostItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the message names whichever of gridview, iv_news_avatar,
      // ll_gridview, ll_info, rd_dislike, rd_like or the four text ids is missing first.
      id = AppResources.IdRes.gridview;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_news_avatar;
      CustomShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_gridview;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rd_dislike;
      // The dislike and like views are assigned to Button variables. A view of another class under
      // these ids therefore fails with ClassCastException at the assignment instead of reaching
      // the missing-id path.
      Button dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.rd_like;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_friend_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_post_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_post_source;
      TextView txSource = ViewBindings.findChildViewById(rootView, id);
      if (txSource == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_post_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new FriendPostItemBinding((LinearLayout) rootView, gridView, avatarImage,
          gridLayout, infoLayout, dislikeButton, likeButton, nickText, txContent, txSource, timeText);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
