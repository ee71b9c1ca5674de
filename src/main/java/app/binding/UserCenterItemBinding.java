/*
 * Binds an item layout with a RelativeLayout root, an ImageView and three TextViews. inflate
 * creates the view tree from the layout resource, and bind resolves the four children by ID in a
 * fixed order. bind throws a NullPointerException naming the first missing child, so a layout
 * lacking any of them cannot be bound at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class UserCenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Field names drop the prefixes of their IDs; for example, tv_leftText maps to leftText and
   * iv_rightIcon to rightIcon.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextTip;

  private UserCenterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rightIcon,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView rightTextTip) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.leftText = leftText;
    this.rightText = rightText;
    this.rightTextTip = rightTextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; attaching is done below so bind gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_usercenter_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, with id holding the missing view's ID.
    missingId: {
      id = R.id.iv_rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when the three earlier views were all
      // found.
      id = R.id.tv_rightText_tip;
      TextView rightTextTip = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new UserCenterItemBinding((RelativeLayout) rootView, rightIcon, leftText, rightText,
          rightTextTip);
    }
    // Converts the ID to its full resource name for the message, so a missing tv_rightText_tip is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
