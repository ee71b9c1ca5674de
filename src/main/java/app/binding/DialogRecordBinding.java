/*
 * Keeps typed references to the dialog_record layout: its LinearLayout root, two image views and a
 * text view. Both inflate overloads build the tree and hand it to bind. bind looks up the three
 * children in the order the fields are declared and calls the private constructor only when all
 * are found. Otherwise it throws a NullPointerException that names the first missing id.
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

import com.ixsaren.jcstock.AppResources;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordDialogImg;

  @NonNull
  public final TextView recordDialogTxt;

  @NonNull
  public final ImageView recordIcon;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private DialogRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView recordDialogImg,
      @NonNull TextView recordDialogTxt, @NonNull ImageView recordIcon) {
    this.rootView = rootView;
    this.recordDialogImg = recordDialogImg;
    this.recordDialogTxt = recordDialogTxt;
    this.recordIcon = recordIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies its layout params without
    // attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.IdRes.record_dialog_img;
      // findChildViewById searches the descendants of rootView, so each id must be inside the
      // layout root.
      ImageView recordDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (recordDialogImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.record_dialog_txt;
      TextView recordDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordDialogTxt == null) {
        break missingId;
      }

      // Example: if record_dialog_img is found but record_dialog_txt is not, the break runs with
      // id still holding record_dialog_txt. The exception names it, and record_icon is never
      // searched.
      id = AppResources.IdRes.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws a
      // ClassCastException after the lookups succeed.
      return new DialogRecordBinding((LinearLayout) rootView, recordDialogImg, recordDialogTxt,
          recordIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
