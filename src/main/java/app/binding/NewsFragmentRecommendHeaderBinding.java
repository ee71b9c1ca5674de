/*
 * Binds a header layout whose root is a RelativeLayout. It exposes an image view, a linear layout
 * and a text view found under the root, and exposes the root a second time as the field layout.
 * bind casts the root first, then checks the three child ids in order and builds the binding only
 * if all exist. The inflate overloads build the tree and defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class NewsFragmentRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind creates instances, after all three children are found.
   */
  private NewsFragmentRecommendHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivType = ivType;
    this.layoutType = layoutType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so inflate returns the header root itself; a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_news_fragment_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentRecommendHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // when every child exists. It never sets id, so it cannot appear in the missing-view
      // message.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new NewsFragmentRecommendHeaderBinding((RelativeLayout) rootView, layout, ivType,
          layoutType, tvType);
    }
    // id was last set just before the failed check; for example, if only tv_type is absent, the
    // message ends with id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
