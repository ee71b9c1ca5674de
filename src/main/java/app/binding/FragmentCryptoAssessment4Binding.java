/*
 * Binds the fragment_crypto_assessment4 layout: an image, an included hotline section, a content
 * container and four TextViews. inflate produces the root, and bind looks up the children in
 * order, wrapping the included section with HotlineLayoutBinding.bind. bind then constructs the
 * instance or throws with the first missing id's resource name. rootLayout and the private
 * rootView refer to the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentCryptoAssessment4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  /**
   * Stores the result of HotlineLayoutBinding.bind on the layout_hotline view, so the included
   * views are reached through this nested binding.
   */
  @NonNull
  public final HotlineLayoutBinding hotlineLayout;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Taken from the root by a cast rather than found by id, so it exists whenever the root is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  private FragmentCryptoAssessment4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResult, @NonNull HotlineLayoutBinding hotlineLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvExit, @NonNull TextView tvReason,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.hotlineLayout = hotlineLayout;
    this.llContent = llContent;
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
    this.tvExit = tvExit;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAssessment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAssessment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; attaching, when asked, uses addView on a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_crypto_assessment4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAssessment4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_hotline;
      // Looked up as a plain View because it is only passed on to HotlineLayoutBinding.bind.
      View layoutHotline = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotline == null) {
        break missingId;
      }
      // The nested bind runs before ll_content and the TextViews are checked, so an exception from
      // it surfaces ahead of any later missing id.
      HotlineLayoutBinding hotlineLayout = HotlineLayoutBinding.bind(layoutHotline);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No id is stored for this step, so a failed cast does not go through the missing-view path;
      // ClassCastException propagates instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only after every lookup found its view, with the nested hotline binding already
      // built.
      return new FragmentCryptoAssessment4Binding((LinearLayout) rootView, ivResult,
          hotlineLayout, llContent, rootLayout, tvConfirm, tvExit, tvReason, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
