/*
 * Builds a holder for the item_layout_login_boot_banner layout from a ConstraintLayout root and
 * five required children: two ImageViews and three TextViews. inflate produces the tree and then
 * calls bind. bind resolves each id in declaration order and leaves the labeled block at the first
 * miss, so the thrown message names that id. Nothing is cached, so each call creates a new holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.R;

public final class LoginBootBannerItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  @NonNull
  public final TextView tvPromptTips;

  private LoginBootBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContainer, @NonNull ImageView imgLogo, @NonNull TextView tvPrompt1,
      @NonNull TextView tvPrompt2, @NonNull TextView tvPromptTips) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.imgLogo = imgLogo;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
    this.tvPromptTips = tvPromptTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBootBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have nothing to be resolved against
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBootBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so this call always returns the inflated
    // ConstraintLayout, which is then bound.
    View root = inflater.inflate(R.layout.item_layout_login_boot_banner, parent, false);
    // Choosing to attach with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBootBannerItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_container;
      ImageView imgContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_prompt1;
      // tv_prompt1, tv_prompt2 and tv_prompt_tips are three separate ids; each one is required,
      // and any of them missing stops binding.
      TextView tvPrompt1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt1 == null) {
        break missingId;
      }

      id = R.id.tv_prompt2;
      TextView tvPrompt2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt2 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_tips;
      TextView tvPromptTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTips == null) {
        break missingId;
      }

      // The cast of the root comes last, after all five lookups have passed, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LoginBootBannerItemBinding((ConstraintLayout) rootView, imgContainer, imgLogo,
          tvPrompt1, tvPrompt2, tvPromptTips);
    }
    // If img_container and tv_prompt_tips were both missing, the message would name img_container,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
