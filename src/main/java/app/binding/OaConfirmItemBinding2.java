/*
 * Binds the listitem_oa_confirm row: two ImageViews, two TextViews and two plain Views under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves the six
 * children by ID in order and builds the binding, or throws NullPointerException naming the first
 * child it cannot find.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout `listitem_oa_confirm`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class OaConfirmItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvContent;

  /**
   * Looked up under the ID tv_titile. If that ID changes in the layout, the lookup in bind must
   * change with it.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Found under v_downline, while viewUpperline uses v_upperline. Both are typed as View, so any
   * subclass behaviour needs a cast.
   */
  @NonNull
  public final View viewDownline;

  @NonNull
  public final View viewUpperline;

  private OaConfirmItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivPass,
      @NonNull ImageView ivProgress, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewDownline, @NonNull View viewUpperline) {
    this.root = rootView;
    this.ivPass = ivPass;
    this.ivProgress = ivProgress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDownline = viewDownline;
    this.viewUpperline = viewUpperline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OaConfirmItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaConfirmItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root instead of the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_oa_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaConfirmItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing child. With
    // iv_pass and iv_progress present but tv_content absent, the message reports tv_content.
    missingId: {
      id = AppResources.IdRes.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_titile;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_downline;
      View viewDownline = ViewBindings.findChildViewById(rootView, id);
      if (viewDownline == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_upperline;
      View viewUpperline = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperline == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass, so a root that is not a LinearLayout but
      // has all its children throws ClassCastException.
      return new OaConfirmItemBinding2((LinearLayout) rootView, ivPass, ivProgress, tvContent,
          tvTitle, viewDownline, viewUpperline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
