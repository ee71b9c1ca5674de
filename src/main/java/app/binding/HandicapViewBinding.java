/*
 * Binds the root of a ConstraintLayout-based layout to thirteen child views: two Groups, a
 * Guideline, a FrameLayout, a ProgressBar, a RecyclerView and seven TextViews. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves every child in a fixed
 * order, stops at the first absent one, and only then casts the root to ConstraintLayout. The
 * resulting holder keeps final references, so callers reach any child through its fields without
 * further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the include_layout_handicap_view layout.
 */
public final class HandicapViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. getRoot returns it, and it is not one of the
   * thirteen children looked up by ID.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each public field is assigned once in the constructor and never changed. Removing or renaming
   * its ID in the layout makes bind throw instead of leaving the field null.
   */
  @androidx.annotation.NonNull
  public final Group groupNormal;

  @androidx.annotation.NonNull
  public final Group groupToggle1;

  @androidx.annotation.NonNull
  public final Guideline guideline1;

  @androidx.annotation.NonNull
  public final FrameLayout layoutChangeLine;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tvBuyHandicap;

  @androidx.annotation.NonNull
  public final TextView tvBuyHandicapToggle;

  @androidx.annotation.NonNull
  public final TextView tvLineCount;

  @androidx.annotation.NonNull
  public final TextView tvSellHandicap;

  @androidx.annotation.NonNull
  public final TextView tvSellHandicapToggle;

  @androidx.annotation.NonNull
  public final TextView tvTopLeft;

  @androidx.annotation.NonNull
  public final TextView tvTopRight;

  /**
   * Private, so every instance comes from bind, which reaches this call only after all thirteen
   * lookups returned non-null views.
   */
  private HandicapViewBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull Group groupNormal, @androidx.annotation.NonNull Group groupToggle1,
      @androidx.annotation.NonNull Guideline guideline1,
      @androidx.annotation.NonNull FrameLayout layoutChangeLine,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView tvBuyHandicap,
      @androidx.annotation.NonNull TextView tvBuyHandicapToggle,
      @androidx.annotation.NonNull TextView tvLineCount,
      @androidx.annotation.NonNull TextView tvSellHandicap,
      @androidx.annotation.NonNull TextView tvSellHandicapToggle,
      @androidx.annotation.NonNull TextView tvTopLeft, @androidx.annotation.NonNull TextView tvTopRight) {
    this.rootLayout = rootLayout;
    this.groupNormal = groupNormal;
    this.groupToggle1 = groupToggle1;
    this.guideline1 = guideline1;
    this.layoutChangeLine = layoutChangeLine;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvBuyHandicap = tvBuyHandicap;
    this.tvBuyHandicapToggle = tvBuyHandicapToggle;
    this.tvLineCount = tvLineCount;
    this.tvSellHandicap = tvSellHandicap;
    this.tvSellHandicapToggle = tvSellHandicapToggle;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  /**
   * Satisfies ViewBinding and returns the same ConstraintLayout instance for the whole life of the
   * binding.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static HandicapViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HandicapViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own top view rather than
    // the parent, which is what bind must receive. The parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.include_layout_handicap_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HandicapViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its ID.
    int id;
    // Any null lookup breaks out of this block to the error path below. Only the path where every
    // lookup succeeds reaches the return, so the constructor never receives a null child.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.group_normal;
      // A non-null view of another class fails this assignment with ClassCastException before the null
      // check runs.
      Group groupNormal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.group_toggle1;
      Group groupToggle1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupToggle1 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.guideline1;
      Guideline guideline1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_change_line;
      FrameLayout layoutChangeLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLine == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_bar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_buy_handicap;
      TextView tvBuyHandicap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHandicap == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_buy_handicap_toggle;
      TextView tvBuyHandicapToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHandicapToggle == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_line_count;
      TextView tvLineCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLineCount == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_sell_handicap;
      TextView tvSellHandicap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSellHandicap == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_sell_handicap_toggle;
      TextView tvSellHandicapToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSellHandicapToggle == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_top_left;
      TextView tvTopLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_top_right;
      TextView tvTopRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root of the wrong type
      // shows up as ClassCastException only when no child is missing.
      return new HandicapViewBinding((ConstraintLayout) rootView, groupNormal, groupToggle1,
          guideline1, layoutChangeLine, progressBar, recyclerView, tvBuyHandicap,
          tvBuyHandicapToggle, tvLineCount, tvSellHandicap, tvSellHandicapToggle, tvTopLeft,
          tvTopRight);
    }
    // id is overwritten before each lookup, so it holds the ID that failed. For example, if
    // everything through tv_top_left resolves but tv_top_right does not, the message ends with the
    // tv_top_right resource name. getResourceName throws Resources.NotFoundException instead if
    // the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
