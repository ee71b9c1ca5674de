/*
 * Holds typed references to the views of the dialog_to_date_picker layout: four radio buttons, a
 * radio group, the DatePicker, a close image, five text views and several plain views. Callers get
 * an instance through inflate or bind. inflate creates the tree from the layout resource and
 * passes it to bind, which looks up each required child by id in a fixed order and stops at the
 * first absent one. The references are final and set once in the private constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnA;

  @NonNull
  public final RadioButton btnB;

  @NonNull
  public final RadioButton btnC;

  @NonNull
  public final RadioButton btnD;

  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the view
   * tree.
   */
  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnA,
      @NonNull RadioButton btnB, @NonNull RadioButton btnC, @NonNull RadioButton btnD,
      @NonNull DatePicker dataPicker, @NonNull ImageView imgClose,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvComplete, @NonNull TextView tvLeft,
      @NonNull TextView tvReset, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewBg, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.dataPicker = dataPicker;
    this.imgClose = imgClose;
    this.radioGroup = radioGroup;
    this.tvComplete = tvComplete;
    this.tvLeft = tvLeft;
    this.tvReset = tvReset;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only supplies layout params for the new
    // root; it is added to the parent in the next step instead.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_to_date_picker, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws a
    // NullPointerException, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so the reported id is the first absent one. If btn_A is
      // found but btn_B is not, id still holds btn_B's value when the block is left, and the
      // exception names btn_B even if later views are also absent.
      id = AppResources.IdRes.btn_A;
      RadioButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_B;
      RadioButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_C;
      RadioButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_D;
      RadioButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = AppResources.IdRes.data_picker;
      DatePicker dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bg;
      // The found view is assigned to a ConstraintLayout variable, so a view with this id that has
      // another type fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root itself must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, btnA, btnB, btnC, btnD,
          dataPicker, imgClose, radioGroup, tvComplete, tvLeft, tvReset, tvRight, tvTitle, viewBg,
          viewLeft, viewRight, viewTopLine);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    // This line runs only after a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
