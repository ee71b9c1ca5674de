/*
 * Binds the coupons list wrapper dialog layout to typed fields, so callers reach its views without
 * repeated lookups. A caller either uses inflate, which builds the layout and then calls bind, or
 * calls bind on a root it already inflated. bind looks up each required child by id and wraps the
 * two included sub-layouts in their own bindings. It then returns a holder of final fields whose
 * getRoot gives the ConstraintLayout root, and any missing view stops binding with an exception.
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

public final class CouponsListWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQuestionMark;

  @NonNull
  public final ConstraintLayout layoutAll;

  /**
   * Wraps the included content sub-layout; its inner views are reached through this nested
   * binding, not as fields here.
   */
  @NonNull
  public final DialogCouponsListBinding layoutContent;

  /**
   * Wraps the included empty-state sub-layout, bound the same way as layoutContent.
   */
  @NonNull
  public final DialogCouponsEmptyListBinding layoutEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private CouponsListWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQuestionMark, @NonNull ConstraintLayout layoutAll,
      @NonNull DialogCouponsListBinding layoutContent,
      @NonNull DialogCouponsEmptyListBinding layoutEmpty, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgQuestionMark = imgQuestionMark;
    this.layoutAll = layoutAll;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsListWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsListWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the inflater take layout params from the parent;
    // attachment is done separately below, so if attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.dialog_coupons_list_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsListWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_question_mark;
      ImageView imgQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionMark == null) {
        break missingId;
      }

      id = R.id.layout_all;
      ConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested bind runs its own id checks and throws for its own missing child before this
      // method ever tries layout_empty.
      DialogCouponsListBinding layoutContent_ = DialogCouponsListBinding.bind(layoutContent);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      DialogCouponsEmptyListBinding layoutEmpty_ = DialogCouponsEmptyListBinding.bind(layoutEmpty);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CouponsListWrapperBinding((ConstraintLayout) rootView, imgQuestionMark, layoutAll,
          layoutContent_, layoutEmpty_, tvTitle, viewTop);
    }
    // Reached only through a break, so id still holds the id that failed: if only tv_title is
    // missing, the message ends with its full resource name, of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
