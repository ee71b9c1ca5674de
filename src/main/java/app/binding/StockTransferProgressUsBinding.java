/*
 * Binds the layout_stock_transfer_progress_us layout, whose root must be a LinearLayout, to 18
 * numbered views: five FrameLayouts, eight plain Views and five TextViews. inflate parses the
 * layout, optionally adds it to a parent and passes the new root to bind. bind checks the ids in a
 * fixed order, FrameLayouts first, then the plain Views, then the TextViews. It either builds the
 * holder or throws a NullPointerException naming the first id it could not find. Field names
 * differ from the ids: circle1Layout maps to circle_1, line1 to line_1, processText1 to
 * tv_process_1, and so on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Each field is final and set once in the constructor, so a re-inflated layout needs a new
 * instance from inflate or bind.
 */
public final class StockTransferProgressUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.circle_1; the field name adds "Layout", so a search for the field name will not
   * find the id.
   */
  @NonNull
  public final FrameLayout circle1Layout;

  @NonNull
  public final FrameLayout circle2Layout;

  @NonNull
  public final FrameLayout circle3Layout;

  @NonNull
  public final FrameLayout circle4Layout;

  @NonNull
  public final FrameLayout circle5Layout;

  /**
   * Declared as plain View, so any view class carrying the id satisfies bind, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * Set from R.id.tv_process_1; the other four TextViews follow the same numbering.
   */
  @NonNull
  public final TextView processText1;

  @NonNull
  public final TextView processText2;

  @NonNull
  public final TextView processText3;

  @NonNull
  public final TextView processText4;

  @NonNull
  public final TextView processText5;

  /**
   * Private and called only from bind after all 18 lookups succeed, so no field of an instance is
   * null.
   */
  private StockTransferProgressUsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circle1Layout, @NonNull FrameLayout circle2Layout,
      @NonNull FrameLayout circle3Layout, @NonNull FrameLayout circle4Layout,
      @NonNull FrameLayout circle5Layout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull TextView processText1,
      @NonNull TextView processText2, @NonNull TextView processText3,
      @NonNull TextView processText4, @NonNull TextView processText5) {
    this.rootView = rootView;
    this.circle1Layout = circle1Layout;
    this.circle2Layout = circle2Layout;
    this.circle3Layout = circle3Layout;
    this.circle4Layout = circle4Layout;
    this.circle5Layout = circle5Layout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.processText1 = processText1;
    this.processText2 = processText2;
    this.processText3 = processText3;
    this.processText4 = processText4;
    this.processText5 = processText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferProgressUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferProgressUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters; attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.layout_stock_transfer_progress_us, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run circles, then lines, then texts. With line_3 and tv_process_2 both missing, the
   * message names line_3, the 8th check, rather than tv_process_2, the 15th.
   */
  @NonNull
  public static StockTransferProgressUsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.circle_1;
      FrameLayout circle1Layout = ViewBindings.findChildViewById(rootView, id);
      if (circle1Layout == null) {
        break missingId;
      }

      id = R.id.circle_2;
      FrameLayout circle2Layout = ViewBindings.findChildViewById(rootView, id);
      if (circle2Layout == null) {
        break missingId;
      }

      id = R.id.circle_3;
      FrameLayout circle3Layout = ViewBindings.findChildViewById(rootView, id);
      if (circle3Layout == null) {
        break missingId;
      }

      id = R.id.circle_4;
      FrameLayout circle4Layout = ViewBindings.findChildViewById(rootView, id);
      if (circle4Layout == null) {
        break missingId;
      }

      id = R.id.circle_5;
      FrameLayout circle5Layout = ViewBindings.findChildViewById(rootView, id);
      if (circle5Layout == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line_7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line_8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.tv_process_1;
      TextView processText1 = ViewBindings.findChildViewById(rootView, id);
      if (processText1 == null) {
        break missingId;
      }

      id = R.id.tv_process_2;
      TextView processText2 = ViewBindings.findChildViewById(rootView, id);
      if (processText2 == null) {
        break missingId;
      }

      id = R.id.tv_process_3;
      TextView processText3 = ViewBindings.findChildViewById(rootView, id);
      if (processText3 == null) {
        break missingId;
      }

      id = R.id.tv_process_4;
      TextView processText4 = ViewBindings.findChildViewById(rootView, id);
      if (processText4 == null) {
        break missingId;
      }

      id = R.id.tv_process_5;
      TextView processText5 = ViewBindings.findChildViewById(rootView, id);
      if (processText5 == null) {
        break missingId;
      }

      // Reached only with all 18 views found; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new StockTransferProgressUsBinding((LinearLayout) rootView, circle1Layout,
          circle2Layout, circle3Layout, circle4Layout, circle5Layout, line1, line2, line3, line4,
          line5, line6, line7, line8, processText1, processText2, processText3, processText4,
          processText5);
    }
    // id still holds the id set just before the failed search, which getResourceName turns into
    // the package:type/entry text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
