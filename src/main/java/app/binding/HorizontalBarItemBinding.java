/*
 * Binds a list-row layout rooted in a RelativeLayout to three TextViews: a colour bar, a name and
 * a percentage. Inflation always goes through bind, which looks the three up in order and throws
 * on the first missing one, so a returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/listitem_horizontal_bar.xml}.
 *
 */
public final class HorizontalBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorBarText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView percentageText;

  private HorizontalBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorBarText, @NonNull TextView nameText,
      @NonNull TextView percentageText) {
    this.rootView = rootView;
    this.colorBarText = colorBarText;
    this.nameText = nameText;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the row comes
    // back detached unless attachToParent asks for addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBarItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // Lookups run in field order; if tv_color_bar is missing, the later two are never searched
      // and the error names tv_color_bar.
      id = AppResources.IdRes.tv_color_bar;
      TextView colorBarText = ViewBindings.findChildViewById(rootView, id);
      if (colorBarText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_percentage;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new HorizontalBarItemBinding((RelativeLayout) rootView, colorBarText, nameText,
          percentageText);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
