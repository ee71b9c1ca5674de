/*
 * Binds the K-line setting dialog. The dialog has a title, a background view and five SelectButton
 * controls on a ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves all seven children by id in declaration order and builds the holder only
 * when every one is present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.SelectButton;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStockKlineSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The five select buttons are separate fields rather than an array; each is located by its own
   * select_bottom id.
   */
  @NonNull
  public final SelectButton selectBottom1;

  @NonNull
  public final SelectButton selectBottom2;

  @NonNull
  public final SelectButton selectBottom3;

  @NonNull
  public final SelectButton selectBottom4;

  @NonNull
  public final SelectButton selectBottom5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private DialogStockKlineSettingBinding(@NonNull ConstraintLayout root,
      @NonNull SelectButton selectBottom1, @NonNull SelectButton selectBottom2,
      @NonNull SelectButton selectBottom3, @NonNull SelectButton selectBottom4,
      @NonNull SelectButton selectBottom5, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.root = root;
    this.selectBottom1 = selectBottom1;
    this.selectBottom2 = selectBottom2;
    this.selectBottom3 = selectBottom3;
    this.selectBottom4 = selectBottom4;
    this.selectBottom5 = selectBottom5;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStockKlineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockKlineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_stock_kline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockKlineSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // absent view. For example, if select_bottom_3 is absent, buttons 1 and 2 are found and then
    // discarded, and the error names select_bottom_3.
    missingId: {
      id = AppResources.IdRes.select_bottom_1;
      SelectButton selectBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_bottom_2;
      SelectButton selectBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_bottom_3;
      SelectButton selectBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_bottom_4;
      SelectButton selectBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_bottom_5;
      SelectButton selectBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup's result type is View, so no narrower class is required of this child.
      id = AppResources.IdRes.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Building happens only after all seven are non-null. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new DialogStockKlineSettingBinding((ConstraintLayout) rootView, selectBottom1,
          selectBottom2, selectBottom3, selectBottom4, selectBottom5, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
