/*
 * Binds the dialog_account_statements layout to typed fields so callers can reach its ten child
 * views without looking each one up again. inflate builds the view tree from the layout and hands
 * its root to bind. bind finds each required child by id in a fixed order, and either returns a
 * binding holding all of them or throws naming the first id it could not find. Every field is
 * final and set once in the private constructor, so instances come only from inflate or bind, and
 * the root must be a FrameLayout.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAccountStatementsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogCard;

  @NonNull
  public final LinearLayout layoutCopyAccount;

  @NonNull
  public final LinearLayout layoutCopyUrl;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvGoToPortal;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvPortalInstruction;

  @NonNull
  public final TextView tvPortalTitle;

  @NonNull
  public final TextView tvPortalUrl;

  @NonNull
  public final TextView tvStatementHeading;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private DialogAccountStatementsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogCard, @NonNull LinearLayout layoutCopyAccount,
      @NonNull LinearLayout layoutCopyUrl, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvGoToPortal, @NonNull TextView tvNotNow,
      @NonNull TextView tvPortalInstruction, @NonNull TextView tvPortalTitle,
      @NonNull TextView tvPortalUrl, @NonNull TextView tvStatementHeading) {
    this.rootView = rootView;
    this.dialogCard = dialogCard;
    this.layoutCopyAccount = layoutCopyAccount;
    this.layoutCopyUrl = layoutCopyUrl;
    this.tvAccountNumber = tvAccountNumber;
    this.tvGoToPortal = tvGoToPortal;
    this.tvNotNow = tvNotNow;
    this.tvPortalInstruction = tvPortalInstruction;
    this.tvPortalTitle = tvPortalTitle;
    this.tvPortalUrl = tvPortalUrl;
    this.tvStatementHeading = tvStatementHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root has no container to build layout parameters from, so its
    // layout attributes from XML are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with attachToRoot true, LayoutInflater would return the
    // parent instead of the layout root, and bind needs the layout root. Passing the parent still
    // lets the root take layout parameters from it.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_account_statements, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountStatementsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the view that was not
    // found, which is what the error message reports.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so control
    // reaches the throw below only when a required view is absent.
    missingId: {
      id = AppResources.IdRes.dialog_card;
      LinearLayout dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_copy_account;
      LinearLayout layoutCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_copy_url;
      LinearLayout layoutCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyUrl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_go_to_portal;
      TextView tvGoToPortal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPortal == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_portal_instruction;
      TextView tvPortalInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvPortalInstruction == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_portal_title;
      TextView tvPortalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPortalTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_portal_url;
      TextView tvPortalUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPortalUrl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_statement_heading;
      TextView tvStatementHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementHeading == null) {
        break missingId;
      }

      // The cast assumes rootView is a FrameLayout; any other view type throws ClassCastException
      // instead of the missing-view error.
      return new DialogAccountStatementsBinding((FrameLayout) rootView, dialogCard,
          layoutCopyAccount, layoutCopyUrl, tvAccountNumber, tvGoToPortal, tvNotNow,
          tvPortalInstruction, tvPortalTitle, tvPortalUrl, tvStatementHeading);
    }
    // Example: if dialog_card through tv_go_to_portal are found but tv_not_now is not, id still
    // holds tv_not_now, and the message ends with its full resource name, of the form
    // package:id/tv_not_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
