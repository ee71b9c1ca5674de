/*
 * Binds the fragment_bind_bank_list_us_new layout to final fields: a LinearLayout root holding a
 * RelativeLayout, a further LinearLayout, a RecyclerView and three TextViews. inflate creates the
 * tree and passes it to bind. bind performs six id lookups and one cast of the root, throwing with
 * the name of the first id not found, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBindBankListUsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so wrapperLayout and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout wrapperLayout;

  @NonNull
  public final LinearLayout bindNewBankLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addOtherText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView telegraphicText;

  private FragmentBindBankListUsNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout wrapperLayout,
      @NonNull LinearLayout bindNewBankLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView addOtherText, @NonNull TextView bankNameText,
      @NonNull TextView telegraphicText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.wrapperLayout = wrapperLayout;
    this.bindNewBankLayout = bindNewBankLayout;
    this.recyclerView = recyclerView;
    this.addOtherText = addOtherText;
    this.bankNameText = bankNameText;
    this.telegraphicText = telegraphicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBankListUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBankListUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_bank_list_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBankListUsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A cast instead of a lookup, so no id is checked and this step cannot raise the
      // missing-view error. It runs after content_view was found, so a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout wrapperLayout = (LinearLayout) rootView;

      // The ids here differ from the field names (mBindNewBank for bindNewBankLayout, recycle for
      // recyclerView), so search by id when changing the layout.
      id = R.id.mBindNewBank;
      LinearLayout bindNewBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindNewBankLayout == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_other;
      TextView addOtherText = ViewBindings.findChildViewById(rootView, id);
      if (addOtherText == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      // tv_telegraphic_transfer is the last lookup, so it is reported only when every earlier id
      // was found.
      id = R.id.tv_telegraphic_transfer;
      TextView telegraphicText = ViewBindings.findChildViewById(rootView, id);
      if (telegraphicText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; this is the same object stored as
      // wrapperLayout.
      return new FragmentBindBankListUsNewBinding((LinearLayout) rootView, contentLayout,
          wrapperLayout, bindNewBankLayout, recyclerView, addOtherText, bankNameText,
          telegraphicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
