/*
 * Binds the activity_pms layout to typed fields. The inflate overloads create the view tree and
 * pass it to bind, which finds thirteen required children by id and builds the binding only when
 * every one of them exists. A missing child ends the search at that id and is reported by resource
 * name in a NullPointerException. The root must be a LinearLayout. The resulting object never
 * changes and just holds the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class PmsBinding implements ViewBinding {
    /**
     * Reached only through getRoot; unlike some bindings, there is no separate public field for
     * the root here.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout commonTitleId;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final FrameLayout idContent;

    @NonNull
    public final ImageButton quickButton;

    @NonNull
    public final ImageButton refresh;

    @NonNull
    public final LinearLayout reportContainer;

    @NonNull
    public final RelativeLayout title;

    /**
     * Typed as RelativeLayout, as is tvMonthReport, so TextView methods such as setText are not
     * available on these two fields.
     */
    @NonNull
    public final RelativeLayout tvAnnualReport;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final RelativeLayout tvMonthReport;

    @NonNull
    public final TextView tvPerformanceTrade;

    @NonNull
    public final TextView tvPositionTrade;

    @NonNull
    public final TextView tvYear;

    /**
     * Private so bind is the only way to construct one. Several parameters share a type, such as
     * the three ImageButtons and four TextViews. The argument order in bind must match this list,
     * or views would land in the wrong fields without a compile error.
     */
    private PmsBinding(@NonNull LinearLayout root, @NonNull FrameLayout commonTitleId,
            @NonNull ImageButton ibBack, @NonNull FrameLayout idContent, @NonNull ImageButton quickButton,
            @NonNull ImageButton refresh, @NonNull LinearLayout reportContainer,
            @NonNull RelativeLayout title, @NonNull RelativeLayout tvAnnualReport, @NonNull TextView tvMonth,
            @NonNull RelativeLayout tvMonthReport, @NonNull TextView tvPerformanceTrade,
            @NonNull TextView tvPositionTrade, @NonNull TextView tvYear) {
        this.root = root;
        this.commonTitleId = commonTitleId;
        this.ibBack = ibBack;
        this.idContent = idContent;
        this.quickButton = quickButton;
        this.refresh = refresh;
        this.reportContainer = reportContainer;
        this.title = title;
        this.tvAnnualReport = tvAnnualReport;
        this.tvMonth = tvMonth;
        this.tvMonthReport = tvMonthReport;
        this.tvPerformanceTrade = tvPerformanceTrade;
        this.tvPositionTrade = tvPositionTrade;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, not the parent.
        // addView attaches it when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only on one produced by inflate.
     */
    @NonNull
    public static PmsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed.
        // Example: if report_container is missing, the five lookups before it succeed, id equals
        // R.id.report_container, and the exception names that id.
        missingId: {
            id = R.id.common_title_id;
            FrameLayout commonTitleId = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleId == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.id_content;
            FrameLayout idContent = ViewBindings.findChildViewById(rootView, id);
            if (idContent == null) {
                break missingId;
            }

            id = R.id.quick_button;
            ImageButton quickButton = ViewBindings.findChildViewById(rootView, id);
            if (quickButton == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.report_container;
            LinearLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
            if (reportContainer == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_annual_report;
            RelativeLayout tvAnnualReport = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualReport == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_report;
            RelativeLayout tvMonthReport = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthReport == null) {
                break missingId;
            }

            id = R.id.tv_performance_trade;
            TextView tvPerformanceTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformanceTrade == null) {
                break missingId;
            }

            id = R.id.tv_position_trade;
            TextView tvPositionTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionTrade == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed, so a missing id is reported
            // before a wrong root type. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new PmsBinding((LinearLayout) rootView, commonTitleId, ibBack, idContent, quickButton,
                    refresh, reportContainer, title, tvAnnualReport, tvMonth, tvMonthReport,
                    tvPerformanceTrade, tvPositionTrade, tvYear);
        }
        // Converts the stored id into its full resource name so the message identifies the layout
        // id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
