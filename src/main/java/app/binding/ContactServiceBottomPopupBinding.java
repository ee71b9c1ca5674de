/*
 * Wraps the contact-service bottom popup layout in an object whose final fields hold its child
 * views, so callers reach them without repeated lookups. Both inflate methods inflate the layout
 * resource and pass the root to bind. Bind finds each required child by id in a fixed order, turns
 * the divider child into a DividerBinding, and only then builds the instance. The first child not
 * found stops binding with a NullPointerException that names its id, and the root must be a
 * LinearLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;

public final class ContactServiceBottomPopupBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; containerLayout holds the same object,
     * since bind casts the root view for both.
     */
    @NonNull
    private final LinearLayout rootLayout;
            @NonNull
            public final CommonLineLayout layoutOne;
            @NonNull
            public final CommonLineLayout layoutTwo;
            @NonNull
            public final LinearLayout containerLayout;
            @NonNull
            public final TextView tvBottomBtn;
            @NonNull
            public final TextView tvTime;
            @NonNull
            public final TextView tvTitle;
            /**
             * Holds a DividerBinding built from the view found under v_divide_top, not the raw
             * View itself.
             */
            @NonNull
            public final DividerBinding vDivideTop;

    private ContactServiceBottomPopupBinding(@NonNull LinearLayout rootLayout,
        @NonNull CommonLineLayout layoutOne,
        @NonNull CommonLineLayout layoutTwo,
        @NonNull LinearLayout containerLayout,
        @NonNull TextView tvBottomBtn,
        @NonNull TextView tvTime,
        @NonNull TextView tvTitle,
        @NonNull DividerBinding vDivideTop) {
      this.rootLayout = rootLayout;
            this.layoutOne = layoutOne;
            this.layoutTwo = layoutTwo;
            this.containerLayout = containerLayout;
            this.tvBottomBtn = tvBottomBtn;
            this.tvTime = tvTime;
            this.tvTitle = tvTitle;
            this.vDivideTop = vDivideTop;
        }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContactServiceBottomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id still set.
    missingId: {
     id = AppResources.IdRes.layout_one;
              CommonLineLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
              if (layoutOne == null) {
                break missingId;
              }
              id = AppResources.IdRes.layout_two;
              CommonLineLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
              if (layoutTwo == null) {
                break missingId;
              }
              // The root doubles as containerLayout. This cast runs after the first two lookups,
              // so a missing layout_one or layout_two is reported before a root of another type
              // would throw ClassCastException.
              LinearLayout containerLayout = (LinearLayout) rootView;
              id = AppResources.IdRes.tv_bottom_btn;
              TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
              if (tvBottomBtn == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_time;
              TextView tvTime = ViewBindings.findChildViewById(rootView, id);
              if (tvTime == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_title;
              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle == null) {
                break missingId;
              }
              id = AppResources.IdRes.v_divide_top;
              View vDivideTop = ViewBindings.findChildViewById(rootView, id);
              if (vDivideTop == null) {
                break missingId;
              }
              // Any exception from DividerBinding.bind leaves this method directly, not through
              // the missing-id message below.
              DividerBinding vDivideTopBinding = DividerBinding.bind(vDivideTop);
              return new ContactServiceBottomPopupBinding((LinearLayout) rootView, layoutOne, layoutTwo, containerLayout, tvBottomBtn, tvTime, tvTitle, vDivideTopBinding);
            }
    // Example: if layout_two is absent, id still holds its value, and getResourceName turns it
    // into the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContactServiceBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactServiceBottomPopupBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // done below, which keeps bind receiving the layout root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(AppResources.LayoutRes.layout_contact_service_bottom_popupwindow, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
