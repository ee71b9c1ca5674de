/*
 * Binds the LinearLayout root of a layout to eighteen child views and also exposes the root itself
 * twice, through getRoot and through the layoutRoot field. The inflate overloads delegate to bind.
 * bind looks up each child in a fixed order, and the first absent one stops it with an exception
 * that names that ID. The built holder never changes, and its fields give callers direct access to
 * the close image, the button row, three tag-and-value lines and the remaining text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for the jcdialog_us layout.
 */
public final class JcDialogUsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the same object as layoutRoot, since both come from casting the rootView given to bind.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final LinearLayout layoutBtns;

  /**
   * layoutContent2 and its three line containers are all required, as are the tag and value
   * TextViews of each line. The layout must declare all three lines for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final LinearLayout layoutContent2;

  @androidx.annotation.NonNull
  public final LinearLayout layoutContent2Line1;

  @androidx.annotation.NonNull
  public final LinearLayout layoutContent2Line2;

  @androidx.annotation.NonNull
  public final LinearLayout layoutContent2Line3;

  /**
   * Not looked up by ID. bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @androidx.annotation.NonNull
  public final LinearLayout layoutRoot;

  @androidx.annotation.NonNull
  public final View middleLine;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvContent1;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line1Tag;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line1Value;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line2Tag;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line2Value;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line3Tag;

  @androidx.annotation.NonNull
  public final TextView tvContent2Line3Value;

  @androidx.annotation.NonNull
  public final TextView tvOk;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvWarnContent;

  /**
   * Parameter order differs from field order, with layoutRoot coming third. The call at the end of
   * bind lists its arguments in this parameter order, so the two must change together.
   */
  private JcDialogUsBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull LinearLayout layoutRoot,
      @androidx.annotation.NonNull LinearLayout layoutBtns,
      @androidx.annotation.NonNull LinearLayout layoutContent2,
      @androidx.annotation.NonNull LinearLayout layoutContent2Line1,
      @androidx.annotation.NonNull LinearLayout layoutContent2Line2,
      @androidx.annotation.NonNull LinearLayout layoutContent2Line3,
      @androidx.annotation.NonNull View middleLine, @androidx.annotation.NonNull TextView tvCancel,
      @androidx.annotation.NonNull TextView tvContent1,
      @androidx.annotation.NonNull TextView tvContent2Line1Tag,
      @androidx.annotation.NonNull TextView tvContent2Line1Value,
      @androidx.annotation.NonNull TextView tvContent2Line2Tag,
      @androidx.annotation.NonNull TextView tvContent2Line2Value,
      @androidx.annotation.NonNull TextView tvContent2Line3Tag,
      @androidx.annotation.NonNull TextView tvContent2Line3Value, @androidx.annotation.NonNull TextView tvOk,
      @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull TextView tvWarnContent) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.layoutBtns = layoutBtns;
    this.layoutContent2 = layoutContent2;
    this.layoutContent2Line1 = layoutContent2Line1;
    this.layoutContent2Line2 = layoutContent2Line2;
    this.layoutContent2Line3 = layoutContent2Line3;
    this.layoutRoot = layoutRoot;
    this.middleLine = middleLine;
    this.tvCancel = tvCancel;
    this.tvContent1 = tvContent1;
    this.tvContent2Line1Tag = tvContent2Line1Tag;
    this.tvContent2Line1Value = tvContent2Line1Value;
    this.tvContent2Line2Tag = tvContent2Line2Tag;
    this.tvContent2Line2Value = tvContent2Line2Value;
    this.tvContent2Line3Tag = tvContent2Line3Tag;
    this.tvContent2Line3Value = tvContent2Line3Value;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvWarnContent = tvWarnContent;
  }

  /**
   * Returns the root cast in bind, identical to layoutRoot.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static JcDialogUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JcDialogUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own LinearLayout root rather than
    // the parent, as bind requires. The parent only supplies layout params.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.jcdialog_us, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JcDialogUsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.iv_close;
      ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast comes right after the iv_close lookup. A missing iv_close is still reported
      // first. Otherwise a root that is not a LinearLayout throws ClassCastException here, before
      // any other child is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_btns;
      LinearLayout layoutBtns = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_content2;
      LinearLayout layoutContent2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_content2_line1;
      LinearLayout layoutContent2Line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2Line1 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_content2_line2;
      LinearLayout layoutContent2Line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2Line2 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_content2_line3;
      LinearLayout layoutContent2Line3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2Line3 == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.middle_line;
      View middleLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_cancel;
      TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content1;
      TextView tvContent1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // The tags and values of the three lines are checked in line order, tag before value, so the
      // first absent one of these six decides which ID is reported.
      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line1_tag;
      TextView tvContent2Line1Tag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line1Tag == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line1_value;
      TextView tvContent2Line1Value = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line1Value == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line2_tag;
      TextView tvContent2Line2Tag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line2Tag == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line2_value;
      TextView tvContent2Line2Value = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line2Value == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line3_tag;
      TextView tvContent2Line3Tag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line3Tag == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_content2_line3_value;
      TextView tvContent2Line3Value = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Line3Value == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_ok;
      TextView tvOk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_warncontent;
      TextView tvWarnContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWarnContent == null) {
        break missingId;
      }

      // rootView is cast a second time for rootLayout. It is the object already held as
      // layoutRoot, whose earlier cast succeeded, so this cast cannot fail.
      return new JcDialogUsBinding((LinearLayout) rootView, ivClose, layoutRoot, layoutBtns,
          layoutContent2, layoutContent2Line1, layoutContent2Line2, layoutContent2Line3, middleLine,
          tvCancel, tvContent1, tvContent2Line1Tag, tvContent2Line1Value, tvContent2Line2Tag,
          tvContent2Line2Value, tvContent2Line3Tag, tvContent2Line3Value, tvOk, tvTitle,
          tvWarnContent);
    }
    // For a layout that has everything except tv_ok, id equals tv_ok at the break. tv_title and
    // tv_warncontent are never looked up, and the message carries the full resource name of tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
