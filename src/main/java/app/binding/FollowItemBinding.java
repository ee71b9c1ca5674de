/*
 * Holds references to the avatar image, the nickname text and the root container of a follow-list
 * item layout. inflate builds the row, optionally attaches it, and passes it to bind, which finds
 * the two looked-up children and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.meg7.widget.CustomShapeImageView;

public final class FollowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomShapeImageView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nickname;

  private FollowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomShapeImageView avatar, @NonNull RelativeLayout container,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's LayoutParams even when
    // the caller attaches it later.
    View root = inflater.inflate(R.layout.listitem_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CustomShapeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, so it needs no null check; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // rootView is passed twice, so the root and container fields refer to the same
      // RelativeLayout.
      return new FollowItemBinding((RelativeLayout) rootView, avatar, container, nickname);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
