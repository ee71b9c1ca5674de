/*
 * Binds the activity_money_fund_record screen: a title bar wrapped in its own binding, three
 * filter entries (currency, state and type), and a list area. Each filter entry is made of a
 * layout, an icon and a text. The list area holds a RecyclerView and a SmartRefreshLayout. Both
 * inflate overloads end in bind, which looks up every child by id in order. It either returns a
 * complete binding or throws naming the first id that was absent. The fields are final and set
 * once in the private constructor, so a binding always refers to the views of the one tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MoneyFundRecordBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ImageView typeIcon;

  /**
   * This is a binding over the view with id layout_title, so the title's inner views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final CommonTitle2025Binding titleBar;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView, but is exposed as a public field, while rootView is
   * only reachable through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView typeText;

  private MoneyFundRecordBinding2(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView currencyIcon,
      @NonNull ImageView stateIcon, @NonNull ImageView typeIcon,
      @NonNull CommonTitle2025Binding titleBar, @NonNull LinearLayout currencyLayout,
      @NonNull LinearLayout stateLayout, @NonNull LinearLayout typeLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView currencyText, @NonNull TextView stateText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.currencyIcon = currencyIcon;
    this.stateIcon = stateIcon;
    this.typeIcon = typeIcon;
    this.titleBar = titleBar;
    this.currencyLayout = currencyLayout;
    this.stateLayout = stateLayout;
    this.typeLayout = typeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.currencyText = currencyText;
    this.stateText = stateText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFundRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFundRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without the view being
    // added twice. The manual addView below requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_money_fund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFundRecordBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so it always receives a non-null
      // view.
      CommonTitle2025Binding binding_titleBar = CommonTitle2025Binding.bind(titleBar);

      id = R.id.ll_currency;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast makes a root that is
      // not a LinearLayout fail with ClassCastException. id is left unchanged because this step
      // cannot break out.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once as the public field, so
      // getRoot() and rootLayout return the same view.
      return new MoneyFundRecordBinding2(rootLayout, contentView, currencyIcon, stateIcon,
          typeIcon, binding_titleBar, currencyLayout, stateLayout, typeLayout, recyclerView,
          refreshLayout, rootLayout, currencyText, stateText, typeText);
    }
    // id still holds the last id assigned before the break. With iv_state_icon absent, for
    // example, content_view and iv_currency_icon pass, the break fires, and the message names
    // iv_state_icon; later views stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
