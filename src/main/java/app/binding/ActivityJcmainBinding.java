/*
 * Gives typed access to the views of the activity_jcmain layout: a bottom bar whose radio group
 * holds five radio buttons, an image view, a view named lines and a frame layout named
 * realContent. inflate builds the tree and hands it to bind. bind checks every required child in a
 * fixed order and either returns a fully populated instance or throws, naming the first absent id.
 * container and rootView are the same object, so either one reaches the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;

public final class ActivityJcmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMainNewNews;

  @NonNull
  public final View lines;

  @NonNull
  public final RelativeLayout mainBottomBar;

  @NonNull
  public final RadioButton rdBottomHome;

  @NonNull
  public final RadioButton rdBottomMe;

  @NonNull
  public final RadioButton rdBottomNews;

  @NonNull
  public final RadioButton rdBottomStock;

  @NonNull
  public final RadioButton rdBottomTrade;

  @NonNull
  public final FrameLayout realContent;

  @NonNull
  public final RadioGroup rgBottom;

  private ActivityJcmainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgMainNewNews, @NonNull View lines,
      @NonNull RelativeLayout mainBottomBar, @NonNull RadioButton rdBottomHome,
      @NonNull RadioButton rdBottomMe, @NonNull RadioButton rdBottomNews,
      @NonNull RadioButton rdBottomStock, @NonNull RadioButton rdBottomTrade,
      @NonNull FrameLayout realContent, @NonNull RadioGroup rgBottom) {
    this.rootView = rootView;
    this.container = container;
    this.imgMainNewNews = imgMainNewNews;
    this.lines = lines;
    this.mainBottomBar = mainBottomBar;
    this.rdBottomHome = rdBottomHome;
    this.rdBottomMe = rdBottomMe;
    this.rdBottomNews = rdBottomNews;
    this.rdBottomStock = rdBottomStock;
    this.rdBottomTrade = rdBottomTrade;
    this.realContent = realContent;
    this.rgBottom = rgBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJcmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJcmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jcmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJcmainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that was not
    // found; a layout lacking both rd_bottom_me and rg_bottom reports rd_bottom_me, because that
    // one is checked first.
    missingId: {
      // The root itself is cast rather than searched for, since findChildViewById looks only among
      // the root's descendants. This cast runs before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before any missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_main_new_news;
      // The generic result is cast to ImageView at assignment, so a view with this id but of
      // another class throws ClassCastException here.
      ImageView imgMainNewNews = ViewBindings.findChildViewById(rootView, id);
      if (imgMainNewNews == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.main_bottom_bar;
      RelativeLayout mainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBar == null) {
        break missingId;
      }

      id = R.id.rd_bottom_home;
      RadioButton rdBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (rdBottomHome == null) {
        break missingId;
      }

      id = R.id.rd_bottom_me;
      RadioButton rdBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (rdBottomMe == null) {
        break missingId;
      }

      id = R.id.rd_bottom_news;
      RadioButton rdBottomNews = ViewBindings.findChildViewById(rootView, id);
      if (rdBottomNews == null) {
        break missingId;
      }

      id = R.id.rd_bottom_stock;
      RadioButton rdBottomStock = ViewBindings.findChildViewById(rootView, id);
      if (rdBottomStock == null) {
        break missingId;
      }

      id = R.id.rd_bottom_trade;
      RadioButton rdBottomTrade = ViewBindings.findChildViewById(rootView, id);
      if (rdBottomTrade == null) {
        break missingId;
      }

      id = R.id.real_content;
      FrameLayout realContent = ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. Five of them are
      // RadioButtons, so swapping two would still compile and bind the wrong buttons to the
      // fields.
      return new ActivityJcmainBinding((LinearLayout) rootView, container, imgMainNewNews, lines,
          mainBottomBar, rdBottomHome, rdBottomMe, rdBottomNews, rdBottomStock, rdBottomTrade,
          realContent, rgBottom);
    }
    // The stored id is turned into its resource name, so the message shows, for example, the
    // rd_bottom_me entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
