/*
 * Binds the fragment_account_info layout, which holds three UserCenterItem rows, a CircleImageView
 * and a TextView. inflate creates the view tree, and bind resolves each child by id in a fixed
 * order. bind then returns a populated instance or throws NullPointerException naming the first id
 * not found.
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
import com.ixsaren.jcstock.view.UserCenterItem;
import com.meg7.widget.CircleImageView;

public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserCenterItem birthdayItem;

  /**
   * Declared between birthdayItem and nicknameItem, but bind finds it fourth, after the three
   * items, under id iv_avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final UserCenterItem nicknameItem;

  @NonNull
  public final UserCenterItem stockAgeItem;

  /**
   * Found under id textView1; the field name has no trailing digit.
   */
  @NonNull
  public final TextView textView;

  /**
   * The parameter order follows the lookup order in bind rather than the field declaration order,
   * so avatar comes after stockAgeItem.
   */
  private FragmentAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull UserCenterItem birthdayItem, @NonNull UserCenterItem nicknameItem,
      @NonNull UserCenterItem stockAgeItem, @NonNull CircleImageView avatar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.birthdayItem = birthdayItem;
    this.nicknameItem = nicknameItem;
    this.stockAgeItem = stockAgeItem;
    this.avatar = avatar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches this with a null parent and false, which leaves the
    // root unattached.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup is assigned to its declared type, so a view of another type under one of these
    // ids fails at the assignment with ClassCastException instead of the missing-view message.
    missingId: {
      id = R.id.id_birthday;
      UserCenterItem birthdayItem = ViewBindings.findChildViewById(rootView, id);
      if (birthdayItem == null) {
        break missingId;
      }

      id = R.id.id_nickname;
      UserCenterItem nicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (nicknameItem == null) {
        break missingId;
      }

      id = R.id.id_stock_age;
      UserCenterItem stockAgeItem = ViewBindings.findChildViewById(rootView, id);
      if (stockAgeItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAccountInfoBinding((LinearLayout) rootView, birthdayItem, nicknameItem,
          stockAgeItem, avatar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
