/*
 * Holds typed references to the views of one layout whose root is a LinearLayout, so callers reach
 * its seven children without repeated id lookups. Either inflate overload builds the view tree
 * from the layout resource and hands it to bind. bind can also take a tree inflated elsewhere; it
 * resolves each child id in a fixed order and builds the instance only when every one is found.
 * All fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.ClearEditText;
import com.ixsaren.jcstock.AppResources;

public final class EditNicknameBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it so the caller can
   * attach or display it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ClearEditText idNickname;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View viewBottom;

  private EditNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull Button btnSave, @NonNull FrameLayout commonTitle, @NonNull ImageButton ibBack,
      @NonNull ClearEditText idNickname, @NonNull TextView tvCount, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.idNickname = idNickname;
    this.tvCount = tvCount;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root and the addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the first child not found;
    // for example, if activity_title is found but btn_save is not, the message reports btn_save
    // and the remaining five ids are never checked.
    int id;
    missingId: {
      id = AppResources.IdRes.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_nickname;
      ClearEditText idNickname = ViewBindings.findChildViewById(rootView, id);
      if (idNickname == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new EditNicknameBinding((LinearLayout) rootView, activityTitle, btnSave, commonTitle,
          ibBack, idNickname, tvCount, viewBottom);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like <package>:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
