/*
 * Holds typed references to the views of fragment_st_second_list_item_new, including a
 * ShadowLayout from the app's own view package and a plain View in divider. inflate builds the
 * tree and always delegates to bind. bind searches for eight children by id under the root and
 * builds the instance only if every search succeeds. The LinearLayout root is kept both as the
 * private root, which getRoot returns, and as the public rootView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ShadowLayout;

public final class StSecondListItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final ImageView rightTopIcon;

  @NonNull
  public final ShadowLayout photoLayout;

  /**
   * This is the same object as root, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView line1Key;

  @NonNull
  public final TextView line1Value;

  @NonNull
  public final TextView line2Key;

  /**
   * This field is an EditText while the other line fields are TextViews. Because the generic
   * lookup result is cast on assignment in bind, a layout with a different widget class at
   * tv_line2_value fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EditText line2Value;

  @NonNull
  public final View divider;

  private StSecondListItemBinding2(@NonNull LinearLayout root, @NonNull ImageView resetIcon,
      @NonNull ImageView rightTopIcon, @NonNull ShadowLayout photoLayout,
      @NonNull LinearLayout rootView, @NonNull TextView line1Key, @NonNull TextView line1Value,
      @NonNull TextView line2Key, @NonNull EditText line2Value, @NonNull View divider) {
    this.root = root;
    this.resetIcon = resetIcon;
    this.rightTopIcon = rightTopIcon;
    this.photoLayout = photoLayout;
    this.rootView = rootView;
    this.line1Key = line1Key;
    this.line1Value = line1Value;
    this.line2Key = line2Key;
    this.line2Value = line2Value;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StSecondListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StSecondListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching needs attachToParent
    // true together with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_st_second_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StSecondListItemBinding2 bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_reset;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      ImageView rightTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTopIcon == null) {
        break missingId;
      }

      id = R.id.layout_photoid;
      ShadowLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // The root cast does not change id, so a later miss still reports the right view. A root
      // that is not a LinearLayout throws ClassCastException here, before tv_line1_key is
      // searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_line1_key;
      TextView line1Key = ViewBindings.findChildViewById(rootView, id);
      if (line1Key == null) {
        break missingId;
      }

      id = R.id.tv_line1_value;
      TextView line1Value = ViewBindings.findChildViewById(rootView, id);
      if (line1Value == null) {
        break missingId;
      }

      id = R.id.tv_line2_key;
      TextView line2Key = ViewBindings.findChildViewById(rootView, id);
      if (line2Key == null) {
        break missingId;
      }

      id = R.id.tv_line2_value;
      EditText line2Value = ViewBindings.findChildViewById(rootView, id);
      if (line2Value == null) {
        break missingId;
      }

      id = R.id.v_divide;
      // divider is typed as a plain View, so any widget class at v_divide is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new StSecondListItemBinding2((LinearLayout) rootView, resetIcon, rightTopIcon,
          photoLayout, rootView_, line1Key, line1Value, line2Key, line2Value, divider);
    }
    // For example, if only v_divide is absent, all seven earlier lookups pass and id ends as
    // R.id.v_divide, so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
