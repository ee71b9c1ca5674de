/*
 * Binds a list item holding a question and an answer, each a LinearLayout with a TextView, plus a
 * LinearLayout that groups both. All five children are required and are exposed as final fields
 * beside the LinearLayout root. inflate creates the tree, optionally adds it to a parent, and
 * hands it to bind, which can also be called on pre-inflated or recycled rows. bind builds the
 * binding only when every lookup succeeds.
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

import com.ixsaren.jcstock.AppResources;

public final class ListItemLevel2QaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llQuestionAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ListItemLevel2QaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llQuestionAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llQuestion = llQuestion;
    this.llQuestionAnswer = llQuestionAnswer;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLevel2QaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLevel2QaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_level2_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLevel2QaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // The five lookups run in this order: answer container, question container, combined
    // container, answer text, question text. The first null stops the search, so a layout missing
    // several of them reports only the earliest one.
    missingId: {
      // Field names drop the level2 part of the ids: llAnswer comes from ll_level2_answer, and the
      // other four follow the same pattern.
      id = AppResources.IdRes.ll_level2_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_level2_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_level2_question_answer;
      LinearLayout llQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAnswer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_level2_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_level2_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // All five children are non-null here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ListItemLevel2QaBinding((LinearLayout) rootView, llAnswer, llQuestion,
          llQuestionAnswer, tvAnswer, tvQuestion);
    }
    // For example, if the three containers resolve but tv_level2_answer does not, id still holds
    // that id and the exception names tv_level2_answer. In that case tv_level2_question is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
