/*
 * Binds a popup layout holding a bubble container and three text views, giving typed access to
 * each. inflate creates the layout without attaching it and passes its root to bind. bind looks up
 * bubblelayout, tv_1, tv_2 and tv_all in that order and builds the binding only if all four exist.
 * The first missing one stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class ConditionalRecordPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAll;

  private ConditionalRecordPopBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionalRecordPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionalRecordPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false so that the returned view is always the
    // popup root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_conditional_record_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionalRecordPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ConditionalRecordPopBinding((LinearLayout) rootView, bubbleLayout, tv1, tv2,
          tvAll);
    }
    // getResourceName turns the int ID left in id into its full resource name, of the form
    // package:id/tv_2 when tv_2 is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
