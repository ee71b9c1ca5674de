/*
 * Binds the item_new_stock_list_head layout: a tag container, its tag text and a no-data text, all
 * under a LinearLayout root. inflate creates the root and bind resolves the three children by id,
 * throwing a NullPointerException named after the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView viewNodata;

  private NewStockListHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTag,
      @NonNull TextView tvTag, @NonNull TextView viewNodata) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.tvTag = tvTag;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the return value as the layout root. The root joins
    // parent afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_stock_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ll_tag is looked up separately from tv_tag and both must exist; a missing ll_tag is
      // reported even if tv_tag is missing too.
      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      TextView viewNodata = ViewBindings.findChildViewById(rootView, id);
      if (viewNodata == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step; a different root type fails here with
      // ClassCastException.
      return new NewStockListHeadBinding((LinearLayout) rootView, llTag, tvTag, viewNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
