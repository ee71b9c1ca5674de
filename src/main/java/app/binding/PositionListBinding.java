/*
 * Holds the views of a position list layout whose root is a NestedScrollView. These are a
 * TableFixHeaders table, a VerticalSeekBar, left and right arrow images, a progress bar, an error
 * text, a no-data frame and two RelativeLayouts. Both inflate overloads build the tree and pass
 * its root to bind. bind fetches the nine required children by id in a fixed order and builds the
 * binding only after all are found. A missing child stops binding with a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.view.TableFixHeaders;
import com.ixsaren.jcstock.view.VerticalSeekBar;

/**
* View Binding
* 对应布局：res/layout/fragment_positionlist.xml
*/
public final class PositionListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to this type instead of looking it up.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nodataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlPositionList;

  @NonNull
  public final RelativeLayout rlTableFix;

  /**
   * A custom view type; the lookup result is cast to it, so a view with this id of another class
   * throws ClassCastException.
   */
  @NonNull
  public final TableFixHeaders table;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  private PositionListBinding(@NonNull NestedScrollView rootScrollView, @NonNull TextView errorText,
      @NonNull ImageView leftArrow, @NonNull FrameLayout nodataView,
      @NonNull ProgressBar progressBar, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlPositionList, @NonNull RelativeLayout rlTableFix,
      @NonNull TableFixHeaders table, @NonNull VerticalSeekBar verticalSeekBar) {
    this.rootScrollView = rootScrollView;
    this.errorText = errorText;
    this.leftArrow = leftArrow;
    this.nodataView = nodataView;
    this.progressBar = progressBar;
    this.rightArrow = rightArrow;
    this.rlPositionList = rlPositionList;
    this.rlTableFix = rlTableFix;
    this.table = table;
    this.verticalSeekBar = verticalSeekBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static PositionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the inflater never attaches, because that is
    // done in the next step.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.fragment_positionlist, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break, id names the view that was not
      // found. If errorview_text exists but left_arrow does not, the message names left_arrow.
      id = com.ixsaren.jcstock.AppResources.IdRes.errorview_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.nodata_view;
      FrameLayout nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_bar_position;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.rl_position_list;
      RelativeLayout rlPositionList = ViewBindings.findChildViewById(rootView, id);
      if (rlPositionList == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.rl_table_fix;
      RelativeLayout rlTableFix = ViewBindings.findChildViewById(rootView, id);
      if (rlTableFix == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.verticalSeekBar;
      VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView fails with
      // ClassCastException only after all nine views were found.
      return new PositionListBinding((NestedScrollView) rootView, errorText, leftArrow, nodataView,
          progressBar, rightArrow, rlPositionList, rlTableFix, table, verticalSeekBar);
    }
    // Reached only through a break, since a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
