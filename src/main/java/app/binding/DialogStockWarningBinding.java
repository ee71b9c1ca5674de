/*
 * Wraps layout dialog_stock_warning, which has one required child: a list view of type
 * ListViewWithMaxHeight. inflate builds the view tree and passes it to bind, which finds the list
 * and builds the instance; if the list is absent it throws, naming R.id.lv_content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

public final class DialogStockWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Child with id lv_content; the variable in bind takes this type, so a view of a different class
   * under that id fails with a ClassCastException.
   */
  @NonNull
  public final ListViewWithMaxHeight contentList;

  private DialogStockWarningBinding(@NonNull LinearLayout root,
      @NonNull ListViewWithMaxHeight contentList) {
    this.root = root;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStockWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; it is never attached at inflation time.
    View root = inflater.inflate(R.layout.dialog_stock_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockWarningBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean that lv_content is missing.
    missingId: {
      id = R.id.lv_content;
      ListViewWithMaxHeight contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      return new DialogStockWarningBinding((LinearLayout) rootView, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
