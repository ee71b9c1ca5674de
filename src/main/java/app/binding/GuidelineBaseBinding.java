/*
 * Binds three guidelines from a merge layout, whose views become children of a container the
 * caller supplies rather than having a root of their own. inflate adds the merged views straight
 * into the parent and then binds against that parent. getRoot therefore returns the caller's
 * container, not a view created here. bind finds the left, middle and right guidelines by ID and
 * throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  private GuidelineBaseBinding(@NonNull View rootView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container. A null parent is rejected before
    // inflating, and no overload without a parent exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, which is how the guidelines become
    // the parent's children and why bind then searches the parent.
    inflater.inflate(AppResources.LayoutRes.merge_layout_guideline_base, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidelineBaseBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // rootView stays an uncast View, since any container type can host the merged guidelines.
      return new GuidelineBaseBinding(rootView, guidelineLeft, guidelineMiddle, guidelineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
