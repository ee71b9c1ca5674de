/*
 * Binds the layout_share_new_stock_hit layout, whose CardView root holds images for a slogan, a
 * circular avatar, a back button and a hit tag. It also holds code, single and user containers, a
 * RecyclerView, text fields for amount, code, date, name and user name, and an exchange tip view.
 * Both inflate overloads inflate the layout and delegate to bind. bind resolves fourteen child ids
 * one after another and constructs the binding only if every one is found. The first missing id
 * ends the lookup and is reported by resource name in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;
import com.meg7.widget.CircleImageView;

public final class ShareNewStockHitBinding implements ViewBinding {
  /**
   * The CardView passed to bind; it is returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView appSlogan;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView hitTag;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout singleLayout;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final StockMarketTipView exchangeTip;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private: instances come only from bind, after all fourteen lookups succeed.
   */
  private ShareNewStockHitBinding(@NonNull CardView root, @NonNull ImageView appSlogan,
      @NonNull CircleImageView avatar, @NonNull ImageView backButton, @NonNull ImageView hitTag,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout singleLayout,
      @NonNull ConstraintLayout userLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView amountText, @NonNull TextView codeText, @NonNull TextView dateText,
      @NonNull StockMarketTipView exchangeTip, @NonNull TextView nameText,
      @NonNull TextView userNameText) {
    this.root = root;
    this.appSlogan = appSlogan;
    this.avatar = avatar;
    this.backButton = backButton;
    this.hitTag = hitTag;
    this.codeLayout = codeLayout;
    this.singleLayout = singleLayout;
    this.userLayout = userLayout;
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.exchangeTip = exchangeTip;
    this.nameText = nameText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ShareNewStockHitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent for layout
    // params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNewStockHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView root instead of parent, while
    // parent still provides layout params; attaching happens below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_share_new_stock_hit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNewStockHitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if the first eight lookups succeed and tv_new_stock_amount is absent, the block
    // exits with id set to that resource, and the later views, such as the user name, are never
    // searched.
    missingId: {
      id = AppResources.IdRes.iv_new_stock_app_slogan;
      ImageView appSlogan = ViewBindings.findChildViewById(rootView, id);
      if (appSlogan == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_stock_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_stock_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_stock_hit_tag;
      ImageView hitTag = ViewBindings.findChildViewById(rootView, id);
      if (hitTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_new_stock_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_new_stock_single;
      LinearLayout singleLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_new_stock_user;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_exchange;
      StockMarketTipView exchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The CardView cast is made only once all lookups pass; a root of another type throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new ShareNewStockHitBinding((CardView) rootView, appSlogan, avatar, backButton, hitTag,
          codeLayout, singleLayout, userLayout, recyclerView, amountText, codeText, dateText,
          exchangeTip, nameText, userNameText);
    }
    // Reached only through a break, with id still holding the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
