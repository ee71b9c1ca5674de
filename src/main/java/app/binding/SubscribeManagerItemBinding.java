/*
 * Binds one subscribe-manager list item: a RelativeLayout root holding a RoundRectangleImageView
 * and four TextViews for manager, subscribe account, tag and title. inflate builds the tree and
 * delegates to bind. bind looks up each child by ID, and any missing one ends the build with a
 * NullPointerException naming that ID.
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
import com.meg7.widget.RoundRectangleImageView;

public final class SubscribeManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundRectangleImageView image;

  /**
   * Same object as the private root, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView subscribeAccountText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private SubscribeManagerItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundRectangleImageView image, @NonNull RelativeLayout container,
      @NonNull TextView managerText, @NonNull TextView subscribeAccountText,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.container = container;
    this.managerText = managerText;
    this.subscribeAccountText = subscribeAccountText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SubscribeManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_news_fragment_subscribe_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeManagerItemBinding bind(@NonNull View rootView) {
    // Lookups run image, tv_manager, tv_subscribe_account, tv_tag, tv_title; id keeps the last one
    // tried, so the first gap in that order is the one reported.
    int id;
    missingId: {
      id = R.id.image;
      RoundRectangleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused as container through an unchecked cast; it is not looked up by ID
      // because it is the root itself.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_manager;
      TextView managerText = ViewBindings.findChildViewById(rootView, id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_account;
      TextView subscribeAccountText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAccountText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SubscribeManagerItemBinding((RelativeLayout) rootView, image, container,
          managerText, subscribeAccountText, tagText, titleText);
    }
    // Only the first missing ID is reported, since later views are never checked once a lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
