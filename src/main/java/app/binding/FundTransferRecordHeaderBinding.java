/*
 * Wraps the fund transfer record header layout and exposes its arrow image, four header rows and
 * four key text views as typed final fields. Callers either inflate the layout, optionally adding
 * it to a parent, or pass an already inflated root to bind. bind looks up every child by id before
 * it constructs the object. Because the constructor is only reached from bind, every field of a
 * returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class FundTransferRecordHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final LinearLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutHeader4;

  @NonNull
  public final TextView tvHeaderKey1;

  @NonNull
  public final TextView tvHeaderKey2;

  @NonNull
  public final TextView tvHeaderKey3;

  @NonNull
  public final TextView tvHeaderKey4;

  /**
   * Private so that an instance can only exist after bind has found every view; the arguments are
   * stored exactly as given.
   */
  private FundTransferRecordHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleArrow, @NonNull LinearLayout layoutHeader1,
      @NonNull LinearLayout layoutHeader2, @NonNull LinearLayout layoutHeader3,
      @NonNull LinearLayout layoutHeader4, @NonNull TextView tvHeaderKey1,
      @NonNull TextView tvHeaderKey2, @NonNull TextView tvHeaderKey3,
      @NonNull TextView tvHeaderKey4) {
    this.rootView = rootView;
    this.ivTitleArrow = ivTitleArrow;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.layoutHeader4 = layoutHeader4;
    this.tvHeaderKey1 = tvHeaderKey1;
    this.tvHeaderKey2 = tvHeaderKey2;
    this.tvHeaderKey3 = tvHeaderKey3;
    this.tvHeaderKey4 = tvHeaderKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundTransferRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundTransferRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params and the
    // attach happens explicitly below; a true attachToParent needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(AppResources.LayoutRes.layout_fund_transfer_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FundTransferRecordHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Nine lookups run in field order, and the first null jumps past the return with id still
    // holding that view's id. For example, if layout_header3 is absent, ivTitleArrow,
    // layoutHeader1 and layoutHeader2 are found, id is left at layout_header3, and the later views
    // are never searched.
    missingId: {
      id = AppResources.IdRes.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header2;
      LinearLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header3;
      LinearLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header4;
      LinearLayout layoutHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key1;
      TextView tvHeaderKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key2;
      TextView tvHeaderKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key3;
      TextView tvHeaderKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_key4;
      TextView tvHeaderKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKey4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other view type throws
      // ClassCastException here rather than reporting a missing id.
      return new FundTransferRecordHeaderBinding((ConstraintLayout) rootView, ivTitleArrow,
          layoutHeader1, layoutHeader2, layoutHeader3, layoutHeader4, tvHeaderKey1, tvHeaderKey2,
          tvHeaderKey3, tvHeaderKey4);
    }
    // Turns the numeric id into its resource name so the error names the view that failed first;
    // if iv_title_arrow were missing, the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
