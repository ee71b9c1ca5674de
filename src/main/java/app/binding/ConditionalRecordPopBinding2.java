/*
 * Wraps a pop-up layout that holds a BubbleLayout and a JCPopListView in a typed holder, so
 * callers reach both views without repeated lookups. Both inflate overloads expand the layout and
 * pass its root to bind. bind finds each required child by ID in a fixed order and builds the
 * holder only when every child is present; otherwise it throws a NullPointerException naming the
 * missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.view.JCPopListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConditionalRecordPopBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final JCPopListView listView;

  private ConditionalRecordPopBinding2(@NonNull LinearLayout root,
      @NonNull BubbleLayout bubbleLayout, @NonNull JCPopListView listView) {
    this.root = root;
    this.bubbleLayout = bubbleLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConditionalRecordPopBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Because id keeps
    // the last ID tried, the message names the first child that was not found. For example, if
    // bubblelayout is found but list_view is not, the error reports list_view.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.list_view;
      JCPopListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ConditionalRecordPopBinding2((LinearLayout) rootView, bubbleLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConditionalRecordPopBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionalRecordPopBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // while the attach is done by hand below. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.popwindow_conditional_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
