/*
 * Binds the fund transfer detail screen: eight line rows, a nested title binding, four text views
 * and the root layout. The inflate overloads expand the layout and pass its root to bind. bind
 * looks up each child by ID in declaration order and stops at the first one that is absent,
 * throwing a NullPointerException that names that resource. The title is found as a plain view and
 * wrapped in its own CommonTitle2025Binding, so its inner views come through titleBlock rather
 * than through fields here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.view.CommonLineLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FundTransDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonLineLayout layoutLine1;

  @NonNull
  public final CommonLineLayout layoutLine1b;

  @NonNull
  public final CommonLineLayout layoutLine2;

  @NonNull
  public final CommonLineLayout layoutLine2b;

  @NonNull
  public final CommonLineLayout layoutLine3;

  @NonNull
  public final CommonLineLayout layoutLine4;

  @NonNull
  public final CommonLineLayout layoutLine5;

  @NonNull
  public final CommonLineLayout layoutLine6;

  /**
   * This is a binding object, not a view; reach the title's own view through its getRoot.
   */
  @NonNull
  public final CommonTitle2025Binding titleBlock;

  /**
   * This field is the same object as root, because bind fills it by casting rootView rather than
   * by looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvTips2;

  private FundTransDetailBinding(@NonNull LinearLayout root,
      @NonNull CommonLineLayout layoutLine1, @NonNull CommonLineLayout layoutLine1b,
      @NonNull CommonLineLayout layoutLine2, @NonNull CommonLineLayout layoutLine2b,
      @NonNull CommonLineLayout layoutLine3, @NonNull CommonLineLayout layoutLine4,
      @NonNull CommonLineLayout layoutLine5, @NonNull CommonLineLayout layoutLine6,
      @NonNull CommonTitle2025Binding titleBlock, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrompt, @NonNull TextView tvRecall,
      @NonNull TextView tvTips2) {
    this.root = root;
    this.layoutLine1 = layoutLine1;
    this.layoutLine1b = layoutLine1b;
    this.layoutLine2 = layoutLine2;
    this.layoutLine2b = layoutLine2b;
    this.layoutLine3 = layoutLine3;
    this.layoutLine4 = layoutLine4;
    this.layoutLine5 = layoutLine5;
    this.layoutLine6 = layoutLine6;
    this.titleBlock = titleBlock;
    this.contentLayout = contentLayout;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrompt = tvPrompt;
    this.tvRecall = tvRecall;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundTransDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: line rows, title, root cast, then text views. A missing view
    // ends the search at once. For example, if layout_2_2 is absent, layout_3 onward are never
    // searched and the error names layout_2_2.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.layout_1;
      CommonLineLayout layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_1_2;
      CommonLineLayout layoutLine1b = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1b == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_2;
      CommonLineLayout layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_2_2;
      CommonLineLayout layoutLine2b = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2b == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_3;
      CommonLineLayout layoutLine3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine3 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_4;
      CommonLineLayout layoutLine4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine4 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_5;
      CommonLineLayout layoutLine5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine5 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_6;
      CommonLineLayout layoutLine6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine6 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_title;
      View titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }
      // The nested bind runs only after the title view is found, so any failure inside it happens
      // before the text views are searched.
      CommonTitle2025Binding binding_titleBlock = CommonTitle2025Binding.bind(titleBlock);

      // The cast sits in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_phonenumber is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_phonenumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      return new FundTransDetailBinding((LinearLayout) rootView, layoutLine1, layoutLine1b,
          layoutLine2, layoutLine2b, layoutLine3, layoutLine4, layoutLine5, layoutLine6,
          binding_titleBlock, contentLayout, tvPhoneNumber, tvPrompt, tvRecall, tvTips2);
    }
    // id still holds the ID whose lookup failed, and the resource name turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach; the manual addView below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_fund_trans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
