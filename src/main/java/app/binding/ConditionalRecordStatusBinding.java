/*
 * Binds the conditional-record-status popup layout: a bubble layout plus six text views (tv1 to
 * tv5 and tvAll), exposed as final fields. inflate loads the layout, optionally attaches it, then
 * defers to bind. bind looks up the seven views in declaration order and fails fast on the first
 * one missing. Instances share nothing, and each bind call walks the view tree afresh.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.R;

public final class ConditionalRecordStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAll;

  /**
   * Takes views that bind has already resolved; the constructor itself checks nothing.
   */
  private ConditionalRecordStatusBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionalRecordStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no
    // parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionalRecordStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so one code path
    // serves both values of attachToParent.
    View root = inflater.inflate(R.layout.popwindow_conditional_record_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionalRecordStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bubbleLayout, tv1 through tv5, then tvAll. If tv3 and tv5 are both absent, only
    // tv3 is reported, because the first miss breaks out of the block.
    missingId: {
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, R.id.bubblelayout);
      if (bubbleLayout == null) {
        id = R.id.bubblelayout;
        break missingId;
      }
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }
      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
      if (tv3 == null) {
        id = R.id.tv_3;
        break missingId;
      }
      TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv_4);
      if (tv4 == null) {
        id = R.id.tv_4;
        break missingId;
      }
      TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv_5);
      if (tv5 == null) {
        id = R.id.tv_5;
        break missingId;
      }
      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        id = R.id.tv_all;
        break missingId;
      }
      return new ConditionalRecordStatusBinding((LinearLayout) rootView, bubbleLayout, tv1, tv2,
          tv3, tv4, tv5, tvAll);
    }
    // Turns the numeric ID into its full resource name for the message; an ID unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
