/*
 * Binds the fragment_upgrade_acccount_info_new layout to a single object that holds 35 typed child
 * views plus the LinearLayout root. inflate creates the view tree under the caller's chosen parent
 * and then delegates to bind, which is also the entry point for a tree inflated by other means.
 * bind resolves the children one ID at a time in alphabetical order of their IDs. It either
 * returns a fully populated instance or throws, so no instance has a missing child. The fields are
 * final, so the same view references are kept for the life of the instance, and the binding holds
 * no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class UpgradeAccountInfoBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; its LinearLayout type matches the cast that bind
   * applies to the inflated root.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as TextView and bound from btn_confirm, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * The nine CheckBox fields from here map one-to-one to the cb_ IDs looked up right after
   * btn_confirm; cbAgree1 and cbAgree2 come from cb_agree_1 and cb_agree_2.
   */
  @NonNull
  public final CheckBox cbAgree1;

  @NonNull
  public final CheckBox cbAgree2;

  @NonNull
  public final CheckBox cbAgreeDerivatives;

  @NonNull
  public final CheckBox cbAgreeDerivatives1;

  @NonNull
  public final CheckBox cbAgreeDerivatives2;

  @NonNull
  public final CheckBox cbAgreeDerivatives3;

  @NonNull
  public final CheckBox cbAgreeVirtual;

  @NonNull
  public final CheckBox cbAgreecn;

  @NonNull
  public final CheckBox cbAgreeus;

  /**
   * The thirteen LinearLayout children start here; each ll_ field is bound from the matching ll_
   * ID, e.g. llAgreeDerivatives1 from ll_agree_derivatives_1.
   */
  @NonNull
  public final LinearLayout llAgreeDerivatives;

  @NonNull
  public final LinearLayout llAgreeDerivatives1;

  @NonNull
  public final LinearLayout llAgreeDerivatives2;

  @NonNull
  public final LinearLayout llAgreeDerivatives3;

  @NonNull
  public final LinearLayout llAgreeVirtual;

  @NonNull
  public final LinearLayout llAgreecn;

  @NonNull
  public final LinearLayout llAgreeus;

  @NonNull
  public final LinearLayout llDerivatives;

  @NonNull
  public final LinearLayout llNormalMarket;

  @NonNull
  public final LinearLayout llOpenDerivatives;

  @NonNull
  public final LinearLayout llOpenMarket;

  @NonNull
  public final LinearLayout llUpgradeAccount;

  @NonNull
  public final LinearLayout llVirtualAsset;

  /**
   * Ten TextView fields follow, bound from the tv_ IDs; tvAgreeDerivativesTips comes from
   * tv_agree_derivatives_tips, which bind looks up right after tv_agree_derivatives.
   */
  @NonNull
  public final TextView tvAgreeDerivatives;

  @NonNull
  public final TextView tvAgreeDerivativesTips;

  @NonNull
  public final TextView tvAgreeVirtual;

  @NonNull
  public final TextView tvAgreecn;

  @NonNull
  public final TextView tvAgreeus;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatement1;

  @NonNull
  public final TextView tvStatement2;

  @NonNull
  public final TextView tvTag;

  /**
   * The last two children are plain Views, so only View methods are available on them; they come
   * from view_divide_normal and view_divide_virtual, the final two lookups in bind.
   */
  @NonNull
  public final View viewDivideNormal;

  @NonNull
  public final View viewDivideVirtual;

  /**
   * Private, so instances come only from bind; the parameters are the root and then the 35
   * children in the same alphabetical ID order that bind uses. Adding a child means updating the
   * field list, this signature, the assignments and the call in bind together.
   */
  private UpgradeAccountInfoBinding(@NonNull LinearLayout root, @NonNull TextView btnConfirm,
      @NonNull CheckBox cbAgree1, @NonNull CheckBox cbAgree2, @NonNull CheckBox cbAgreeDerivatives,
      @NonNull CheckBox cbAgreeDerivatives1, @NonNull CheckBox cbAgreeDerivatives2,
      @NonNull CheckBox cbAgreeDerivatives3, @NonNull CheckBox cbAgreeVirtual,
      @NonNull CheckBox cbAgreecn, @NonNull CheckBox cbAgreeus,
      @NonNull LinearLayout llAgreeDerivatives, @NonNull LinearLayout llAgreeDerivatives1,
      @NonNull LinearLayout llAgreeDerivatives2, @NonNull LinearLayout llAgreeDerivatives3,
      @NonNull LinearLayout llAgreeVirtual, @NonNull LinearLayout llAgreecn,
      @NonNull LinearLayout llAgreeus, @NonNull LinearLayout llDerivatives,
      @NonNull LinearLayout llNormalMarket, @NonNull LinearLayout llOpenDerivatives,
      @NonNull LinearLayout llOpenMarket, @NonNull LinearLayout llUpgradeAccount,
      @NonNull LinearLayout llVirtualAsset, @NonNull TextView tvAgreeDerivatives,
      @NonNull TextView tvAgreeDerivativesTips, @NonNull TextView tvAgreeVirtual,
      @NonNull TextView tvAgreecn, @NonNull TextView tvAgreeus, @NonNull TextView tvIdNum,
      @NonNull TextView tvName, @NonNull TextView tvStatement1, @NonNull TextView tvStatement2,
      @NonNull TextView tvTag, @NonNull View viewDivideNormal, @NonNull View viewDivideVirtual) {
    // Stores the references without checks; they are non-null because bind leaves before
    // construction whenever a lookup fails.
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.cbAgree1 = cbAgree1;
    this.cbAgree2 = cbAgree2;
    this.cbAgreeDerivatives = cbAgreeDerivatives;
    this.cbAgreeDerivatives1 = cbAgreeDerivatives1;
    this.cbAgreeDerivatives2 = cbAgreeDerivatives2;
    this.cbAgreeDerivatives3 = cbAgreeDerivatives3;
    this.cbAgreeVirtual = cbAgreeVirtual;
    this.cbAgreecn = cbAgreecn;
    this.cbAgreeus = cbAgreeus;
    this.llAgreeDerivatives = llAgreeDerivatives;
    this.llAgreeDerivatives1 = llAgreeDerivatives1;
    this.llAgreeDerivatives2 = llAgreeDerivatives2;
    this.llAgreeDerivatives3 = llAgreeDerivatives3;
    this.llAgreeVirtual = llAgreeVirtual;
    this.llAgreecn = llAgreecn;
    this.llAgreeus = llAgreeus;
    this.llDerivatives = llDerivatives;
    this.llNormalMarket = llNormalMarket;
    this.llOpenDerivatives = llOpenDerivatives;
    this.llOpenMarket = llOpenMarket;
    this.llUpgradeAccount = llUpgradeAccount;
    this.llVirtualAsset = llVirtualAsset;
    this.tvAgreeDerivatives = tvAgreeDerivatives;
    this.tvAgreeDerivativesTips = tvAgreeDerivativesTips;
    this.tvAgreeVirtual = tvAgreeVirtual;
    this.tvAgreecn = tvAgreecn;
    this.tvAgreeus = tvAgreeus;
    this.tvIdNum = tvIdNum;
    this.tvName = tvName;
    this.tvStatement1 = tvStatement1;
    this.tvStatement2 = tvStatement2;
    this.tvTag = tvTag;
    this.viewDivideNormal = viewDivideNormal;
    this.viewDivideVirtual = viewDivideVirtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpgradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built with no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params, with attach fixed at false,
    // so the inflater returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_acccount_info_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null because addView is
      // called on it; attaching happens before bind, so a missing child throws after the view has
      // already been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The labelled block lets every failed lookup jump to the same error path, with id still set
    // to the ID just tried.
    missingId: {
      // IDs are tried in alphabetical order (btn_, then cb_, ll_, tv_ and view_), so when several
      // are absent the exception names the alphabetically first one.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_agree_1;
      CheckBox cbAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree1 == null) {
        break missingId;
      }

      id = R.id.cb_agree_2;
      CheckBox cbAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree2 == null) {
        break missingId;
      }

      id = R.id.cb_agree_derivatives;
      CheckBox cbAgreeDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeDerivatives == null) {
        break missingId;
      }

      id = R.id.cb_agree_derivatives_1;
      CheckBox cbAgreeDerivatives1 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeDerivatives1 == null) {
        break missingId;
      }

      id = R.id.cb_agree_derivatives_2;
      CheckBox cbAgreeDerivatives2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeDerivatives2 == null) {
        break missingId;
      }

      id = R.id.cb_agree_derivatives_3;
      CheckBox cbAgreeDerivatives3 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeDerivatives3 == null) {
        break missingId;
      }

      id = R.id.cb_agree_virtual;
      CheckBox cbAgreeVirtual = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeVirtual == null) {
        break missingId;
      }

      id = R.id.cb_agreecn;
      CheckBox cbAgreecn = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreecn == null) {
        break missingId;
      }

      id = R.id.cb_agreeus;
      CheckBox cbAgreeus = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeus == null) {
        break missingId;
      }

      // The thirteen LinearLayout lookups start here; if a view under one of these IDs has another
      // type, the generic result fails its assignment with ClassCastException rather than reaching
      // the missing-ID path.
      id = R.id.ll_agree_derivatives;
      LinearLayout llAgreeDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeDerivatives == null) {
        break missingId;
      }

      id = R.id.ll_agree_derivatives_1;
      LinearLayout llAgreeDerivatives1 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeDerivatives1 == null) {
        break missingId;
      }

      id = R.id.ll_agree_derivatives_2;
      LinearLayout llAgreeDerivatives2 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeDerivatives2 == null) {
        break missingId;
      }

      id = R.id.ll_agree_derivatives_3;
      LinearLayout llAgreeDerivatives3 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeDerivatives3 == null) {
        break missingId;
      }

      id = R.id.ll_agree_virtual;
      LinearLayout llAgreeVirtual = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeVirtual == null) {
        break missingId;
      }

      id = R.id.ll_agreecn;
      LinearLayout llAgreecn = ViewBindings.findChildViewById(rootView, id);
      if (llAgreecn == null) {
        break missingId;
      }

      id = R.id.ll_agreeus;
      LinearLayout llAgreeus = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeus == null) {
        break missingId;
      }

      id = R.id.ll_derivatives;
      LinearLayout llDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (llDerivatives == null) {
        break missingId;
      }

      id = R.id.ll_normal_market;
      LinearLayout llNormalMarket = ViewBindings.findChildViewById(rootView, id);
      if (llNormalMarket == null) {
        break missingId;
      }

      id = R.id.ll_open_derivatives;
      LinearLayout llOpenDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (llOpenDerivatives == null) {
        break missingId;
      }

      id = R.id.ll_open_market;
      LinearLayout llOpenMarket = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMarket == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_account;
      LinearLayout llUpgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeAccount == null) {
        break missingId;
      }

      id = R.id.ll_virtual_asset;
      LinearLayout llVirtualAsset = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualAsset == null) {
        break missingId;
      }

      // The ten TextView lookups; CheckBox is a TextView subclass, so a view of that kind under
      // one of these IDs would still pass.
      id = R.id.tv_agree_derivatives;
      TextView tvAgreeDerivatives = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDerivatives == null) {
        break missingId;
      }

      id = R.id.tv_agree_derivatives_tips;
      TextView tvAgreeDerivativesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDerivativesTips == null) {
        break missingId;
      }

      id = R.id.tv_agree_virtual;
      TextView tvAgreeVirtual = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeVirtual == null) {
        break missingId;
      }

      id = R.id.tv_agreecn;
      TextView tvAgreecn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreecn == null) {
        break missingId;
      }

      id = R.id.tv_agreeus;
      TextView tvAgreeus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeus == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_statement_1;
      TextView tvStatement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement1 == null) {
        break missingId;
      }

      id = R.id.tv_statement_2;
      TextView tvStatement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement2 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A plain View lookup accepts a child of any view type under these IDs, so only absence can
      // make it fail.
      id = R.id.view_divide_normal;
      View viewDivideNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideNormal == null) {
        break missingId;
      }

      // Last lookup: getting past it means all 35 children were found.
      id = R.id.view_divide_virtual;
      View viewDivideVirtual = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideVirtual == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, otherwise ClassCastException is
      // thrown rather than the missing-view error. Arguments must match the constructor order
      // exactly, and because many share a type, a swapped pair would still compile.
      return new UpgradeAccountInfoBinding((LinearLayout) rootView, btnConfirm, cbAgree1, cbAgree2,
          cbAgreeDerivatives, cbAgreeDerivatives1, cbAgreeDerivatives2, cbAgreeDerivatives3,
          cbAgreeVirtual, cbAgreecn, cbAgreeus, llAgreeDerivatives, llAgreeDerivatives1,
          llAgreeDerivatives2, llAgreeDerivatives3, llAgreeVirtual, llAgreecn, llAgreeus,
          llDerivatives, llNormalMarket, llOpenDerivatives, llOpenMarket, llUpgradeAccount,
          llVirtualAsset, tvAgreeDerivatives, tvAgreeDerivativesTips, tvAgreeVirtual, tvAgreecn,
          tvAgreeus, tvIdNum, tvName, tvStatement1, tvStatement2, tvTag, viewDivideNormal,
          viewDivideVirtual);
    }
    // Reached only through a break, so id holds the failed ID, and getResourceName turns it into a
    // package:id/entry name; e.g. if ll_open_market is absent and every earlier ID is present, the
    // message ends in id/ll_open_market.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
