/*
 * Binds a record-screen layout holding a content container, an image and a list. inflate inflates
 * the layout and passes its root to bind, which finds the three children by id. It builds the
 * binding only when all three are present, and otherwise throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Level2RecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootEmphasize;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView levelAdImage;

    @NonNull
    public final ListView recordList;

    /**
     * Private; only bind calls it, after confirming each view was found.
     */
    private Level2RecordBinding(@NonNull LinearLayout rootEmphasize,
            @NonNull LinearLayout contentLayout, @NonNull ImageView levelAdImage,
            @NonNull ListView recordList) {
        this.rootEmphasize = rootEmphasize;
        this.contentLayout = contentLayout;
        this.levelAdImage = levelAdImage;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootEmphasize;
    }

    @NonNull
    public static Level2RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Level2RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets parent supply layout
        // params; a true attachToParent then requires a non-null parent for the addView call.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_level2_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Level2RecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Lookups run in id-name order, so when several views are absent the message names the
        // first in that order, starting with the image.
        missingId: {
            id = com.ixsaren.jcstock.AppResources.IdRes.iv_level2ad;
            ImageView levelAdImage = ViewBindings.findChildViewById(rootView, id);
            if (levelAdImage == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.lv_record;
            ListView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here, after all lookups have succeeded.
            return new Level2RecordBinding((LinearLayout) rootView, contentLayout, levelAdImage,
                    recordList);
        }
        // Reached only via break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
