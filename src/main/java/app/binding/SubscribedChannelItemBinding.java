/*
 * Binds the griditem_subscribed_channel layout, a RelativeLayout root holding an ImageView
 * iv_edit_subscribe and a TextView tv_channel. inflate builds the tree and calls bind, which looks
 * up both children in that order and constructs the binding only if both are found; otherwise it
 * throws NullPointerException naming the missing id.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class SubscribedChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditSubscribe;

  @NonNull
  public final TextView tvChannel;

  private SubscribedChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditSubscribe, @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.ivEditSubscribe = ivEditSubscribe;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself for bind; when attachToParent is true the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(LayoutRes.griditem_subscribed_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedChannelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = IdRes.iv_edit_subscribe;
      ImageView ivEditSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSubscribe == null) {
        break missingId;
      }

      id = IdRes.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the root is cast to RelativeLayout, so a
      // different root type fails with ClassCastException.
      return new SubscribedChannelItemBinding((RelativeLayout) rootView, ivEditSubscribe,
          tvChannel);
    }
    // If iv_edit_subscribe is missing, tv_channel is never searched and only the first id appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
