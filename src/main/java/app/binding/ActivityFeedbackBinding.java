/*
 * Turns the activity_feedback layout into an object whose public final fields hold its views, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child by ID, throws on the first one absent, and otherwise
 * calls the private constructor. The root must be a LinearLayout: it is stored both as the private
 * rootView returned by getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.audio.RecordButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Same object as the public container field; it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddPicture;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final ImageButton btnInputSound;

  @NonNull
  public final ImageButton btnInputText;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecordButton btnSpeak;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Not looked up by ID: bind assigns the root itself here, so container and getRoot() return the
   * same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PullToRefreshListView lvChatlist;

  /**
   * Private, so bind is the only path to an instance and every field has passed a non-null check
   * first.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAddPicture,
      @NonNull Button btnDel, @NonNull ImageButton btnInputSound,
      @NonNull ImageButton btnInputText, @NonNull Button btnSend, @NonNull RecordButton btnSpeak,
      @NonNull EditText editText, @NonNull FrameLayout layoutBottom, @NonNull LinearLayout llInput,
      @NonNull LinearLayout container, @NonNull PullToRefreshListView lvChatlist) {
    this.rootView = rootView;
    this.btnAddPicture = btnAddPicture;
    this.btnDel = btnDel;
    this.btnInputSound = btnInputSound;
    this.btnInputText = btnInputText;
    this.btnSend = btnSend;
    this.btnSpeak = btnSpeak;
    this.editText = editText;
    this.layoutBottom = layoutBottom;
    this.llInput = llInput;
    this.container = container;
    this.lvChatlist = lvChatlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_* attributes get no container to produce layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the ID that failed; only
    // a full run returns from inside it.
    missingId: {
      id = R.id.btn_add_picture;
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the root would not be found.
      ImageButton btnAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPicture == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_input_sound;
      ImageButton btnInputSound = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSound == null) {
        break missingId;
      }

      id = R.id.btn_input_text;
      ImageButton btnInputText = ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      RecordButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here, before lv_chatlist is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lv_chatlist;
      PullToRefreshListView lvChatlist = ViewBindings.findChildViewById(rootView, id);
      if (lvChatlist == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnAddPicture, btnDel,
          btnInputSound, btnInputText, btnSend, btnSpeak, editText, layoutBottom, llInput,
          container, lvChatlist);
    }
    // Lookups run in a fixed order, so only the first missing view is reported: if btn_del and
    // btn_send are both absent, id still holds R.id.btn_del. getResourceName expands it to the
    // full package:id/btn_del form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
