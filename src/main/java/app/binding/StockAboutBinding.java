/*
 * Binds an about-section layout of twenty child views into a single holder of non-null fields; one
 * of those views is an included layout that gets its own binding. inflate loads the layout and
 * forwards its root to bind. bind resolves each id in a fixed order, delegating the included
 * subtree to its binding's bind. It then either constructs the holder with all references or
 * throws on the first id it cannot find. The holder keeps no other state and never re-queries the
 * view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SimpleExpandableTextView;
import com.ixsaren.jcstock.AppResources;

public final class StockAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleExpandableTextView expandTextView;

  /**
   * A ConstraintLayout Group helper: changing its visibility applies to the views it references,
   * and it is looked up like any other child.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * Stored as the nested binding rather than the raw view, so the included layout's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutAdapterStockAboutUrlBinding layoutRelatedUrl;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCeo;

  @NonNull
  public final TextView tvCeoStr;

  @NonNull
  public final TextView tvEmployees;

  @NonNull
  public final TextView tvEmployeesStr;

  @NonNull
  public final TextView tvFounded;

  @NonNull
  public final TextView tvFoundedStr;

  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvHeadquartersStr;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWebsiteStr;

  @NonNull
  public final View view;

  @NonNull
  public final View view000;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so every instance comes from bind after all twenty references were found; it only
   * stores what it is given.
   */
  private StockAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleExpandableTextView expandTextView, @NonNull Group groupBottom,
      @NonNull LayoutAdapterStockAboutUrlBinding layoutRelatedUrl, @NonNull TextView tvAbout,
      @NonNull TextView tvCeo, @NonNull TextView tvCeoStr, @NonNull TextView tvEmployees,
      @NonNull TextView tvEmployeesStr, @NonNull TextView tvFounded,
      @NonNull TextView tvFoundedStr, @NonNull TextView tvHeadquarters,
      @NonNull TextView tvHeadquartersStr, @NonNull TextView tvViewMore,
      @NonNull TextView tvWebsite, @NonNull TextView tvWebsiteStr, @NonNull View view,
      @NonNull View view000, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.expandTextView = expandTextView;
    this.groupBottom = groupBottom;
    this.layoutRelatedUrl = layoutRelatedUrl;
    this.tvAbout = tvAbout;
    this.tvCeo = tvCeo;
    this.tvCeoStr = tvCeoStr;
    this.tvEmployees = tvEmployees;
    this.tvEmployeesStr = tvEmployeesStr;
    this.tvFounded = tvFounded;
    this.tvFoundedStr = tvFoundedStr;
    this.tvHeadquarters = tvHeadquarters;
    this.tvHeadquartersStr = tvHeadquartersStr;
    this.tvViewMore = tvViewMore;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteStr = tvWebsiteStr;
    this.view = view;
    this.view000 = view000;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call uses false so it returns the layout root itself rather than parent.
    // Attaching is done by addView afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Every failed lookup breaks out of this block to the shared error path below; reaching the
    // return means all twenty lookups succeeded.
    missingId: {
      id = AppResources.IdRes.expand_text_view;
      SimpleExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_related_url;
      // The included layout is looked up as a plain View first, so its absence is reported as
      // layout_related_url before its own binding runs.
      View layoutRelatedUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedUrl == null) {
        break missingId;
      }
      // Runs the nested binding's bind immediately; an exception from it propagates out of this
      // method, and the ids below are then not checked.
      LayoutAdapterStockAboutUrlBinding binding_layoutRelatedUrl = LayoutAdapterStockAboutUrlBinding.bind(layoutRelatedUrl);

      id = AppResources.IdRes.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ceo;
      TextView tvCeo = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ceo_str;
      TextView tvCeoStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCeoStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_employees;
      TextView tvEmployees = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployees == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_employees_str;
      TextView tvEmployeesStr = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeesStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_founded;
      TextView tvFounded = ViewBindings.findChildViewById(rootView, id);
      if (tvFounded == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_founded_str;
      TextView tvFoundedStr = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundedStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_headquarters_str;
      TextView tvHeadquartersStr = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquartersStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_website_str;
      TextView tvWebsiteStr = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteStr == null) {
        break missingId;
      }

      // Ids are tried in declaration order, so if view and view_line_3 were both absent, id would
      // hold view when the block exits and only that name would appear in the message.
      id = AppResources.IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_000;
      View view000 = ViewBindings.findChildViewById(rootView, id);
      if (view000 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new StockAboutBinding((ConstraintLayout) rootView, expandTextView, groupBottom,
          binding_layoutRelatedUrl, tvAbout, tvCeo, tvCeoStr, tvEmployees, tvEmployeesStr,
          tvFounded, tvFoundedStr, tvHeadquarters, tvHeadquartersStr, tvViewMore, tvWebsite,
          tvWebsiteStr, view, view000, viewLine1, viewLine2, viewLine3);
    }
    // Reached only by a break, so id is always the one whose lookup returned null. getResourceName
    // resolves it through the root's Resources into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name, so callers that catch it
    // see which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
