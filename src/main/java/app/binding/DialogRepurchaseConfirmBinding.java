/*
 * Binds the dialog_repurchase_confirm layout, which pairs five label views with five value views
 * for account, amount, code, name and price. The inflate overloads inflate the layout and defer to
 * bind. bind looks up all ten TextViews by id, labels first and then values, and builds the
 * instance only when all are present, otherwise throwing with the first missing id. The fields are
 * public and final, so callers set text on them directly but cannot replace them.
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

import com.ixsaren.jcstock.R;

public final class DialogRepurchaseConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each label field pairs by suffix with a tv field below; they are distinct views found by
   * distinct ids.
   */
  @NonNull
  public final TextView labelAccount;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The argument order matches the field order and the order in which bind looks the views up;
   * adding a view at the same position in all three keeps them aligned.
   */
  private DialogRepurchaseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelAccount, @NonNull TextView labelAmount, @NonNull TextView labelCode,
      @NonNull TextView labelName, @NonNull TextView labelPrice, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.labelAccount = labelAccount;
    this.labelAmount = labelAmount;
    this.labelCode = labelCode;
    this.labelName = labelName;
    this.labelPrice = labelPrice;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_repurchase_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepurchaseConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If label_price and tv_code are both missing, the labels are checked first, so id holds
    // R.id.label_price at the break and only that name reaches the message; tv_code is never
    // looked up.
    missingId: {
      id = R.id.label_account;
      TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAccount == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_code;
      TextView labelCode = ViewBindings.findChildViewById(rootView, id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups succeeded.
      return new DialogRepurchaseConfirmBinding((LinearLayout) rootView, labelAccount, labelAmount,
          labelCode, labelName, labelPrice, tvAccount, tvAmount, tvCode, tvName, tvPrice);
    }
    // Thrown only after the labeled block ends by break, since a successful pass returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
