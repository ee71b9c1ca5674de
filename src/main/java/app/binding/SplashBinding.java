/*
 * Binds a RelativeLayout root with four required children: an ImageView, a LinearLayout, a
 * TextView and a FullScreenVideoView. Fresh trees come from the inflate overloads, which always
 * end in bind, and bind also accepts an existing tree. Each child is resolved in turn, and
 * construction happens only when none is missing. The first gap throws a NullPointerException
 * carrying the resource name of that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.FullScreenVideoView;

public final class SplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivAdPic;

    @NonNull
    public final LinearLayout llSkipAd;

    @NonNull
    public final TextView tvSkipTime;

    /**
     * Typed as the app's own FullScreenVideoView, so the view at this id must be of that class for
     * the binding to hold it.
     */
    @NonNull
    public final FullScreenVideoView videoView;

    private SplashBinding(@NonNull RelativeLayout root, @NonNull ImageView ivAdPic,
            @NonNull LinearLayout llSkipAd, @NonNull TextView tvSkipTime,
            @NonNull FullScreenVideoView videoView) {
        this.root = root;
        this.ivAdPic = ivAdPic;
        this.llSkipAd = llSkipAd;
        this.tvSkipTime = tvSkipTime;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the new root; parent only lends
        // layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id holds its resource id.
        int id;
        missingId: {
            id = R.id.iv_ad_pic;
            ImageView ivAdPic = ViewBindings.findChildViewById(rootView, id);
            if (ivAdPic == null) {
                break missingId;
            }

            id = R.id.ll_skip_ad;
            LinearLayout llSkipAd = ViewBindings.findChildViewById(rootView, id);
            if (llSkipAd == null) {
                break missingId;
            }

            id = R.id.tv_skip_time;
            TextView tvSkipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipTime == null) {
                break missingId;
            }

            // Unlike the other ids here, this one is camel-case (videoView), so a layout search
            // for it must use that exact spelling.
            id = R.id.videoView;
            FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Only here is the root cast to RelativeLayout, after every child has been found.
            return new SplashBinding((RelativeLayout) rootView, ivAdPic, llSkipAd, tvSkipTime,
                    videoView);
        }
        // Only a break reaches this line; if ll_skip_ad is missing, for example, id names it and
        // the later two children are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
