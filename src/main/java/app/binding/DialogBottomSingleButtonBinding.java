/*
 * Binds the dialog_bottom_single_button layout: the inflate overloads inflate it and pass the root
 * to bind, which finds five required children by id and returns an instance holding them, or
 * throws naming the first one absent. The root must be a ConstraintLayout because bind casts it,
 * and viewBg is a separate ConstraintLayout child found by id, not the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogBottomSingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Called only from bind, with all five child views already confirmed non-null.
   */
  private DialogBottomSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvIKnow, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceTitle, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
    this.tvVoiceTitle = tvVoiceTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching, when
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSingleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order tv_content, tv_i_know, tv_title, tv_voice_title, view_bg; if both
    // tv_title and view_bg were absent, only tv_title would be reported, because the first break
    // ends the search.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new DialogBottomSingleButtonBinding((ConstraintLayout) rootView, tvContent, tvIKnow,
          tvTitle, tvVoiceTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
