/*
 * Gives typed access to the LinearLayout root of one inflated layout and its eight required
 * children. Both inflate overloads inflate the layout and end in bind, and only bind calls the
 * private constructor, so every instance holds all eight references. When a child is absent, bind
 * throws rather than returning a partial holder, so callers can read the public fields without
 * null checks.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.AppResources;

public final class EtfAnnualReturnBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout rowsLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView sourceDateText;

  @NonNull
  public final TextView titleText;

  private EtfAnnualReturnBinding(@NonNull LinearLayout root, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout rowsLayout, @NonNull LinearLayout sourceLayout,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView disclaimerText, @NonNull TextView sourceText,
      @NonNull TextView sourceDateText, @NonNull TextView titleText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.rowsLayout = rowsLayout;
    this.sourceLayout = sourceLayout;
    this.tabLayout = tabLayout;
    this.disclaimerText = disclaimerText;
    this.sourceText = sourceText;
    this.sourceDateText = sourceDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EtfAnnualReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfAnnualReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_etf_annual_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfAnnualReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_header;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so such a root is reported as
      // missing layout_header.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_rows;
      LinearLayout rowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowsLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_source;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_disclaimer;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_source_date;
      TextView sourceDateText = ViewBindings.findChildViewById(rootView, id);
      if (sourceDateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new EtfAnnualReturnBinding((LinearLayout) rootView, headerLayout, rowsLayout,
          sourceLayout, tabLayout, disclaimerText, sourceText, sourceDateText, titleText);
    }
    // Reached only through a break, with id holding the last id tried. For example, if tab_layout
    // is absent, the first three lookups pass and the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
