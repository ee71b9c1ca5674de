/*
 * Binds a LinearLayout layout and exposes nine of its child views as final typed fields: a check
 * box, a nested LinearLayout, four text views and three images. Inflation goes through inflate,
 * which always ends in bind. bind looks up each child by resource id in a fixed order and either
 * builds the instance or throws, naming the first absent view. The two round image fields use the
 * com.meg7.widget CircleImageView type, so the layout must hold that class at those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.CircleImageView;

public final class ChatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox deleteMoreCheckBox;

  @NonNull
  public final LinearLayout chartFeedbackLayout;

  @NonNull
  public final TextView chatFromContentFeedback;

  @NonNull
  public final TextView chatFromContentProblem;

  @NonNull
  public final TextView chatFromCreateDateFeedback;

  @NonNull
  public final TextView chatFromCreateDateProblem;

  @NonNull
  public final CircleImageView chatFromHeadImg;

  @NonNull
  public final CircleImageView chatFromImageFeedback2;

  @NonNull
  public final ImageView imageView;

  private ChatMsgBinding(@NonNull LinearLayout rootView, @NonNull CheckBox deleteMoreCheckBox,
      @NonNull LinearLayout chartFeedbackLayout, @NonNull TextView chatFromContentFeedback,
      @NonNull TextView chatFromContentProblem, @NonNull TextView chatFromCreateDateFeedback,
      @NonNull TextView chatFromCreateDateProblem, @NonNull CircleImageView chatFromHeadImg,
      @NonNull CircleImageView chatFromImageFeedback2, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deleteMoreCheckBox = deleteMoreCheckBox;
    this.chartFeedbackLayout = chartFeedbackLayout;
    this.chatFromContentFeedback = chatFromContentFeedback;
    this.chatFromContentProblem = chatFromContentProblem;
    this.chatFromCreateDateFeedback = chatFromCreateDateFeedback;
    this.chatFromCreateDateProblem = chatFromCreateDateProblem;
    this.chatFromHeadImg = chatFromHeadImg;
    this.chatFromImageFeedback2 = chatFromImageFeedback2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return parent, and bind would
    // then look for the children below the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.chat_msg, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.cb_del_more_status;
      // findChildViewById returns the type chosen by the variable, so a view of another class at
      // this id fails with ClassCastException rather than taking the null break.
      CheckBox deleteMoreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteMoreCheckBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.chart_feedback_ll;
      LinearLayout chartFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartFeedbackLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_content_feedback;
      TextView chatFromContentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (chatFromContentFeedback == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_content_problem;
      TextView chatFromContentProblem = ViewBindings.findChildViewById(rootView, id);
      if (chatFromContentProblem == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_createDate_feedback;
      TextView chatFromCreateDateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (chatFromCreateDateFeedback == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_createDate_problem;
      TextView chatFromCreateDateProblem = ViewBindings.findChildViewById(rootView, id);
      if (chatFromCreateDateProblem == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_head_img;
      CircleImageView chatFromHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (chatFromHeadImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.chat_from_image_feedback2;
      CircleImageView chatFromImageFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (chatFromImageFeedback2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.imageview;
      // Ninth and last check; if only imageview is absent, the first eight lookups still run and
      // the error names imageview.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout; any other root class throws here
      // even though all children were found.
      return new ChatMsgBinding((LinearLayout) rootView, deleteMoreCheckBox, chartFeedbackLayout,
          chatFromContentFeedback, chatFromContentProblem, chatFromCreateDateFeedback,
          chatFromCreateDateProblem, chatFromHeadImg, chatFromImageFeedback2, imageView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName maps to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
