package com.ixsaren.jcstock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.StockCodeSettingBinding;

import com.ixsaren.jcstock.common.AppState;

/**
 * The setting of how stocks are named in the order lists: code before name or name before code,
 * for the US market (AppState.tradeFlag) and for the others (AppState.accountFlag).
 */
public class StockCodeSettingLayout extends LinearLayout {

    private final StockCodeSettingBinding binding;

    /**
     * @param source 0 from the watchlist settings, 1 from the trade page; both show the same
     *               choices
     */
    public StockCodeSettingLayout(Context context, int source) {
        super(context);
        binding = StockCodeSettingBinding.inflate(LayoutInflater.from(context), this, true);
        binding.hkCodeNameLayout.setOnClickListener(v -> choose(false, true));
        binding.hkNameCodeLayout.setOnClickListener(v -> choose(false, false));
        binding.cryptoCodeNameLayout.setOnClickListener(v -> choose(false, true));
        binding.cryptoNameCodeLayout.setOnClickListener(v -> choose(false, false));
        binding.usCodeNameLayout.setOnClickListener(v -> choose(true, true));
        binding.usNameCodeLayout.setOnClickListener(v -> choose(true, false));
        refresh();
    }

    private void choose(boolean us, boolean codeFirst) {
        if (us) {
            AppState.tradeFlag = codeFirst;
        } else {
            AppState.accountFlag = codeFirst;
        }
        refresh();
    }

    private void refresh() {
        select(binding.hkCodeNameLayout, binding.hkNameCodeLayout, AppState.accountFlag);
        select(binding.cryptoCodeNameLayout, binding.cryptoNameCodeLayout, AppState.accountFlag);
        select(binding.usCodeNameLayout, binding.usNameCodeLayout, AppState.tradeFlag);
    }

    private static void select(View codeFirst, View nameFirst, boolean isCodeFirst) {
        codeFirst.setSelected(isCodeFirst);
        nameFirst.setSelected(!isCodeFirst);
    }
}
