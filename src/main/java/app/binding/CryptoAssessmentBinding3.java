/*
 * Holds the views of an assessment layout built around four lettered option rows, A to D, each
 * with a LinearLayout group, a letter TextView, an answer TextView and an ImageView. It also holds
 * question number, size, content and tips texts, a confirm text and the ImageButton ibBefore. Both
 * inflate overloads build the tree and pass its root to bind. bind fetches twenty-two required
 * children by id in a fixed order and only then calls the private constructor, so a binding is
 * never returned with a view missing. The root is stored twice, as rootLayout behind getRoot and
 * as groupRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
* View Binding
* 对应布局：res/layout/fragment_crypto_assessment3.xml
*/
public final class CryptoAssessmentBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Container for option A. bind looks up each group, label, answer text and image on its own, so
   * nothing here ties a group to the views of its letter.
   */
  @NonNull
  public final LinearLayout groupA;

  @NonNull
  public final LinearLayout groupB;

  @NonNull
  public final LinearLayout groupC;

  @NonNull
  public final LinearLayout groupD;

  @NonNull
  public final ImageButton ibBefore;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivD;

  /**
   * Same object as rootLayout; bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout groupRoot;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAnswerA;

  @NonNull
  public final TextView tvAnswerB;

  @NonNull
  public final TextView tvAnswerC;

  @NonNull
  public final TextView tvAnswerD;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvQuestionSize;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, after every argument has been found, so no field holds null.
   */
  private CryptoAssessmentBinding3(@NonNull LinearLayout rootLayout, @NonNull LinearLayout groupA,
      @NonNull LinearLayout groupB, @NonNull LinearLayout groupC, @NonNull LinearLayout groupD,
      @NonNull ImageButton ibBefore, @NonNull ImageView ivA, @NonNull ImageView ivB,
      @NonNull ImageView ivC, @NonNull ImageView ivD, @NonNull LinearLayout groupRoot,
      @NonNull TextView tvA, @NonNull TextView tvAnswerA, @NonNull TextView tvAnswerB,
      @NonNull TextView tvAnswerC, @NonNull TextView tvAnswerD, @NonNull TextView tvB,
      @NonNull TextView tvC, @NonNull TextView tvConfirm, @NonNull TextView tvD,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionNumber,
      @NonNull TextView tvQuestionSize, @NonNull TextView tvTips) {
    this.rootLayout = rootLayout;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.groupD = groupD;
    this.ibBefore = ibBefore;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivD = ivD;
    this.groupRoot = groupRoot;
    this.tvA = tvA;
    this.tvAnswerA = tvAnswerA;
    this.tvAnswerB = tvAnswerB;
    this.tvAnswerC = tvAnswerC;
    this.tvAnswerD = tvAnswerD;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvConfirm = tvConfirm;
    this.tvD = tvD;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionSize = tvQuestionSize;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CryptoAssessmentBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoAssessmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.fragment_crypto_assessment3, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoAssessmentBinding3 bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id in "id".
    int id;
    // Every lookup stores its id before searching, so after a break, id holds exactly the one that
    // failed. For example, with group_a present and group_b absent, the block exits at the second
    // check and the message names group_b.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.group_a;
      LinearLayout groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.group_b;
      LinearLayout groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.group_c;
      LinearLayout groupC = ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.group_d;
      LinearLayout groupD = ViewBindings.findChildViewById(rootView, id);
      if (groupD == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.ib_before;
      ImageButton ibBefore = ViewBindings.findChildViewById(rootView, id);
      if (ibBefore == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_a;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_d;
      ImageView ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before the text views are searched, even if one of them is also
      // missing.
      LinearLayout groupRoot = (LinearLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_answer_a;
      TextView tvAnswerA = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerA == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_answer_b;
      TextView tvAnswerB = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerB == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_answer_c;
      TextView tvAnswerC = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerC == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_answer_d;
      TextView tvAnswerD = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerD == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_question_size;
      TextView tvQuestionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSize == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; returning here skips the error code
      // after the block.
      return new CryptoAssessmentBinding3((LinearLayout) rootView, groupA, groupB, groupC, groupD,
          ibBefore, ivA, ivB, ivC, ivD, groupRoot, tvA, tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD,
          tvB, tvC, tvConfirm, tvD, tvQuestionContent, tvQuestionNumber, tvQuestionSize, tvTips);
    }
    // Reachable only through a break, since the block's normal end is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified entry name, so the message ends with a
    // package:id/name form of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
