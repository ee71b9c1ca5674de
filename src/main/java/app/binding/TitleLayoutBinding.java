/*
 * Inflates or wraps title_layout and exposes its root LinearLayout and six required children: a
 * back ImageButton, a bottom View and four TextViews. inflate builds the tree and passes it to
 * bind, which resolves each child by id in order and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * Binding for title_layout, the top bar included by the register and watchlist sort pages.
 */
public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id ib_back, whose name does not match the field's; search the layout for
   * ib_back, not back_button.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bottomView;

  /**
   * title and tvTitle are two separate TextViews, from the ids title and tv_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all six lookups have found their views.
   */
  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull View bottomView, @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomView = bottomView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only. Attaching below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.LayoutRes.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's descendants are searched. The ImageButton assignment throws
      // ClassCastException if the view with this id is another class.
      id = AppResources.IdRes.ib_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Example: a layout lacking title stops here with id equal to title, so tv_cancel, tv_save
      // and tv_title are never checked.
      id = AppResources.IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new TitleLayoutBinding((LinearLayout) rootView, backButton, bottomView, title, tvCancel, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
