/*
 * Binds the activity_short_list layout to typed fields, so callers reach its children without
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and wraps two included layouts in
 * their own bindings. A private constructor stores the results in final fields, so a returned
 * binding never changes. A missing child ends bind with a NullPointerException that names its id
 * instead. getRoot returns the outer LinearLayout, which is the same object exposed as rootRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.R;

public final class ActivityShortListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; rootRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * Binding of an included layout, built by MarketPromptBinding.bind over the view found under id
   * layout_delay.
   */
  @NonNull
  public final MarketPromptBinding layoutDelay;

  @NonNull
  public final UsShortStockListHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llClear;

  /**
   * A ListView, found under id recyclerView.
   */
  @NonNull
  public final ListView recyclerView;

  /**
   * Not found by id: bind sets it to the root view cast to LinearLayout, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootRoot;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way to get an instance; it only assigns, because bind has already
   * rejected every null view.
   */
  private ActivityShortListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonTitle, @NonNull RelativeLayout contentView,
      @NonNull EditText etSearch, @NonNull ImageButton ibBack, @NonNull ImageView ivClear,
      @NonNull MarketPromptBinding layoutDelay, @NonNull UsShortStockListHeaderBinding layoutHeader,
      @NonNull LinearLayout llClear, @NonNull ListView recyclerView, @NonNull LinearLayout rootRoot,
      @NonNull ImageView search, @NonNull LinearLayout searchBar, @NonNull SegmentTabLayout tabLayout,
      @NonNull LinearLayout title, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ivClear = ivClear;
    this.layoutDelay = layoutDelay;
    this.layoutHeader = layoutHeader;
    this.llClear = llClear;
    this.recyclerView = recyclerView;
    this.rootRoot = rootRoot;
    this.search = search;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching is done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // A break leaves this block, skips the return and falls through to the throw with id still
    // set. Example: if content_view is absent, common_title was found first, id equals
    // R.id.content_view, and the message names that resource.
    missingId: {
      id = R.id.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_delay;
      // An included layout is looked up as a plain View and then given to its own binding, whose
      // bind can throw for a missing child of its own.
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }
      MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header include is bound before the remaining lookups, so a fault inside it is reported
      // ahead of, say, a missing ll_clear.
      UsShortStockListHeaderBinding binding_layoutHeader = UsShortStockListHeaderBinding.bind(layoutHeader);

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast, which
      // throws ClassCastException unless the root is a LinearLayout.
      LinearLayout rootRoot = (LinearLayout) rootView;

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityShortListBinding((LinearLayout) rootView, commonTitle, contentView,
          etSearch, ibBack, ivClear, binding_layoutDelay, binding_layoutHeader, llClear,
          recyclerView, rootRoot, search, searchBar, tabLayout, title, viewBottom);
    }
    // getResourceName turns the int id into its package-qualified type/entry name, so the message
    // points at the exact child in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
