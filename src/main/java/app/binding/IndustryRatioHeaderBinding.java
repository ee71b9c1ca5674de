/*
 * Wraps the industryratio_expandlist_header layout: a LinearLayout root that holds two TextViews,
 * a RoundCornerProgressBar and an ImageView. inflate creates the tree and passes it to bind, which
 * resolves all four children by ID and throws on the first one that is absent. As a result, an
 * instance exists only when every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixsaren.jcstock.R;

public final class IndustryRatioHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView listTitleNameTv;

  @NonNull
  public final TextView percentageTv;

  /**
   * Bound from progress_listheader, the one ID here whose name does not follow its field name;
   * changing that ID in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final ImageView rightImg;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked each argument
   * for null.
   */
  private IndustryRatioHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView listTitleNameTv, @NonNull TextView percentageTv,
      @NonNull RoundCornerProgressBar progressBar, @NonNull ImageView rightImg) {
    this.root = root;
    this.listTitleNameTv = listTitleNameTv;
    this.percentageTv = percentageTv;
    this.progressBar = progressBar;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IndustryRatioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryRatioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is fixed at false, which makes the
    // inflater return the header root itself; attachToParent true then requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.industryratio_expandlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryRatioHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so when several children are absent the message
      // names list_title_name_tv before the others.
      id = R.id.list_title_name_tv;
      TextView listTitleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (listTitleNameTv == null) {
        break missingId;
      }

      id = R.id.percentage_tv;
      TextView percentageTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.progress_listheader;
      // The generic lookup is assigned to RoundCornerProgressBar, so a view of another type under
      // this ID throws ClassCastException rather than breaking out.
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new IndustryRatioHeaderBinding((LinearLayout) rootView, listTitleNameTv, percentageTv,
          progressBar, rightImg);
    }
    // id holds the ID whose lookup returned null; e.g. with the three text and bar children
    // present but right_img absent, the message ends in id/right_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
