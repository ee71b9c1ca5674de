/*
 * Binds the US bank-binding fragment layout. It exposes two LinearLayout option containers, ll_ach
 * and ll_telegraphic_transfer, and two text views under a LinearLayout root. The inflate overloads
 * inflate the layout and defer to bind. bind finds the four children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBindBankGoUsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llAch;

  @NonNull
  public final LinearLayout llTelegraphicTransfer;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTopInfo;

  private FragmentBindBankGoUsNewBinding(@NonNull LinearLayout root, @NonNull LinearLayout llAch,
      @NonNull LinearLayout llTelegraphicTransfer, @NonNull TextView tvRecommend,
      @NonNull TextView tvTopInfo) {
    this.root = root;
    this.llAch = llAch;
    this.llTelegraphicTransfer = llTelegraphicTransfer;
    this.tvRecommend = tvRecommend;
    this.tvTopInfo = tvTopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBindBankGoUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBankGoUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when attachToParent is true, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_bind_bank_go_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBankGoUsNewBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // Order of checks is ll_ach, ll_telegraphic_transfer, tv_recommend, tv_top_info. Since id is
    // set before each lookup, a break reports the earliest absent one.
    missingId: {
      id = AppResources.IdRes.ll_ach;
      LinearLayout llAch = ViewBindings.findChildViewById(rootView, id);
      if (llAch == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_telegraphic_transfer;
      LinearLayout llTelegraphicTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTelegraphicTransfer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_info;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though
      // every child was found.
      return new FragmentBindBankGoUsNewBinding((LinearLayout) rootView, llAch,
          llTelegraphicTransfer, tvRecommend, tvTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
