/*
 * Binds a ConstraintLayout root with seventeen required children: ImageViews, ConstraintLayouts,
 * constraint Groups, RecyclerViews, TextViews and a plain View. bind looks up every child id in a
 * fixed order, nesting one null check per lookup, and constructs the object only once all of them
 * are found. The first missing id stops the chain and is named in a NullPointerException. The
 * inflate overloads inflate the adapter layout and route its root through bind, so the same checks
 * apply either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final ImageView ivLeftNodata;

  @NonNull
  public final ImageView ivRightNodata;

  @NonNull
  public final ConstraintLayout layoutLeft;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references,
   * not only a single view; layoutRightGroup and layoutShow behave the same way.
   */
  @NonNull
  public final Group layoutLeftGroup;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final Group layoutRightGroup;

  @NonNull
  public final Group layoutShow;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvLeftNodata;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRightNodata;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public final TextView tvTick;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the lookup for the id named view accepts any view class.
   */
  @NonNull
  public final View view;

  private StockTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTrans, @NonNull ImageView ivLeftNodata,
      @NonNull ImageView ivRightNodata, @NonNull ConstraintLayout layoutLeft,
      @NonNull Group layoutLeftGroup, @NonNull ConstraintLayout layoutRight,
      @NonNull Group layoutRightGroup, @NonNull Group layoutShow, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull TextView tvLeftNodata,
      @NonNull TextView tvMore, @NonNull TextView tvRightNodata,
      @NonNull TextView tvStatistic, @NonNull TextView tvTick,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imgTrans = imgTrans;
    this.ivLeftNodata = ivLeftNodata;
    this.ivRightNodata = ivRightNodata;
    this.layoutLeft = layoutLeft;
    this.layoutLeftGroup = layoutLeftGroup;
    this.layoutRight = layoutRight;
    this.layoutRightGroup = layoutRightGroup;
    this.layoutShow = layoutShow;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvLeftNodata = tvLeftNodata;
    this.tvMore = tvMore;
    this.tvRightNodata = tvRightNodata;
    this.tvStatistic = tvStatistic;
    this.tvTick = tvTick;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static StockTransactionBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the final throw names the lookup that returned
    // null; for example, if everything through rv_left is found but rv_right is missing, the
    // message names rv_right.
    int id = R.IdRes.img_trans;
    // findChildViewById returns null when no descendant has the id. The assignment throws
    // ClassCastException if the view exists but has another type.
    ImageView imgTrans = ViewBindings.findChildViewById(rootView, id);
    // Each later lookup runs only when all earlier ones succeeded, so when several ids are missing
    // only the first in order is reported: with both iv_left_nodata and tv_title absent, the
    // message names iv_left_nodata.
    if (imgTrans != null) {
      id = R.IdRes.iv_left_nodata;
      ImageView ivLeftNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNodata != null) {
        id = R.IdRes.iv_right_nodata;
        ImageView ivRightNodata = ViewBindings.findChildViewById(rootView, id);
        if (ivRightNodata != null) {
          id = R.IdRes.layout_left;
          ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
          if (layoutLeft != null) {
            id = R.IdRes.layout_left_group;
            // Group is a ConstraintLayout helper view, so findChildViewById finds it by id like
            // any other child, and bind requires it just as strictly.
            Group layoutLeftGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeftGroup != null) {
              id = R.IdRes.layout_right;
              ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
              if (layoutRight != null) {
                id = R.IdRes.layout_right_group;
                Group layoutRightGroup = ViewBindings.findChildViewById(rootView, id);
                if (layoutRightGroup != null) {
                  id = R.IdRes.layout_show;
                  Group layoutShow = ViewBindings.findChildViewById(rootView, id);
                  if (layoutShow != null) {
                    id = R.IdRes.rv_left;
                    // bind does not set an adapter or layout manager on rv_left or rv_right, so
                    // the caller must attach them before either list shows items.
                    RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
                    if (rvLeft != null) {
                      id = R.IdRes.rv_right;
                      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
                      if (rvRight != null) {
                        id = R.IdRes.tv_left_nodata;
                        TextView tvLeftNodata = ViewBindings.findChildViewById(rootView, id);
                        if (tvLeftNodata != null) {
                          id = R.IdRes.tv_more;
                          TextView tvMore = ViewBindings.findChildViewById(rootView, id);
                          if (tvMore != null) {
                            id = R.IdRes.tv_right_nodata;
                            TextView tvRightNodata = ViewBindings.findChildViewById(rootView, id);
                            if (tvRightNodata != null) {
                              id = R.IdRes.tv_statistic;
                              TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
                              if (tvStatistic != null) {
                                id = R.IdRes.tv_tick;
                                TextView tvTick = ViewBindings.findChildViewById(rootView, id);
                                if (tvTick != null) {
                                  id = R.IdRes.tv_title;
                                  TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                  if (tvTitle != null) {
                                    // Only after this last lookup succeeds is the root cast to
                                    // ConstraintLayout, so a root of another type throws
                                    // ClassCastException here, after all children were found.
                                    id = R.IdRes.view;
                                    View view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null)
                                      return new StockTransactionBinding((ConstraintLayout)rootView, imgTrans, ivLeftNodata, ivRightNodata, layoutLeft, layoutLeftGroup, layoutRight, layoutRightGroup, layoutShow, rvLeft, rvRight, tvLeftNodata, tvMore, tvRightNodata, tvStatistic, tvTick, tvTitle, view);
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static StockTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.LayoutRes.layout_adapter_stock_transaction, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing ViewBinding's View return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
