/*
 * Binds the my-center screen's layout: a ScrollView root holding two BannerViewPager widgets, a
 * plain View and three included sub-layouts. inflate builds the tree and passes it to bind, which
 * finds each child by ID in a fixed order. Each of the three included sub-layouts is wrapped in
 * its own binding class through that class's bind, so callers reach their nested views through
 * bottomLayout, businessLayout and headLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MyCenterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScroll;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BannerViewPager bottomBannerView;

  /**
   * Stored as a binding that wraps the layout_bottom view, not as the raw View.
   */
  @NonNull
  public final MyCenterBinding2 bottomLayout;

  @NonNull
  public final BusinessLayoutBinding businessLayout;

  @NonNull
  public final ItemHeadPortraitBinding headLayout;

  @NonNull
  public final View emptyView;

  private MyCenterBinding(@NonNull ScrollView rootScroll, @NonNull BannerViewPager bannerView,
      @NonNull BannerViewPager bottomBannerView, @NonNull MyCenterBinding2 bottomLayout,
      @NonNull BusinessLayoutBinding businessLayout, @NonNull ItemHeadPortraitBinding headLayout,
      @NonNull View emptyView) {
    this.rootScroll = rootScroll;
    this.bannerView = bannerView;
    this.bottomBannerView = bottomBannerView;
    this.bottomLayout = bottomLayout;
    this.businessLayout = businessLayout;
    this.headLayout = headLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static MyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation even when a parent is given; the parent only informs layout
    // parameters, and attachToParent true requires a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_fragment_mycenter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_view_bottom;
      BannerViewPager bottomBannerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Looked up first as a plain View so that the null check here can report the layout_bottom
      // ID before the nested bind is called with it.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any failure inside it surfaces before
      // layout_business, layout_head and view_empty are checked.
      MyCenterBinding2 binding_bottomLayout = MyCenterBinding2.bind(bottomLayout);

      id = R.id.layout_business;
      View businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }
      BusinessLayoutBinding binding_businessLayout = BusinessLayoutBinding.bind(businessLayout);

      id = R.id.layout_head;
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      ItemHeadPortraitBinding binding_headLayout = ItemHeadPortraitBinding.bind(headLayout);

      id = R.id.view_empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The ScrollView cast is unchecked, so passing a root of some other type throws
      // ClassCastException.
      return new MyCenterBinding((ScrollView) rootView, bannerView, bottomBannerView,
          binding_bottomLayout, binding_businessLayout, binding_headLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
