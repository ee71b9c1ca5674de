/*
 * Binds a screen layout made of a content FrameLayout, an image view and a RecyclerView inside a
 * LinearLayout root. inflate creates it and passes the root to bind, which finds content_view,
 * iv_level2ad and recycler_view in order. The binding is built only when all three are present;
 * otherwise a NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class MyLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView ivLevel2Ad;

  @NonNull
  public final RecyclerView recyclerView;

  private MyLevel2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView ivLevel2Ad, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivLevel2Ad = ivLevel2Ad;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root instead of parent; attaching, if asked,
    // happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mylevel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLevel2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // id is reassigned before each search so the error path below reports this ID if the image
      // view is the one absent.
      id = R.id.iv_level2ad;
      ImageView ivLevel2Ad = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2Ad == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the root of the view given to bind is not a
      // LinearLayout.
      return new MyLevel2Binding((LinearLayout) rootView, contentView, ivLevel2Ad, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
