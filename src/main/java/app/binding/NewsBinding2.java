/*
 * Binds the news fragment layout: a LinearLayout root holding a TabPageIndicator, a ViewPager, two
 * LinearLayout tab containers, an arrow ImageView, a plain View and a RelativeLayout. bind looks
 * up all seven children in a fixed order and stops at the first missing one, so the exception
 * names only that ID even when several are absent. Once bind returns, every field refers to a view
 * under this root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.AppResources;
import com.viewpagerindicator.TabPageIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the indicator ID. Nothing in this class connects it to pager.
   */
  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final LinearLayout llTabPageContainer;

  @NonNull
  public final LinearLayout llTabPageTitle;

  @NonNull
  public final ViewPager pager;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View popwindowTagView;

  /**
   * Typed as a RelativeLayout, matching the view found under tv_add_news_channel.
   */
  @NonNull
  public final RelativeLayout tvAddNewsChannel;

  /**
   * Arguments follow the order in which bind looks the views up.
   */
  private NewsBinding2(@NonNull LinearLayout rootView, @NonNull TabPageIndicator indicator,
      @NonNull ImageView leftArrow, @NonNull LinearLayout llTabPageContainer,
      @NonNull LinearLayout llTabPageTitle, @NonNull ViewPager pager,
      @NonNull View popwindowTagView, @NonNull RelativeLayout tvAddNewsChannel) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.leftArrow = leftArrow;
    this.llTabPageContainer = llTabPageContainer;
    this.llTabPageTitle = llTabPageTitle;
    this.pager = pager;
    this.popwindowTagView = popwindowTagView;
    this.tvAddNewsChannel = tvAddNewsChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, and addView below attaches it only when asked; parent must
    // then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Order matters for reporting: if indicator and pager are both missing, id still holds the
      // indicator ID at the break, so the message names indicator.
      id = AppResources.IdRes.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_tab_page_container;
      LinearLayout llTabPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabPageContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_tab_page_title;
      LinearLayout llTabPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTabPageTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = AppResources.IdRes.popwindow_tag_view;
      View popwindowTagView = ViewBindings.findChildViewById(rootView, id);
      if (popwindowTagView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_add_news_channel;
      RelativeLayout tvAddNewsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewsChannel == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast fails with a ClassCastException if the layout's root
      // is not a LinearLayout.
      return new NewsBinding2((LinearLayout) rootView, indicator, leftArrow, llTabPageContainer,
          llTabPageTitle, pager, popwindowTagView, tvAddNewsChannel);
    }
    // getResourceName converts the stored ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
