/*
 * Builds display titles for the session's fund and broker accounts and answers yes/no account
 * questions, reading all account state from the AppSession singleton. Each title joins a localized
 * label from AppResources with an account number in parentheses. An account type of "1" picks the
 * margin label and any other type picks the cash label. When there is no fund or broker account,
 * only the plain cash-account label is returned, with no number.
 */
package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;

public class AccountUtils {
    /**
     * Null or empty input gives "", and input of four characters or fewer comes back unchanged;
     * for example "12345678" gives "5678".
     */
    public static String lastFourDigits(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        if (str.length() <= 4) {
            return str;
        }
        return str.substring(str.length() - 4);
    }

    public static String getFundAccountTitle(boolean crypto) {
        FundAccout account = AppSession.getInstance().getFundAccount();
        if (account == null) {
            return ResourceUtils.getString2(AppResources.StringRes.str_hk_cash_account);
        } else {
            // The crypto title uses the second list item (index 1) by position, not by its type,
            // and shows "(- -)" when the list is missing or has fewer than two items.
            if (crypto) {
                // get crypto cash account
                if (account.getAccountList() != null && account.getAccountList().size() > 1) {
                    FundAccout.AccountItem item = account.getAccountList().get(1);
                    return ResourceUtils.getString2(AppResources.StringRes.str_crypto_account) + "(" + item.getFundsAccount() + ")";
                } else {
                    return ResourceUtils.getString2(AppResources.StringRes.str_crypto_account) + "(- -)";
                }
            } else {
                // TextUtils.equals also returns false for a null type, so a null type falls
                // through to the cash label.
                if ((account.getType() != null) && (TextUtils.equals(account.getType(), "1"))) {
                    return ResourceUtils.getString2(AppResources.StringRes.str_hk_margin_account) + "(" + account.getFundsAccount() + ")";
                } else {
                    return ResourceUtils.getString2(AppResources.StringRes.str_hk_cash_account) + "(" + account.getFundsAccount() + ")";
                }
            }
        }

    }

    public static String getBrokerAccountTitle(){

        BrokerAccount account = AppSession.getInstance().getBrokerAccount();
        // Unlike the fund-account methods, this reads labels through the session context and shows
        // only the last four digits of the broker account number.
        Context context = AppSession.getInstance().getContext();
        if (account == null) {
            return context.getString(AppResources.StringRes.str_hk_cash_account);
        }else{
            if ((account.getType() != null) && (TextUtils.equals(account.getType(), "1"))) {
                return context.getString(AppResources.StringRes.str_hk_margin_account) + "(" + AccountUtils.lastFourDigits(account.getAccount()) + ")";
            } else {
                return context.getString(AppResources.StringRes.str_hk_cash_account) + "(" + AccountUtils.lastFourDigits(account.getAccount()) + ")";
            }
        }

    }

    public static String getFundAccountDisplay(boolean crypto) {
        FundAccout account = AppSession.getInstance().getFundAccount();
        if (account == null) {
            return ResourceUtils.getString2(AppResources.StringRes.str_hk_cash_account);
        } else {
            if (crypto) {
                // The crypto display takes its number from the session's fund broker account,
                // while the non-crypto branches use the session's funds account number rather than
                // the FundAccout object.
                return ResourceUtils.getString2(AppResources.StringRes.str_crypto_account_cash) + "(" + AppSession.getInstance().getFundBrokerAccount().getAccount() + ")";
            }else{
                if ((account.getType() != null) && (TextUtils.equals(account.getType(), "1"))) {
                    return ResourceUtils.getString2(AppResources.StringRes.str_security_account_margin) + "(" + AppSession.getInstance().getFundsAccountNo() + ")";
                } else {
                    return ResourceUtils.getString2(AppResources.StringRes.str_security_account_cash)+ "(" + AppSession.getInstance().getFundsAccountNo() + ")";
                }
            }

        }
    }

    /**
     * Needs at least two list items, then returns the funds account of the first item whose type
     * is "crypto". Returns null when the account is null, the list is too short, or no item
     * matches.
     */
    public static String getCryptoFundsAccount(FundAccout account) {
        if (account != null) {
            if (account.getAccountList() != null && account.getAccountList().size() >= 2) {
                for (FundAccout.AccountItem item : account.getAccountList()) {
                    if (item.getAccountType().equals("crypto")) {
                        return item.getFundsAccount();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Dereferences the broker account directly, so callers check hasBrokerAccount first; a null
     * type gives false.
     */
    public static boolean isMarginAccount() {
        return TextUtils.equals("1", AppSession.getInstance().getBrokerAccount().getType());
    }

    public static boolean hasBrokerAccount() {
        return AppSession.getInstance().getBrokerAccount() != null;
    }

    /**
     * Returns true exactly when biometric hardware is detected. It builds a throwaway
     * BiometricAuthHelper with a null second argument on each call.
     */
    public static boolean canUseBiometric(Activity activity){
        BiometricAuthHelper mBiometricAuthHelper = new BiometricAuthHelper(activity,null);
        boolean available;
        if (mBiometricAuthHelper.isHardwareDetected()) {
            available = true;
            if (mBiometricAuthHelper.hasEnrolledFingerprints() && mBiometricAuthHelper.isKeyguardSecure2()) {
                // the result does not change the return value
                AppSession.getInstance().isFingerprintEnabled();
            }
        } else {
            available = false;
        }
        return available;
    }

}
