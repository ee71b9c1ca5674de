/*
 * Binds a list item rooted in a FrameLayout to nine child views: three LinearLayouts, two
 * FrameLayouts, three TextViews and a plain View. inflate creates the tree detached, optionally
 * adds it to the given parent, and passes the root to bind. bind resolves each id in turn and
 * either builds the binding with all nine references or throws, naming the first id not found.
 * Callers read the public final fields directly; the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/list_item_option_quotes.xml}.
 *
 */
public final class ListItemOptionQuotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout valuesLayout;

  @NonNull
  public final LinearLayout valuesLeftLayout;

  @NonNull
  public final FrameLayout scrollLeftLayout;

  @NonNull
  public final FrameLayout scrollRightLayout;

  @NonNull
  public final LinearLayout optionTypeLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView optionType1Text;

  @NonNull
  public final TextView optionType2Text;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View optionTypeDivider;

  /**
   * Private; bind is its only caller, which keeps every field non-null.
   */
  private ListItemOptionQuotesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout valuesLayout, @NonNull LinearLayout valuesLeftLayout,
      @NonNull FrameLayout scrollLeftLayout, @NonNull FrameLayout scrollRightLayout,
      @NonNull LinearLayout optionTypeLayout, @NonNull TextView nameText,
      @NonNull TextView optionType1Text, @NonNull TextView optionType2Text,
      @NonNull View optionTypeDivider) {
    this.rootView = rootView;
    this.valuesLayout = valuesLayout;
    this.valuesLeftLayout = valuesLeftLayout;
    this.scrollLeftLayout = scrollLeftLayout;
    this.scrollRightLayout = scrollRightLayout;
    this.optionTypeLayout = optionTypeLayout;
    this.nameText = nameText;
    this.optionType1Text = optionType1Text;
    this.optionType2Text = optionType2Text;
    this.optionTypeDivider = optionTypeDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater derive layout params from
    // parent, while the add itself waits for the check below.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_option_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionQuotesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // Each lookup searches the views below rootView but not rootView itself, so an id set on the
      // root would not match, while children at any depth do.
      id = AppResources.IdRes.item_ll_values;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ll_values_left;
      LinearLayout valuesLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLeftLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_scroll_left;
      FrameLayout scrollLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLeftLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_scroll_right;
      FrameLayout scrollRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollRightLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_option_type;
      LinearLayout optionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_option_type1;
      TextView optionType1Text = ViewBindings.findChildViewById(rootView, id);
      if (optionType1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_option_type2;
      TextView optionType2Text = ViewBindings.findChildViewById(rootView, id);
      if (optionType2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_option_type_divider;
      // The divider may be any View subclass; only a missing id makes this null.
      View optionTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeDivider == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of a different class throws
      // ClassCastException.
      return new ListItemOptionQuotesBinding((FrameLayout) rootView, valuesLayout, valuesLeftLayout,
          scrollLeftLayout, scrollRightLayout, optionTypeLayout, nameText, optionType1Text,
          optionType2Text, optionTypeDivider);
    }
    // id still holds the failed lookup; for example, if tv_option_type2 is missing, the seven
    // earlier views were found and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
