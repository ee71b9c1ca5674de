/*
 * Binds a hot sector item layout: an icon, a RelativeLayout, a LinearLayout and four TextViews
 * under a root LinearLayout. inflate produces the tree and passes its root to bind. bind resolves
 * seven children in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so every field of a returned instance
 * is non-null.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSectorItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotDegreeIcon;

  @NonNull
  public final RelativeLayout hotLayout;

  @NonNull
  public final LinearLayout hotText;

  @NonNull
  public final TextView hotDegreeText;

  @NonNull
  public final TextView hotDegreeDescripText;

  @NonNull
  public final TextView hotNameText;

  @NonNull
  public final TextView hotPercentText;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private HotSectorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotDegreeIcon,
      @NonNull RelativeLayout hotLayout, @NonNull LinearLayout hotText,
      @NonNull TextView hotDegreeText, @NonNull TextView hotDegreeDescripText,
      @NonNull TextView hotNameText, @NonNull TextView hotPercentText) {
    this.rootView = rootView;
    this.hotDegreeIcon = hotDegreeIcon;
    this.hotLayout = hotLayout;
    this.hotText = hotText;
    this.hotDegreeText = hotDegreeText;
    this.hotDegreeDescripText = hotDegreeDescripText;
    this.hotNameText = hotNameText;
    this.hotPercentText = hotPercentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the item root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static HotSectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach false. addView then
   * attaches the item if asked. This way bind always receives the item root rather than the
   * parent. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static HotSectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.hot_sector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSectorItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Order matters only for the message. With iv_hot_degree present but ll_hot and tv_hot
    // missing, the error names ll_hot.
    missingId: {
      id = AppResources.IdRes.iv_hot_degree;
      ImageView hotDegreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotDegreeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_hot;
      RelativeLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot;
      // The type follows the layout's view class, not the field name: hotText is a LinearLayout
      // and hotLayout a RelativeLayout.
      LinearLayout hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_degree;
      TextView hotDegreeText = ViewBindings.findChildViewById(rootView, id);
      if (hotDegreeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_degree_descrip;
      TextView hotDegreeDescripText = ViewBindings.findChildViewById(rootView, id);
      if (hotDegreeDescripText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_name;
      TextView hotNameText = ViewBindings.findChildViewById(rootView, id);
      if (hotNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_percent;
      TextView hotPercentText = ViewBindings.findChildViewById(rootView, id);
      if (hotPercentText == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException here, after all
      // seven children were found.
      return new HotSectorItemBinding((LinearLayout) rootView, hotDegreeIcon, hotLayout, hotText,
          hotDegreeText, hotDegreeDescripText, hotNameText, hotPercentText);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
