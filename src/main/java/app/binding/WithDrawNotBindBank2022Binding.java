/*
 * Binds a layout with a LinearLayout root holding a title section and a bottom section, an inner
 * LinearLayout and two tip text views. The title and bottom sections are each wrapped in their own
 * nested binding. Both inflate overloads hand the inflated tree to bind. bind looks up five ids in
 * order, builds each nested binding as soon as its view is found, and throws naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class WithDrawNotBindBank2022Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * bottomLayout and titleLayout hold nested bindings rather than views, both created in bind from
   * found views.
   */
  @NonNull public final BottomBtnBinding bottomLayout;

  @NonNull public final TitleBinding titleLayout;

  /**
   * Found as a descendant under the root_view id, so it is a different view from the private
   * rootView that getRoot returns.
   */
  @NonNull public final LinearLayout rootViewLayout;

  @NonNull public final TextView tipsText;

  @NonNull public final TextView tips2Text;

  private WithDrawNotBindBank2022Binding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnBinding bottomLayout, @NonNull TitleBinding titleLayout,
      @NonNull LinearLayout rootViewLayout, @NonNull TextView tipsText,
      @NonNull TextView tips2Text) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.rootViewLayout = rootViewLayout;
    this.tipsText = tipsText;
    this.tips2Text = tips2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithDrawNotBindBank2022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithDrawNotBindBank2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is attached by
    // addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_with_draw_not_bind_bank2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithDrawNotBindBank2022Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_bottom;
      // The bottom section is checked before the title. If layout_title is missing,
      // BottomBtnBinding.bind has already run before the error names layout_title.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomBtnBinding bindingBottomLayout = BottomBtnBinding.bind(bottomLayout);

      id = AppResources.IdRes.layout_title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // TitleBinding.bind is reached only with a non-null view, because the null check above
      // leaves the block first.
      TitleBinding bindingTitleLayout = TitleBinding.bind(titleLayout);

      id = AppResources.IdRes.root_view;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips2;
      TextView tips2Text = ViewBindings.findChildViewById(rootView, id);
      if (tips2Text == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a LinearLayout
      // raises ClassCastException only when every child is present.
      return new WithDrawNotBindBank2022Binding((LinearLayout) rootView, bindingBottomLayout,
          bindingTitleLayout, rootViewLayout, tipsText, tips2Text);
    }
    // Converts the id stored before the failed lookup into its full resource name for the message.
    // For example, if tv_tips2 is absent, the message names tv_tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
