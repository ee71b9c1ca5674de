/*
 * Binds the views of the layout_adapter_stock_details layout, which has a ConstraintLayout root,
 * into final fields so callers reach each child without repeated lookups. The inflate methods
 * inflate that layout and pass its root to bind. Bind looks up the 36 required children by id in
 * field order and turns the three included children into their own binding objects through
 * AdapterStockLabelBinding, StockDetailsOtherBinding and StockDetailsExtraBinding. Only then does
 * it build the instance. The first id not found ends binding with a NullPointerException naming
 * it, and the root is cast to ConstraintLayout only at the very end.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class StockDetailsItemBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; unlike the other fields it is not looked up but is
     * the bind argument itself, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
            /**
             * Nested ConstraintLayouts found by id beneath the root; the lookup does not match the
             * root itself, so each must be a descendant.
             */
            @NonNull
            public final ConstraintLayout constraintLayoutRelated;
            @NonNull
            public final ConstraintLayout constraintLayoutStatus;
            @NonNull
            public final ConstraintLayout constraintLayoutTop;
            /**
             * Typed as plain View, so any view class declared under divide_events satisfies the
             * lookup; only its presence is required.
             */
            @NonNull
            public final View divideEvents;
            @NonNull
            public final View divideEvents2;
            @NonNull
            public final ImageView imgIcon;
            @NonNull
            public final ImageView ivEvents;
            @NonNull
            public final ImageView ivStatusMore;
            /**
             * Containers that must be declared with these classes in the layout, because the
             * lookup casts the found view without checking its type.
             */
            @NonNull
            public final ConstraintLayout layoutAdr;
            @NonNull
            public final LinearLayout layoutAdrTag;
            @NonNull
            public final ConstraintLayout layoutEvents;
            /**
             * A ConstraintLayout Group found as a child like the others; setting its visibility
             * applies to the views it references rather than to content of its own.
             */
            @NonNull
            public final Group layoutHkGroup;
            /**
             * Binding for the view included under layout_label, built by
             * AdapterStockLabelBinding.bind from the found view rather than stored as that view.
             */
            @NonNull
            public final AdapterStockLabelBinding layoutLabel;
            /**
             * Binding for the view under layout_stock_detail, built by
             * StockDetailsOtherBinding.bind.
             */
            @NonNull
            public final StockDetailsOtherBinding layoutStockDetail;
            /**
             * Binding for the view under layout_stock_extra, built by
             * StockDetailsExtraBinding.bind.
             */
            @NonNull
            public final StockDetailsExtraBinding layoutStockExtra;
            /**
             * tv_time and tv_title use the same id names as ContactServiceBottomPopupBinding's
             * fields; they do not clash because each lookup searches only beneath its own root.
             */
            @NonNull
            public final TextView tvContent;
            @NonNull
            public final TextView tvContentStatus;
            @NonNull
            public final TextView tvEvents;
            @NonNull
            public final TextView tvHkName;
            @NonNull
            public final TextView tvHkPrice;
            @NonNull
            public final TextView tvPercentAdr;
            @NonNull
            public final TextView tvPercentKeyAdr;
            @NonNull
            public final TextView tvPriceAdr;
            @NonNull
            public final TextView tvStatus;
            @NonNull
            public final TextView tvStockPrice;
            @NonNull
            public final TextView tvTime;
            @NonNull
            public final TextView tvTimeStatus;
            @NonNull
            public final TextView tvTitle;
            @NonNull
            public final TextView tvTitleAdr;
            @NonNull
            public final TextView tvTitleStatus;
            @NonNull
            public final TextView tvVoiceContent;
            /**
             * Plain Views like the divide views, required by id even though no type beyond View is
             * checked.
             */
            @NonNull
            public final View viewDetailDivide;
            @NonNull
            public final View viewSecondAdr;
            @NonNull
            public final View viewTop;
            @NonNull
            public final View viewTopAdr;
            @NonNull
            public final View viewTopStatus;

    /**
     * Private so instances come only from bind, after every child has been found; the constructor
     * only stores the references and does no checks of its own.
     */
    private StockDetailsItemBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout constraintLayoutRelated,
        @NonNull ConstraintLayout constraintLayoutStatus,
        @NonNull ConstraintLayout constraintLayoutTop,
        @NonNull View divideEvents,
        @NonNull View divideEvents2,
        @NonNull ImageView imgIcon,
        @NonNull ImageView ivEvents,
        @NonNull ImageView ivStatusMore,
        @NonNull ConstraintLayout layoutAdr,
        @NonNull LinearLayout layoutAdrTag,
        @NonNull ConstraintLayout layoutEvents,
        @NonNull Group layoutHkGroup,
        @NonNull AdapterStockLabelBinding layoutLabel,
        @NonNull StockDetailsOtherBinding layoutStockDetail,
        @NonNull StockDetailsExtraBinding layoutStockExtra,
        @NonNull TextView tvContent,
        @NonNull TextView tvContentStatus,
        @NonNull TextView tvEvents,
        @NonNull TextView tvHkName,
        @NonNull TextView tvHkPrice,
        @NonNull TextView tvPercentAdr,
        @NonNull TextView tvPercentKeyAdr,
        @NonNull TextView tvPriceAdr,
        @NonNull TextView tvStatus,
        @NonNull TextView tvStockPrice,
        @NonNull TextView tvTime,
        @NonNull TextView tvTimeStatus,
        @NonNull TextView tvTitle,
        @NonNull TextView tvTitleAdr,
        @NonNull TextView tvTitleStatus,
        @NonNull TextView tvVoiceContent,
        @NonNull View viewDetailDivide,
        @NonNull View viewSecondAdr,
        @NonNull View viewTop,
        @NonNull View viewTopAdr,
        @NonNull View viewTopStatus) {
      // Assignment order follows the parameter list, which matches the argument order in bind's
      // return statement. Adding a view means updating the field, the parameter, this assignment
      // and that call together.
      this.rootLayout = rootLayout;
            this.constraintLayoutRelated = constraintLayoutRelated;
            this.constraintLayoutStatus = constraintLayoutStatus;
            this.constraintLayoutTop = constraintLayoutTop;
            this.divideEvents = divideEvents;
            this.divideEvents2 = divideEvents2;
            this.imgIcon = imgIcon;
            this.ivEvents = ivEvents;
            this.ivStatusMore = ivStatusMore;
            this.layoutAdr = layoutAdr;
            this.layoutAdrTag = layoutAdrTag;
            this.layoutEvents = layoutEvents;
            this.layoutHkGroup = layoutHkGroup;
            this.layoutLabel = layoutLabel;
            this.layoutStockDetail = layoutStockDetail;
            this.layoutStockExtra = layoutStockExtra;
            this.tvContent = tvContent;
            this.tvContentStatus = tvContentStatus;
            this.tvEvents = tvEvents;
            this.tvHkName = tvHkName;
            this.tvHkPrice = tvHkPrice;
            this.tvPercentAdr = tvPercentAdr;
            this.tvPercentKeyAdr = tvPercentKeyAdr;
            this.tvPriceAdr = tvPriceAdr;
            this.tvStatus = tvStatus;
            this.tvStockPrice = tvStockPrice;
            this.tvTime = tvTime;
            this.tvTimeStatus = tvTimeStatus;
            this.tvTitle = tvTitle;
            this.tvTitleAdr = tvTitleAdr;
            this.tvTitleStatus = tvTitleStatus;
            this.tvVoiceContent = tvVoiceContent;
            this.viewDetailDivide = viewDetailDivide;
            this.viewSecondAdr = viewSecondAdr;
            this.viewTop = viewTop;
            this.viewTopAdr = viewTopAdr;
            this.viewTopStatus = viewTopStatus;
        }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind; the covariant ConstraintLayout return type lets callers
    // skip a cast.
    return rootLayout;
  }

  /**
   * Looks up each child by id strictly in field order and leaves through the labeled block at the
   * first null, so a half-built binding is never returned.
   */
  @NonNull
  public static StockDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id still set.
    missingId: {
     // The first lookup. If constraint_layout_related is missing, the message names it even when
     // later ids are missing too, because lookups stop at the first failure.
     id = AppResources.IdRes.constraint_layout_related;
              ConstraintLayout constraintLayoutRelated = ViewBindings.findChildViewById(rootView, id);
              if (constraintLayoutRelated == null) {
                break missingId;
              }
              id = AppResources.IdRes.constraint_layout_status;
              ConstraintLayout constraintLayoutStatus = ViewBindings.findChildViewById(rootView, id);
              if (constraintLayoutStatus == null) {
                break missingId;
              }
              id = AppResources.IdRes.constraint_layout_top;
              ConstraintLayout constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
              if (constraintLayoutTop == null) {
                break missingId;
              }
              id = AppResources.IdRes.divide_events;
              View divideEvents = ViewBindings.findChildViewById(rootView, id);
              if (divideEvents == null) {
                break missingId;
              }
              id = AppResources.IdRes.divide_events_2;
              View divideEvents2 = ViewBindings.findChildViewById(rootView, id);
              if (divideEvents2 == null) {
                break missingId;
              }
              id = AppResources.IdRes.img_icon;
              // The generic lookup casts the found view to the declared type, so a view of the
              // wrong class under an id throws ClassCastException here rather than reaching the
              // missing-id message.
              ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
              if (imgIcon == null) {
                break missingId;
              }
              id = AppResources.IdRes.iv_events;
              ImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
              if (ivEvents == null) {
                break missingId;
              }
              id = AppResources.IdRes.iv_status_more;
              ImageView ivStatusMore = ViewBindings.findChildViewById(rootView, id);
              if (ivStatusMore == null) {
                break missingId;
              }
              id = AppResources.IdRes.layout_adr;
              ConstraintLayout layoutAdr = ViewBindings.findChildViewById(rootView, id);
              if (layoutAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.layout_adr_tag;
              LinearLayout layoutAdrTag = ViewBindings.findChildViewById(rootView, id);
              if (layoutAdrTag == null) {
                break missingId;
              }
              id = AppResources.IdRes.layout_events;
              ConstraintLayout layoutEvents = ViewBindings.findChildViewById(rootView, id);
              if (layoutEvents == null) {
                break missingId;
              }
              // The Group is looked up the same way as ordinary views, so the layout must declare
              // it under layout_hk_group for binding to succeed.
              id = AppResources.IdRes.layout_hk_group;
              Group layoutHkGroup = ViewBindings.findChildViewById(rootView, id);
              if (layoutHkGroup == null) {
                break missingId;
              }
              // Included layouts are first found as plain Views and only then bound. The null
              // check must come before bind so that a missing include gets the missing-id message.
              id = AppResources.IdRes.layout_label;
              View layoutLabel = ViewBindings.findChildViewById(rootView, id);
              if (layoutLabel == null) {
                break missingId;
              }
              // An exception from AdapterStockLabelBinding.bind leaves this method directly, and
              // the later lookups are not run.
              AdapterStockLabelBinding layoutLabelBinding = AdapterStockLabelBinding.bind(layoutLabel);
              id = AppResources.IdRes.layout_stock_detail;
              View layoutStockDetail = ViewBindings.findChildViewById(rootView, id);
              if (layoutStockDetail == null) {
                break missingId;
              }
              // Nested binds run between lookups, so layout_stock_detail's binding exists before
              // layout_stock_extra is even searched.
              StockDetailsOtherBinding layoutStockDetailBinding = StockDetailsOtherBinding.bind(layoutStockDetail);
              id = AppResources.IdRes.layout_stock_extra;
              View layoutStockExtra = ViewBindings.findChildViewById(rootView, id);
              if (layoutStockExtra == null) {
                break missingId;
              }
              // This is the last nested bind; the lookups from here on are plain text views and
              // views.
              StockDetailsExtraBinding layoutStockExtraBinding = StockDetailsExtraBinding.bind(layoutStockExtra);
              id = AppResources.IdRes.tv_content;
              TextView tvContent = ViewBindings.findChildViewById(rootView, id);
              if (tvContent == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_content_status;
              TextView tvContentStatus = ViewBindings.findChildViewById(rootView, id);
              if (tvContentStatus == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_events;
              TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
              if (tvEvents == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_hk_name;
              TextView tvHkName = ViewBindings.findChildViewById(rootView, id);
              if (tvHkName == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_hk_price;
              TextView tvHkPrice = ViewBindings.findChildViewById(rootView, id);
              if (tvHkPrice == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_percent_adr;
              TextView tvPercentAdr = ViewBindings.findChildViewById(rootView, id);
              if (tvPercentAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_percent_key_adr;
              TextView tvPercentKeyAdr = ViewBindings.findChildViewById(rootView, id);
              if (tvPercentKeyAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_price_adr;
              TextView tvPriceAdr = ViewBindings.findChildViewById(rootView, id);
              if (tvPriceAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_status;
              TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
              if (tvStatus == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_stock_price;
              TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
              if (tvStockPrice == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_time;
              TextView tvTime = ViewBindings.findChildViewById(rootView, id);
              if (tvTime == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_time_status;
              TextView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
              if (tvTimeStatus == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_title;
              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_title_adr;
              TextView tvTitleAdr = ViewBindings.findChildViewById(rootView, id);
              if (tvTitleAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_title_status;
              TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
              if (tvTitleStatus == null) {
                break missingId;
              }
              id = AppResources.IdRes.tv_voice_content;
              TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
              if (tvVoiceContent == null) {
                break missingId;
              }
              // The remaining five lookups accept any View class, so only a missing id, not a type
              // mismatch, can stop them.
              id = AppResources.IdRes.view_detail_divide;
              View viewDetailDivide = ViewBindings.findChildViewById(rootView, id);
              if (viewDetailDivide == null) {
                break missingId;
              }
              id = AppResources.IdRes.view_second_adr;
              View viewSecondAdr = ViewBindings.findChildViewById(rootView, id);
              if (viewSecondAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.view_top;
              View viewTop = ViewBindings.findChildViewById(rootView, id);
              if (viewTop == null) {
                break missingId;
              }
              id = AppResources.IdRes.view_top_adr;
              View viewTopAdr = ViewBindings.findChildViewById(rootView, id);
              if (viewTopAdr == null) {
                break missingId;
              }
              id = AppResources.IdRes.view_top_status;
              View viewTopStatus = ViewBindings.findChildViewById(rootView, id);
              if (viewTopStatus == null) {
                break missingId;
              }
              // Reached only after all 36 lookups and three nested binds succeed. This cast is the
              // only type check on the root, so a non-ConstraintLayout root fails only after every
              // lookup.
              return new StockDetailsItemBinding((ConstraintLayout) rootView, constraintLayoutRelated, constraintLayoutStatus, constraintLayoutTop, divideEvents, divideEvents2, imgIcon, ivEvents, ivStatusMore, layoutAdr, layoutAdrTag, layoutEvents, layoutHkGroup, layoutLabelBinding, layoutStockDetailBinding, layoutStockExtraBinding, tvContent, tvContentStatus, tvEvents, tvHkName, tvHkPrice, tvPercentAdr, tvPercentKeyAdr, tvPriceAdr, tvStatus, tvStockPrice, tvTime, tvTimeStatus, tvTitle, tvTitleAdr, tvTitleStatus, tvVoiceContent, viewDetailDivide, viewSecondAdr, viewTop, viewTopAdr, viewTopStatus);
            }
    // Example: if only tv_hk_price is absent, the lookups through tv_hk_name succeed, id holds
    // tv_hk_price, and getResourceName gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into layout params
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while keeping
    // the returned view the layout root, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_details, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }
}
