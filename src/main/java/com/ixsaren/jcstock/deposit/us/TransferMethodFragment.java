/*
 * Offers the two ways to move money for a US account, ACH or wire transfer, and titles itself as
 * deposit or withdrawal from the shared InOutUSActivity.inOutType. The ACH choice swaps
 * AchChooseFragment into the same container, the wire choice opens a web page through
 * PageNavigator, and the records button opens the bank list.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.BaseStockFragment;

import app.skin.LunaResourceMapper;

public class TransferMethodFragment extends BaseStockFragment {
    private Activity activity;
    private TextView titleView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_bank_go_us_new, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        logEnter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_CANCELED the micro-deposit form opens and this activity finishes.
        if (requestCode == InOutUSActivity.TYPE_IN_BOXED && resultCode == Activity.RESULT_CANCELED) {
            PageNavigator.openBindBankDetailUs(activity, null);
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            // With an empty fragment back stack this screen is the root, so the activity closes;
            // otherwise the last transaction is popped.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                getFragmentManager().popBackStack();
            }
        } else if (id == R.id.ll_ach) {
            // The stats label is reported before the fragment swap so the tap is counted even if
            // the swap fails.
            StatUtils.reportBatch(getPageId(), null, "ACH");
            openAchPage();
        } else if (id == R.id.ll_telegraphic_transfer) {
            StatUtils.reportBatch(getPageId(), null, "电汇");
            PageNavigator.openGuessMarketWebI(activity);
        } else if (id == R.id.tv_right_label) {
            // The keyboard is hidden first so it does not stay open over the help page.
            hideSoftInput();
            PageNavigator.openHelpPage(activity);
        }
    }

    private void initViews() {
        getView().findViewById(R.id.ib_back).setOnClickListener(this);

        TextView titleView = getView().findViewById(R.id.activity_title);
        // A value of 1 shows the deposit title; every other value shows the withdrawal title.
        if (InOutUSActivity.inOutType == 1) {
            titleView.setText(getString(R.string.str_deposit));
        } else {
            titleView.setText(getString(R.string.str_out_money));
        }

        ImageButton addButton = getView().findViewById(R.id.refresh);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_record));
        addButton.setOnClickListener(this::onRecordsClick);

        getView().findViewById(R.id.ll_ach).setOnClickListener(this);
        getView().findViewById(R.id.ll_telegraphic_transfer).setOnClickListener(this);
    }

    private void onRecordsClick(View view) {
        PageNavigator.openBindBankListUs(activity);
    }

    void openAchPage() {
        dismissProgressDialog();
        // replace without addToBackStack, so back on the ACH screen finishes the activity instead
        // of returning here.
        getParentFragmentManager().beginTransaction().replace(R.id
                .fl_fragment, new AchChooseFragment()).commit();
    }

    void openWebPage() {
        dismissProgressDialog();
        Intent intent = new Intent(activity, GuessMarketActivity.class);
        intent.putExtra("type", "url");
        // The server's link URL has AppSession's skin parameters appended directly, so the page is
        // styled to match the app.
        intent.putExtra("url", ServerUrls2.getPlaidUrl() + AppSession.getSkinParams(true));
        startActivity(intent);
    }

    @Override
    public String getPageId() {
        // Same mapping as the title: 1 gives one page id, and any other value gives the other.
        if (InOutUSActivity.inOutType == 1) {
            return "美国入金";
        }
        return "美国出金";
    }
}
