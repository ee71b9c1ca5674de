/*
 * Gives typed access to a small included layout holding an image and a text view. inflate builds
 * the layout and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class PromptInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final TextView tvContent;

  private PromptInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPrompt, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgPrompt = imgPrompt;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_prompt_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The image is checked before the text, so if both are missing, the reported id is the
    // image's.
    missingId: {
      id = R.id.img_prompt;
      ImageView imgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException.
      return new PromptInformationBinding((ConstraintLayout) rootView, imgPrompt, tvContent);
    }
    // At this point id still holds the value set just before the failed lookup, which is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
