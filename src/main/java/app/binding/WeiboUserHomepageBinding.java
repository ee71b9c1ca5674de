/*
 * Wraps layout activity_weibo_user_homepage: an OverScrollableScrollView, a CustomShapeImageView,
 * four text views and a PagingEnabledLoadThreePagesViewPager under a LinearLayout root. bind looks
 * up the seven children in order, sets container to the root itself and then calls the private
 * constructor. A missing child stops the lookup and raises an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.PagingEnabledLoadThreePagesViewPager;
import com.meg7.widget.CustomShapeImageView;

public final class WeiboUserHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Type follows the class imported from the app's view package; a view of another class under
   * this id makes bind throw a ClassCastException.
   */
  @NonNull
  public final OverScrollableScrollView weiboUserScrollview;

  /**
   * CustomShapeImageView comes from the com.meg7.widget library.
   */
  @NonNull
  public final CustomShapeImageView avatar;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView nick;

  /**
   * Filled from R.id.weibo_homepage_opinion.
   */
  @NonNull
  public final PagingEnabledLoadThreePagesViewPager opinion;

  /**
   * Same object as root, assigned from the root view in bind, not looked up.
   */
  @NonNull
  public final LinearLayout container;

  private WeiboUserHomepageBinding(@NonNull LinearLayout root,
      @NonNull OverScrollableScrollView weiboUserScrollview, @NonNull CustomShapeImageView avatar,
      @NonNull TextView position, @NonNull TextView source, @NonNull TextView attention, @NonNull TextView nick,
      @NonNull PagingEnabledLoadThreePagesViewPager opinion, @NonNull LinearLayout container) {
    this.root = root;
    this.weiboUserScrollview = weiboUserScrollview;
    this.avatar = avatar;
    this.position = position;
    this.source = source;
    this.attention = attention;
    this.nick = nick;
    this.opinion = opinion;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeiboUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiboUserHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_weibo_user_homepage, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiboUserHomepageBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, so the first missing view is the one reported
    // even when several are absent.
    missingId: {
      id = R.id.id_weibo_user_scrollview;
      OverScrollableScrollView weiboUserScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weiboUserScrollview == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      CustomShapeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_weibo_homepage_attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.tv_weibo_nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.weibo_homepage_opinion;
      PagingEnabledLoadThreePagesViewPager opinion = ViewBindings.findChildViewById(rootView, id);
      if (opinion == null) {
        break missingId;
      }

      // The root is reused after all lookups, so a non-LinearLayout root fails here with a
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new WeiboUserHomepageBinding((LinearLayout) rootView, weiboUserScrollview, avatar,
          position, source, attention, nick, opinion, container);
    }
    // id still holds the last id that was attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
