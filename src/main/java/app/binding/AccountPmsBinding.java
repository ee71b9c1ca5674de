/*
 * Wraps the activity_account_pms layout in typed, final view references so callers can reach its
 * title bar, tabs and pager without repeated lookups. inflate builds the layout and hands the root
 * to bind. bind checks every required child by id and is the only caller of the private
 * constructor, so every instance holds non-null views. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountPmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageButtonRefresh;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ImageView tvLeftLabel2;

  @NonNull
  public final ViewPager viewPager;

  private AccountPmsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commonTitle,
      @NonNull ImageButton ibBack, @NonNull ImageView imageButtonRefresh,
      @NonNull LinearLayout contentLayout, @NonNull SegmentTabLayout tabLayout,
      @NonNull ImageView tvLeftLabel2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.imageButtonRefresh = imageButtonRefresh;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root. Attachment is done by hand below, so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_account_pms, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing;
    // e.g. if tab_layout is absent, the first three lookups pass and the error names tab_layout.
    missingId: {
      id = R.id.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.image_button_refresh;
      ImageView imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so it takes no id and cannot reach
      // the missing-view path; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_label2;
      ImageView tvLeftLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AccountPmsBinding((LinearLayout) rootView, commonTitle, ibBack, imageButtonRefresh,
          contentLayout, tabLayout, tvLeftLabel2, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
