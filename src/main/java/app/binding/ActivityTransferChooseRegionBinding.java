/*
 * Binds the activity_transfer_choose_region layout. inflate builds the tree, and bind then finds a
 * title include, a RelativeLayout and a RecyclerView under the root, in that order. The first one
 * missing stops bind with a NullPointerException that names its id. Otherwise the three views go
 * into final fields of a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ActivityTransferChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title layout; TitleBinding.bind checks that layout's own children before
   * the next lookup runs.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout llContent;

  /**
   * Found under id recyclerview, all lower case, unlike the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTransferChooseRegionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBinding layoutTitle, @NonNull RelativeLayout llContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_choose_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferChooseRegionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // If this lookup fails, the title include has already been bound, and id now reports
      // recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityTransferChooseRegionBinding((LinearLayout) rootView, binding_layoutTitle,
          llContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
