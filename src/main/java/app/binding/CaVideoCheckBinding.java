/*
 * Holds typed references to six child views of one inflated LinearLayout layout, so callers reach
 * them through final fields instead of repeated lookups. The inflate overloads build the tree and
 * pass its root to bind. bind resolves each child by resource id and either returns a filled
 * instance or throws if any child is absent. Nothing changes after construction, and getRoot hands
 * back the root for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.camera.RoundTextureView;
import com.ixsaren.jcstock.view.camera.RoundVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CaVideoCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView rerecordText;

  @NonNull
  public final RoundTextureView textureView;

  @NonNull
  public final Button videoButton;

  @NonNull
  public final CircleImageView screenshotImage;

  @NonNull
  public final RoundVideoView videoView;

  /**
   * Private, so every instance comes through bind after all seven views were checked for null.
   */
  private CaVideoCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView loginText,
      @NonNull TextView rerecordText, @NonNull RoundTextureView textureView,
      @NonNull Button videoButton, @NonNull CircleImageView screenshotImage,
      @NonNull RoundVideoView videoView) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.rerecordText = rerecordText;
    this.textureView = textureView;
    this.videoButton = videoButton;
    this.screenshotImage = screenshotImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaVideoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaVideoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately rather than through the inflater, so root is always the layout's own
    // root and never the parent that inflate would return when attaching itself.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_ca_videocheck, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaVideoCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.bt_login;
      // Each step sets id before its lookup, so a break reports that view: if bt_login is found
      // but bt_rerecord is not, id still holds bt_rerecord's value when the block exits.
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = AppResources.IdRes.bt_rerecord;
      TextView rerecordText = ViewBindings.findChildViewById(rootView, id);
      if (rerecordText == null) {
        break missingId;
      }

      id = AppResources.IdRes.round_texture_view;
      RoundTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = AppResources.IdRes.surface_video_button;
      Button videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.surface_video_screenshot;
      CircleImageView screenshotImage = ViewBindings.findChildViewById(rootView, id);
      if (screenshotImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.videoView;
      RoundVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root itself to be a
      // LinearLayout.
      return new CaVideoCheckBinding((LinearLayout) rootView, loginText, rerecordText,
          textureView, videoButton, screenshotImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
