/*
 * Gives typed access to the views of the video session layout: local and remote surfaces, two
 * progress bars, an image and the local area container, under a FrameLayout root. inflate builds
 * the tree and calls bind. bind looks up the six child ids in order and throws with the first
 * missing id's name; otherwise it casts the root and returns an instance that holds everything.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class VideoSessionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;
    /**
     * Holds the RelativeLayout with id frame_local_area.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout localArea;
    @androidx.annotation.NonNull
    public final ImageView photo;
    @androidx.annotation.NonNull
    public final ProgressBar localProgress;
    @androidx.annotation.NonNull
    public final ProgressBar remoteProgress;
    /**
     * localSurface and remoteSurface hold the SurfaceViews with ids surface_local and
     * surface_remote.
     */
    @androidx.annotation.NonNull
    public final SurfaceView localSurface;
    @androidx.annotation.NonNull
    public final SurfaceView remoteSurface;
    /**
     * The same object as root, cast and exposed as a public field, while root itself stays private
     * behind getRoot.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootFrame;

    private VideoSessionBinding(@androidx.annotation.NonNull FrameLayout root,
        @androidx.annotation.NonNull RelativeLayout localArea,
        @androidx.annotation.NonNull ImageView photo,
        @androidx.annotation.NonNull ProgressBar localProgress,
        @androidx.annotation.NonNull ProgressBar remoteProgress,
        @androidx.annotation.NonNull SurfaceView localSurface,
        @androidx.annotation.NonNull SurfaceView remoteSurface,
        @androidx.annotation.NonNull FrameLayout rootFrame) {
        this.root = root;
        this.localArea = localArea;
        this.photo = photo;
        this.localProgress = localProgress;
        this.remoteProgress = remoteProgress;
        this.localSurface = localSurface;
        this.remoteSurface = remoteSurface;
        this.rootFrame = rootFrame;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static VideoSessionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VideoSessionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so bind always receives this layout's own root; the parent only
        // shapes layout params.
        View root = inflater.inflate(AppResources.LayoutRes.video_session, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VideoSessionBinding bind(@androidx.annotation.NonNull View root) {
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            // id is set before every lookup, so a break leaves the id of the child that was not
            // found.
            id = AppResources.IdRes.frame_local_area;
            RelativeLayout localArea = ViewBindings.findChildViewById(root, id);
            if (localArea == null) {
                break missingId;
            }

            id = AppResources.IdRes.image_photo;
            ImageView photo = ViewBindings.findChildViewById(root, id);
            if (photo == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_local;
            ProgressBar localProgress = ViewBindings.findChildViewById(root, id);
            if (localProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_remote;
            ProgressBar remoteProgress = ViewBindings.findChildViewById(root, id);
            if (remoteProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.surface_local;
            SurfaceView localSurface = ViewBindings.findChildViewById(root, id);
            if (localSurface == null) {
                break missingId;
            }

            id = AppResources.IdRes.surface_remote;
            SurfaceView remoteSurface = ViewBindings.findChildViewById(root, id);
            if (remoteSurface == null) {
                break missingId;
            }

            // The cast comes after all lookups. A missing child is therefore reported by the
            // exception below, while a root that is not a FrameLayout, with all children present,
            // throws ClassCastException here.
            FrameLayout rootFrame = (FrameLayout) root;

            // root is cast again and passed as both root and rootFrame, so both fields refer to
            // one view.
            return new VideoSessionBinding((FrameLayout) root, localArea, photo, localProgress, remoteProgress,
                localSurface, remoteSurface, rootFrame);
        }
        // For example, if surface_remote is absent, the first five lookups pass, id holds
        // surface_remote, and its resource name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
