/*
 * Gives typed, non-null access to the 31 children of the activity_option_view_t layout, whose root
 * must be a LinearLayout. A caller either passes a LayoutInflater to inflate, or calls bind on a
 * view tree that already exists. inflate builds the layout, optionally adds the root to a parent,
 * and hands the root to bind. bind resolves every child id under the root before it builds
 * anything, and on the first absent id it throws rather than returning a partial binding. Once
 * built, the binding only holds final references and changes none of the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.recyclerview.TSharpRecyclerView;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewLeft;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewRight;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

public final class OptionViewBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to LinearLayout. It is never looked up by id, and it
     * is the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.ib_back.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * Found under R.id.common_tab_layout. It is a separate widget from tabLayout (R.id.tab_layout)
     * and optionStyleTabLayout (R.id.tab_layout_option_style), so the layout holds three distinct
     * tab views.
     */
    @NonNull
    public final JcTabLayout jcTabLayout;

    /**
     * Found under R.id.common_title_id.
     */
    @NonNull
    public final FrameLayout titleContainer;

    /**
     * Found under R.id.content_view.
     */
    @NonNull
    public final RelativeLayout contentView;

    /**
     * Found under R.id.fl_title.
     */
    @NonNull
    public final FrameLayout titleFrame;

    /**
     * Found under R.id.item_scroll_title, an id that has no left/right suffix.
     */
    @NonNull
    public final TSharpScrollViewRight scrollTitleRight;

    /**
     * Found under R.id.item_scroll_title_left. It is distinct from scrollTitleLeftLayout, which is
     * the FrameLayout under R.id.layout_scroll_title_left.
     */
    @NonNull
    public final TSharpScrollViewLeft scrollTitleLeft;

    /**
     * Found under R.id.quick_button, the twenty-first lookup, yet the constructor takes it as its
     * last argument.
     */
    @NonNull
    public final ImageView quickButton;

    /**
     * closeIcon, level2Icon, switchingIcon and switchingFloatIcon come from R.id.iv_close,
     * R.id.iv_level2, R.id.iv_switching and R.id.iv_switching_float, looked up in that order.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView level2Icon;

    @NonNull
    public final ImageView switchingIcon;

    @NonNull
    public final ImageView switchingFloatIcon;

    /**
     * Typed as TextView even though its id, R.id.iv_title_center_tag, shares the iv_ prefix of the
     * ImageView ids. The view under that id must therefore be a TextView or a subclass of one.
     */
    @NonNull
    public final TextView titleCenterTag;

    /**
     * Found under R.id.layout_call_put.
     */
    @NonNull
    public final ConstraintLayout callPutLayout;

    /**
     * Found under R.id.layout_level2_tips. level2TipsText and level2TipsButton are looked up
     * separately, from the root, not from inside this layout.
     */
    @NonNull
    public final LinearLayout level2TipsLayout;

    /**
     * Found under R.id.layout_scroll_title_left.
     */
    @NonNull
    public final FrameLayout scrollTitleLeftLayout;

    /**
     * keysLayout, keysLeftLayout and titleCenterLayout come from R.id.ll_keys, R.id.ll_keys_left
     * and R.id.ll_title_center.
     */
    @NonNull
    public final LinearLayout keysLayout;

    @NonNull
    public final LinearLayout keysLeftLayout;

    @NonNull
    public final LinearLayout titleCenterLayout;

    /**
     * Found under R.id.lv_table.
     */
    @NonNull
    public final TSharpRecyclerView tableList;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SegmentTabLayout optionStyleTabLayout;

    /**
     * callHeaderText, optionTypeKeyText and putHeaderText are declared as AppCompatTextView. Their
     * views under R.id.tv_call_header, R.id.tv_option_type_key and R.id.tv_put_header must be that
     * class or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView callHeaderText;

    @NonNull
    public final TextView expiryDateText;

    /**
     * Found under R.id.tv_level2_tips2, with the trailing 2.
     */
    @NonNull
    public final TextView level2TipsText;

    /**
     * Found under R.id.tv_level2_tips_btn and typed as a TextView, not a Button.
     */
    @NonNull
    public final TextView level2TipsButton;

    /**
     * Found under R.id.tv_name_1.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView optionTypeKeyText;

    @NonNull
    public final AppCompatTextView putHeaderText;

    /**
     * Found under R.id.tv_subtitle, the last id that bind checks.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Found under R.id.activity_title, the first id that bind checks, although this field is
     * declared last.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order follows neither the field order nor the lookup order: titleTextView
     * comes second, and quickButton comes last even though quick_button is found twenty-first.
     * bind's single call must pass its arguments in exactly this order. Many parameters share a
     * type, for example seven TextView and five ImageView parameters, so a swapped pair still
     * compiles and silently binds the wrong view to a field.
     */
    private OptionViewBinding(@NonNull LinearLayout linearLayout, @NonNull TextView titleTextView,
            @NonNull ImageButton imageButton,
            @NonNull JcTabLayout jcTabLayout, @NonNull FrameLayout commonTitleLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout,
            @NonNull TSharpScrollViewRight tsharpScrollViewRight,
            @NonNull TSharpScrollViewLeft tsharpScrollViewLeft, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull TextView textView,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout3,
            @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
            @NonNull TSharpRecyclerView tSharpRecyclerView, @NonNull TabLayout tabLayout,
            @NonNull SegmentTabLayout segmentTabLayout, @NonNull AppCompatTextView appCompatTextView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3, @NonNull TextView textView6, @NonNull ImageView quickButton) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.jcTabLayout = jcTabLayout;
        this.titleContainer = commonTitleLayout;
        this.contentView = relativeLayout;
        this.titleFrame = frameLayout;
        this.scrollTitleRight = tsharpScrollViewRight;
        this.scrollTitleLeft = tsharpScrollViewLeft;
        // Assignments follow the parameter list rather than the field declarations, which is why
        // quickButton and titleView are set at the end.
        this.closeIcon = imageView2;
        this.level2Icon = imageView3;
        this.switchingIcon = imageView4;
        this.switchingFloatIcon = imageView5;
        this.titleCenterTag = textView;
        this.callPutLayout = constraintLayout;
        this.level2TipsLayout = linearLayout3;
        this.scrollTitleLeftLayout = frameLayout2;
        this.keysLayout = linearLayout4;
        this.keysLeftLayout = linearLayout5;
        this.titleCenterLayout = linearLayout6;
        this.tableList = tSharpRecyclerView;
        this.tabLayout = tabLayout;
        this.optionStyleTabLayout = segmentTabLayout;
        this.callHeaderText = appCompatTextView;
        this.expiryDateText = textView2;
        this.level2TipsText = textView3;
        this.level2TipsButton = textView4;
        this.nameText = textView5;
        this.optionTypeKeyText = appCompatTextView2;
        this.putHeaderText = appCompatTextView3;
        this.subtitleText = textView6;
        this.quickButton = quickButton;
        this.titleView = titleTextView;
    }

    /**
     * Looks up 31 required children in a fixed order and stops at the first one that is absent.
     * ViewBindings.findChildViewById searches only the descendants of view, never view itself, so
     * an id placed on the root is not found. If a view has a matching id but a different class,
     * the assignment fails with ClassCastException instead of reaching the missing-view error.
     */
    @NonNull
    public static OptionViewBinding bind(@NonNull View view) {
        // id always holds the last looked-up view id, so the error below names the missing one
        int id = R.id.activity_title;
        // The lookups nest so that each one runs only after every earlier id has been found. The
        // first null leaves id holding that lookup's id, and control falls past all the closing
        // braces straight to the throw.
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.common_tab_layout;
            JcTabLayout commonTabLayoutView = ViewBindings.findChildViewById(view, id);
            if (commonTabLayoutView != null) {
                id = R.id.common_title_id;
                FrameLayout commonTitleLayout = ViewBindings.findChildViewById(view, id);
                if (commonTitleLayout != null) {
                    id = R.id.content_view;
                    RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.fl_title;
                        FrameLayout titleFrameLayout = ViewBindings.findChildViewById(view, id);
                        if (titleFrameLayout != null) {
                            id = R.id.ib_back;
                            ImageButton backImageButton = ViewBindings.findChildViewById(view, id);
                            if (backImageButton != null) {
                                id = R.id.item_scroll_title;
                                // This result feeds scrollTitleRight. The next lookup's result
                                // feeds scrollTitleLeft.
                                TSharpScrollViewRight scrollRight = ViewBindings.findChildViewById(view, id);
                                if (scrollRight != null) {
                                    id = R.id.item_scroll_title_left;
                                    TSharpScrollViewLeft scrollLeft = ViewBindings.findChildViewById(view, id);
                                    if (scrollLeft != null) {
                                        id = R.id.iv_close;
                                        ImageView closeImage = ViewBindings.findChildViewById(view, id);
                                        if (closeImage != null) {
                                            id = R.id.iv_level2;
                                            ImageView level2Image = ViewBindings.findChildViewById(view, id);
                                            if (level2Image != null) {
                                                id = R.id.iv_switching;
                                                ImageView switchingImage = ViewBindings.findChildViewById(view, id);
                                                if (switchingImage != null) {
                                                    id = R.id.iv_switching_float;
                                                    ImageView switchingFloatImage = ViewBindings.findChildViewById(view, id);
                                                    if (switchingFloatImage != null) {
                                                        id = R.id.iv_title_center_tag;
                                                        TextView titleCenterTagText = ViewBindings.findChildViewById(view, id);
                                                        if (titleCenterTagText != null) {
                                                            id = R.id.layout_call_put;
                                                            ConstraintLayout callPut = ViewBindings.findChildViewById(view, id);
                                                            if (callPut != null) {
                                                                id = R.id.layout_level2_tips;
                                                                LinearLayout level2Tips = ViewBindings.findChildViewById(view, id);
                                                                if (level2Tips != null) {
                                                                    id = R.id.layout_scroll_title_left;
                                                                    FrameLayout scrollTitleLeftFrame = ViewBindings.findChildViewById(view, id);
                                                                    if (scrollTitleLeftFrame != null) {
                                                                        id = R.id.ll_keys;
                                                                        LinearLayout keys = ViewBindings.findChildViewById(view, id);
                                                                        if (keys != null) {
                                                                            id = R.id.ll_keys_left;
                                                                            LinearLayout keysLeft = ViewBindings.findChildViewById(view, id);
                                                                            if (keysLeft != null) {
                                                                                id = R.id.ll_title_center;
                                                                                LinearLayout titleCenter = ViewBindings.findChildViewById(view, id);
                                                                                if (titleCenter != null) {
                                                                                    id = R.id.lv_table;
                                                                                    TSharpRecyclerView tableRecyclerView = ViewBindings.findChildViewById(view, id);
                                                                                    if (tableRecyclerView != null) {
                                                                                        id = R.id.quick_button;
                                                                                        // Found here, between the table and the tab layouts,
                                                                                        // but passed to the constructor last.
                                                                                        ImageView quickButton = ViewBindings.findChildViewById(view, id);
                                                                                        if (quickButton != null) {
                                                                                            id = R.id.tab_layout;
                                                                                            TabLayout tabLayoutView = ViewBindings.findChildViewById(view, id);
                                                                                            if (tabLayoutView != null) {
                                                                                                id = R.id.tab_layout_option_style;
                                                                                                SegmentTabLayout optionStyleLayout = ViewBindings.findChildViewById(view, id);
                                                                                                if (optionStyleLayout != null) {
                                                                                                    id = R.id.tv_call_header;
                                                                                                    AppCompatTextView callHeader = ViewBindings.findChildViewById(view, id);
                                                                                                    if (callHeader != null) {
                                                                                                        id = R.id.tv_expiry_date;
                                                                                                        TextView expiryDate = ViewBindings.findChildViewById(view, id);
                                                                                                        if (expiryDate != null) {
                                                                                                            id = R.id.tv_level2_tips2;
                                                                                                            // This is the only lookup of a level2 tips text. Its
                                                                                                            // id carries a trailing 2.
                                                                                                            TextView level2Tips2 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (level2Tips2 != null) {
                                                                                                                id = R.id.tv_level2_tips_btn;
                                                                                                                TextView level2TipsBtn = ViewBindings.findChildViewById(view, id);
                                                                                                                if (level2TipsBtn != null) {
                                                                                                                    id = R.id.tv_name_1;
                                                                                                                    TextView name1 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (name1 != null) {
                                                                                                                        id = R.id.tv_option_type_key;
                                                                                                                        AppCompatTextView optionTypeKey = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (optionTypeKey != null) {
                                                                                                                            id = R.id.tv_put_header;
                                                                                                                            AppCompatTextView putHeader = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (putHeader != null) {
                                                                                                                                id = R.id.tv_subtitle;
                                                                                                                                TextView subtitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (subtitle != null) {
                                                                                                                                    // Reached only when all 31 lookups have succeeded.
                                                                                                                                    // The cast of view to LinearLayout is the first
                                                                                                                                    // check on the root's own type, so a root of another
                                                                                                                                    // class passes every lookup and then fails here. The
                                                                                                                                    // arguments are arranged for the constructor's
                                                                                                                                    // order, with titleText second and quickButton last.
                                                                                                                                    return new OptionViewBinding((LinearLayout) view, titleText, backImageButton, commonTabLayoutView, commonTitleLayout, contentLayout, titleFrameLayout, scrollRight, scrollLeft, closeImage, level2Image, switchingImage, switchingFloatImage, titleCenterTagText, callPut, level2Tips, scrollTitleLeftFrame, keys, keysLeft, titleCenter, tableRecyclerView, tabLayoutView, optionStyleLayout, callHeader, expiryDate, level2Tips2, level2TipsBtn, name1, optionTypeKey, putHeader, subtitle, quickButton);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into the full package:type/entry name. For example,
        // if R.id.ll_keys is found but R.id.ll_keys_left is not, id still equals R.id.ll_keys_left
        // and the message ends in :id/ll_keys_left.
        String missingId = view.getResources().getResourceName(id);
        // This is thrown before any binding object exists, so a failed bind leaves no partly
        // filled instance behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent, so the root gets no LayoutParams from a parent and stays
     * detached. Its own layout_ attributes have no parent from which LayoutParams could be
     * generated.
     */
    @NonNull
    public static OptionViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater.inflate but always with attachToRoot false, so parent only
     * supplies LayoutParams for the root. Inflating with attachToRoot true would return parent
     * instead of the layout root. When attachToParent is true, parent must be non-null, because
     * addView is called on it directly.
     */
    @NonNull
    public static OptionViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_option_view_t, parent, false);
        if (attachToParent) {
            // addView appends the root as parent's last child, reusing the LayoutParams created
            // during inflation.
            parent.addView(root);
        }
        // bind runs after attaching. If a required child is missing, the root has already been
        // added to parent by the time the exception leaves this method.
        return bind(root);
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower LinearLayout type. It returns the same view
     * that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
