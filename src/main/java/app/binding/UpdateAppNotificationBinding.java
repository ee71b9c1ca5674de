/*
 * Binds the update-download notification layout, a LinearLayout root with an icon, a ProgressBar
 * and a text view. The inflate overloads build the tree and pass it to bind. bind checks the three
 * ids in order and builds the holder only when all exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class UpdateAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView downloadIcon;

  /**
   * Typed as the platform ProgressBar, so the view under id_download_progressbar must be one for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  private UpdateAppNotificationBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView downloadIcon, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText) {
    this.rootLayout = rootLayout;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UpdateAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches with addView when asked, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_update_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppNotificationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If the icon is found but id_download_progressbar is not, id is
    // left at that progress bar id for the message.
    int id;
    missingId: {
      id = AppResources.IdRes.id_download_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_download_progressbar;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_download_textview;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast requires a LinearLayout.
      return new UpdateAppNotificationBinding((LinearLayout) rootView, downloadIcon,
          downloadProgress, downloadText);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
