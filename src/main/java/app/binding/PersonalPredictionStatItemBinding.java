/*
 * Binds the listitem_personal_prediction_statistics row. inflate creates the view tree, and bind
 * looks up four text views by id in a fixed order, then keeps them with the root LinearLayout in a
 * holder of final fields. A missing view stops the lookups and raises a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/listitem_personal_prediction_statistics.xml
public final class PersonalPredictionStatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBetGoldCoin;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIncreasePercent;

    @NonNull
    public final TextView tvMyPrediction;

    private PersonalPredictionStatItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBetGoldCoin, @NonNull TextView tvDate,
            @NonNull TextView tvIncreasePercent, @NonNull TextView tvMyPrediction) {
        this.rootView = rootView;
        this.tvBetGoldCoin = tvBetGoldCoin;
        this.tvDate = tvDate;
        this.tvIncreasePercent = tvIncreasePercent;
        this.tvMyPrediction = tvMyPrediction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the caller adds the returned root wherever it is
     * needed.
     */
    @NonNull
    public static PersonalPredictionStatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalPredictionStatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params, while the inflater itself never attaches.
        // Attaching happens only in the addView below, which needs a non-null parent.
        View root = inflater.inflate(
                AppResources.LayoutRes.listitem_personal_prediction_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalPredictionStatItemBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so a break leaves the id of the first absent view.
        // For example, with tv_bet_gold_coin and tv_date found but tv_increase_percent absent, the
        // message names tv_increase_percent and tv_my_prediction is not searched.
        int id;
        missingId: {
            id = AppResources.IdRes.tv_bet_gold_coin;
            TextView tvBetGoldCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvBetGoldCoin == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_increase_percent;
            TextView tvIncreasePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreasePercent == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_my_prediction;
            TextView tvMyPrediction = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPrediction == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a LinearLayout, and runs
            // only after all four lookups succeed.
            return new PersonalPredictionStatItemBinding((LinearLayout) rootView, tvBetGoldCoin,
                    tvDate, tvIncreasePercent, tvMyPrediction);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
