/*
 * Binds the crypto assessment fragment layout to typed fields. inflate creates the tree and passes
 * its root to bind. bind finds six required children by id and builds the binding, or throws a
 * NullPointerException naming the first id not found. container needs no lookup: it is the root
 * cast to LinearLayout, so the container field and getRoot return the same object.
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
import androidx.core.widget.NestedScrollView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CryptoAssessmentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with a LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutCheck;

  /**
   * Same object as rootView; this gives callers the root as a public field as well.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, and only once every looked-up view is non-null.
   */
  private CryptoAssessmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout container,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.layoutCheck = layoutCheck;
    this.container = container;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, with attach false. The optional addView keeps
   * the returned root the layout's own view. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static CryptoAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_crypto_assessment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoAssessmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Checks run from cb_agree to tv_tips. If layout_check is missing, the cast for container and
    // every later lookup are skipped.
    missingId: {
      id = AppResources.IdRes.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      // The root itself is used, with no lookup and no null check. A root that is not a
      // LinearLayout throws ClassCastException here, but only after cb_agree and layout_check were
      // both found.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts give the same object, so rootView and container
      // are identical.
      return new CryptoAssessmentBinding((LinearLayout) rootView, cbAgree, layoutCheck, container,
          scrollView, tvConfirm, tvContent, tvTip, tvTips);
    }
    // getResourceName turns the id of the first missing view into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
