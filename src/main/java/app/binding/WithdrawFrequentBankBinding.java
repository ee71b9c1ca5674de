/*
 * Binds the fragment_withdraw_frenquently_bank layout into a holder: a LinearLayout root, plus a
 * FrameLayout, a back ImageButton, a ListView, a nested LinearLayout and two TextViews found among
 * its descendants. inflate creates the tree and passes its root to bind. bind requires all six ids
 * and either returns the holder or throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

public final class WithdrawFrequentBankBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ListView listView;

  /**
   * Found by the id root_view through a descendant search, so it is a different view from the root
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private WithdrawFrequentBankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonTitle, @NonNull ImageButton ibBack, @NonNull ListView listView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFrequentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given and attaching off, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFrequentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the value bound is always the fragment's own
    // root.
    View root = inflater.inflate(R.layout.fragment_withdraw_frenquently_bank, parent, false);
    // The manual attach dereferences parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFrequentBankBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The field commonTitle comes from the id common_title_id; if it is missing, the message
      // carries the resource name, not the field name.
      id = R.id.common_title_id;
      FrameLayout commonTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // findChildViewById never tests the root itself, so a root_view id that sat only on the root
      // LinearLayout would not be found and binding would fail here.
      id = R.id.root_view;
      LinearLayout rootLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-LinearLayout root gives
      // ClassCastException rather than the missing-view error.
      return new WithdrawFrequentBankBinding((LinearLayout) rootView, commonTitle, ibBack, listView,
          rootLayout, tvAdd, tvTitle);
    }
    // If common_title_id and tv_title were both missing, the message would name common_title_id,
    // since lookup stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
