/*
 * Maps the layout_adapter_stock_about_url layout, a ConstraintLayout root, to seven typed child
 * references. The references are two LinearLayouts, three TextViews and two plain Views. Either
 * inflate overload inflates the layout and calls bind, or bind can be used on an existing root.
 * bind resolves the children one by one and throws a NullPointerException naming the first ID it
 * cannot find. The binding is built only after all seven are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutAdapterStockAboutUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout officialWebsiteLayout;

  @NonNull
  public final LinearLayout whitePaperLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView officialWebsiteText;

  @NonNull
  public final TextView whitePaperText;

  /**
   * Held as a plain View found under the ID named view, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Held as a plain View found under the ID view_000; this pairing of IDs to fields is fixed by
   * the lookups in bind.
   */
  @NonNull
  public final View secondDivider;

  private LayoutAdapterStockAboutUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout officialWebsiteLayout, @NonNull LinearLayout whitePaperLayout,
      @NonNull TextView aboutText, @NonNull TextView officialWebsiteText,
      @NonNull TextView whitePaperText, @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.officialWebsiteLayout = officialWebsiteLayout;
    this.whitePaperLayout = whitePaperLayout;
    this.aboutText = aboutText;
    this.officialWebsiteText = officialWebsiteText;
    this.whitePaperText = whitePaperText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterStockAboutUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterStockAboutUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs.
    // The parent, when given, still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_about_url, parent, false);
    // This needs a non-null parent when attachToParent is true; the single-argument overload
    // always passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterStockAboutUrlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the block with the ID that failed.
    // Lookups stop at the first miss.
    missingId: {
      id = AppResources.IdRes.layout_official_website;
      LinearLayout officialWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_white_paper;
      LinearLayout whitePaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (whitePaperLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_official_website;
      TextView officialWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_white_paper;
      TextView whitePaperText = ViewBindings.findChildViewById(rootView, id);
      if (whitePaperText == null) {
        break missingId;
      }

      // The IDs view and view_000 are bound to firstDivider and secondDivider in that order.
      // Swapping these two lookups would swap what the fields refer to.
      id = AppResources.IdRes.view;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_000;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view; the root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutAdapterStockAboutUrlBinding((ConstraintLayout) rootView, officialWebsiteLayout,
          whitePaperLayout, aboutText, officialWebsiteText, whitePaperText, firstDivider,
          secondDivider);
    }
    // Example: with layout_official_website and layout_white_paper found but tv_about missing, id
    // is tv_about and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
