/*
 * Holds typed references to the views of the financing list screen: a search bar, sortable column
 * headers, a scrolling title row, a list, and two included layouts wrapped in their own bindings.
 * inflate builds the view tree and passes it to bind, which checks every required id in a fixed
 * order and stops at the first that is absent. The result exposes each view as a public final
 * field, and getRoot gives the top-level LinearLayout. An instance exists only when every lookup
 * succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.RadioListview;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FinancingListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root itself here instead of looking it up by id.
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout contentView;

  @androidx.annotation.NonNull
  public final EditText searchInput;

  @androidx.annotation.NonNull
  public final CHScrollView itemScrollTitle;

  @androidx.annotation.NonNull
  public final ImageView clearIcon;

  /**
   * A nested binding rather than a View: it is built by MarketPromptBinding.bind from the view
   * with id layout_delay, so that layout's children are reached through it.
   */
  @androidx.annotation.NonNull
  public final MarketPromptBinding delayLayout;

  @androidx.annotation.NonNull
  public final LinearLayout clearLayout;

  @androidx.annotation.NonNull
  public final RadioListview tableList;

  @androidx.annotation.NonNull
  public final ImageView searchIcon;

  @androidx.annotation.NonNull
  public final LinearLayout searchBar;

  /**
   * Like delayLayout, a nested binding, built by QuotationTipBinding.bind from the view with id
   * tip_container.
   */
  @androidx.annotation.NonNull
  public final QuotationTipBinding tipContainer;

  @androidx.annotation.NonNull
  public final LinearLayout titleLayout;

  @androidx.annotation.NonNull
  public final SortingTextView lastPxText;

  @androidx.annotation.NonNull
  public final SortingTextView mortgageRateText;

  @androidx.annotation.NonNull
  public final SortingTextView nameText;

  @androidx.annotation.NonNull
  public final SortingTextView riseFallRateText;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field is ever null.
   */
  private FinancingListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull RelativeLayout contentView,
      @androidx.annotation.NonNull EditText searchInput,
      @androidx.annotation.NonNull CHScrollView itemScrollTitle, @androidx.annotation.NonNull ImageView clearIcon,
      @androidx.annotation.NonNull MarketPromptBinding delayLayout,
      @androidx.annotation.NonNull LinearLayout clearLayout, @androidx.annotation.NonNull RadioListview tableList,
      @androidx.annotation.NonNull ImageView searchIcon, @androidx.annotation.NonNull LinearLayout searchBar,
      @androidx.annotation.NonNull QuotationTipBinding tipContainer,
      @androidx.annotation.NonNull LinearLayout titleLayout,
      @androidx.annotation.NonNull SortingTextView lastPxText,
      @androidx.annotation.NonNull SortingTextView mortgageRateText,
      @androidx.annotation.NonNull SortingTextView nameText,
      @androidx.annotation.NonNull SortingTextView riseFallRateText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.searchInput = searchInput;
    this.itemScrollTitle = itemScrollTitle;
    this.clearIcon = clearIcon;
    this.delayLayout = delayLayout;
    this.clearLayout = clearLayout;
    this.tableList = tableList;
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.tipContainer = tipContainer;
    this.titleLayout = titleLayout;
    this.lastPxText = lastPxText;
    this.mortgageRateText = mortgageRateText;
    this.nameText = nameText;
    this.riseFallRateText = riseFallRateText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FinancingListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The unattached form; the caller must place getRoot into a hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FinancingListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the result; addView then attaches it
    // only on request, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.activity_financing_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FinancingListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      // No lookup or null check here: the root itself serves as contentLayout, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.content_view;
      // findChildViewById searches the root's descendants, and a null result means no descendant
      // has this id.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll_title;
      CHScrollView itemScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_delay;
      // Fetched as a plain View because it is an included layout; the null check must come before
      // MarketPromptBinding.bind receives it.
      View delayLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayLayout == null) {
        break missingId;
      }
      MarketPromptBinding binding_delayLayout = MarketPromptBinding.bind(delayLayout);

      id = AppResources.IdRes.ll_clear;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_table;
      RadioListview tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      id = AppResources.IdRes.search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tip_container;
      View tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }
      // Runs only after the tip_container view was found, so QuotationTipBinding.bind never
      // receives null.
      QuotationTipBinding binding_tipContainer = QuotationTipBinding.bind(tipContainer);

      id = AppResources.IdRes.title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lastPx;
      SortingTextView lastPxText = ViewBindings.findChildViewById(rootView, id);
      if (lastPxText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mortgage_rate;
      SortingTextView mortgageRateText = ViewBindings.findChildViewById(rootView, id);
      if (mortgageRateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_1;
      SortingTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_riseAndFallRate;
      SortingTextView riseFallRateText = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateText == null) {
        break missingId;
      }

      // contentLayout is passed twice because the root fills both the private rootView and the
      // public contentLayout field.
      return new FinancingListBinding(contentLayout, contentLayout, contentView, searchInput,
          itemScrollTitle, clearIcon, binding_delayLayout, clearLayout, tableList, searchIcon,
          searchBar, binding_tipContainer, titleLayout, lastPxText, mortgageRateText, nameText,
          riseFallRateText);
    }
    // Reached only through a break; getResourceName turns the id left in id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
