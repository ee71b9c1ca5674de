/*
 * Gives typed access to the views of the about screen's layout. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up eight required children by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Only when every
 * lookup succeeds does bind call the private constructor, so each public field of a returned
 * instance holds a view. The fields are final and set once, so they keep pointing at the views
 * found during that single bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectangleImageView productIcon;

  @NonNull
  public final RelativeLayout openWeiboLayout;

  @NonNull
  public final RelativeLayout serviceProtocolLayout;

  @NonNull
  public final RelativeLayout storeMarkLayout;

  @NonNull
  public final RelativeLayout uploadLayout;

  @NonNull
  public final RelativeLayout userProtocolLayout;

  @NonNull
  public final TextView sendEmailTextView;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so instances come only from bind, which null-checks every child before passing it in.
   */
  private AboutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectangleImageView productIcon, @NonNull RelativeLayout openWeiboLayout,
      @NonNull RelativeLayout serviceProtocolLayout, @NonNull RelativeLayout storeMarkLayout,
      @NonNull RelativeLayout uploadLayout, @NonNull RelativeLayout userProtocolLayout,
      @NonNull TextView sendEmailTextView, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.openWeiboLayout = openWeiboLayout;
    this.serviceProtocolLayout = serviceProtocolLayout;
    this.storeMarkLayout = storeMarkLayout;
    this.uploadLayout = uploadLayout;
    this.userProtocolLayout = userProtocolLayout;
    this.sendEmailTextView = sendEmailTextView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params; attach is always false
   * there. Attaching happens afterwards with addView, so bind still receives the layout's own root
   * rather than the parent. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Lookups run top to bottom. For example, if both rl_store_mark and rl_upload are absent, the
    // message names rl_store_mark and rl_upload is never searched for.
    missingId: {
      id = AppResources.IdRes.iv_product_icon;
      // The local takes the layout's view class. A different class there throws ClassCastException
      // on assignment, not the missing-view error.
      RoundRectangleImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_open_weibo;
      RelativeLayout openWeiboLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWeiboLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_service_protocol;
      RelativeLayout serviceProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_store_mark;
      RelativeLayout storeMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeMarkLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_upload;
      RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_user_protocol;
      RelativeLayout userProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.send_email_textview;
      TextView sendEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTextView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new AboutActivityBinding((LinearLayout) rootView, productIcon, openWeiboLayout,
          serviceProtocolLayout, storeMarkLayout, uploadLayout, userProtocolLayout,
          sendEmailTextView, tvProductName);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
