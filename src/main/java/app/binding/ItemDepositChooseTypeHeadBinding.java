/*
 * Binds the header row of the deposit type chooser. inflate builds
 * R.layout.item_deposit_choose_type_head, and bind locates three LinearLayouts and four TextViews
 * below the root, in the order they are passed to the private constructor. A missing view stops
 * the search and produces a NullPointerException naming its resource id; otherwise each public
 * field holds a found view.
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

import com.ixsaren.jcstock.R;

public final class ItemDepositChooseTypeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutDesc1;

  @NonNull
  public final LinearLayout layoutDesc2;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView tvChooseTypeName;

  @NonNull
  public final TextView tvChooseTypeSubname;

  @NonNull
  public final TextView tvHeadDesc1;

  @NonNull
  public final TextView tvHeadDesc2;

  /**
   * Takes the seven children in the same order bind looks them up. Several share the LinearLayout
   * or TextView type, so reordering parameters without updating the call in bind would silently
   * mis-assign views.
   */
  private ItemDepositChooseTypeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDesc1, @NonNull LinearLayout layoutDesc2,
      @NonNull LinearLayout layoutHead, @NonNull TextView tvChooseTypeName,
      @NonNull TextView tvChooseTypeSubname, @NonNull TextView tvHeadDesc1,
      @NonNull TextView tvHeadDesc2) {
    this.root = rootView;
    this.layoutDesc1 = layoutDesc1;
    this.layoutDesc2 = layoutDesc2;
    this.layoutHead = layoutHead;
    this.tvChooseTypeName = tvChooseTypeName;
    this.tvChooseTypeSubname = tvChooseTypeSubname;
    this.tvHeadDesc1 = tvHeadDesc1;
    this.tvHeadDesc2 = tvHeadDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDepositChooseTypeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositChooseTypeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_choose_type_head, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositChooseTypeHeadBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id naming that view,
    // and only full success reaches the return.
    missingId: {
      id = R.id.layout_desc1;
      LinearLayout layoutDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc1 == null) {
        break missingId;
      }

      id = R.id.layout_desc2;
      LinearLayout layoutDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc2 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_choose_type_name;
      TextView tvChooseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTypeName == null) {
        break missingId;
      }

      id = R.id.tv_choose_type_subname;
      TextView tvChooseTypeSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTypeSubname == null) {
        break missingId;
      }

      id = R.id.tv_head_desc1;
      // Example: if tv_head_desc1 is absent, six lookups have run, id equals R.id.tv_head_desc1,
      // and tv_head_desc2 is not searched.
      TextView tvHeadDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_head_desc2;
      TextView tvHeadDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc2 == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a wrong root type only shows up once all seven
      // children exist.
      return new ItemDepositChooseTypeHeadBinding((LinearLayout) rootView, layoutDesc1, layoutDesc2,
          layoutHead, tvChooseTypeName, tvChooseTypeSubname, tvHeadDesc1, tvHeadDesc2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
