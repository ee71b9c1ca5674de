/*
 * Models one bound bank card and, in the nested BindBankList, the whole set of bound cards
 * together with prompt texts shown around deposits. Apart from plain field access, the only logic
 * is BindBankList.isEffectiveData, which scans the bound cards' bindStatus values and stores its
 * answer in a nullable Boolean so the scan runs at most once per object. Callers should therefore
 * set bindBankList before the first isEffectiveData call, since a later setBindBankList does not
 * reset the cached answer.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;
import java.util.List;

public class BindBankInfo implements Serializable {

    private String bankName;
    private String bankImgUrl;
    private String bankCardNum;
    private String accountName;
    private String bankCode;
    private String bankAccount;
    private String bankNum;
    private String depositTransferInfo;
    private String failReason;
    private String msgId;
    /**
     * Boxed so that an unset status reads as null; isEffectiveData skips such entries and treats
     * only 0 and 1 as effective.
     */
    private Integer bindStatus;

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getDepositTransferInfo() {
        return depositTransferInfo;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDepositTransferInfo(String depositTransferInfo) {
        this.depositTransferInfo = depositTransferInfo;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Serializable wrapper for the list of bound cards plus the messages shown with it; its
     * depositTransferInfo is a separate field from the one on each BindBankInfo.
     */
    public static class BindBankList implements Serializable{
        private List<BindBankInfo> bindBankList;
        /**
         * Primitive boolean defaulting to false; its accessors are isShowErrorView and
         * setShowErrorView, following bean naming for a field whose name already starts with is.
         */
        private boolean isShowErrorView;
        private String bindCardInfo;
        private String accountPromptMessage;
        private String depositPrompt;
        private String depositRecommendMessage;
        private String  depositTransferInfo;
        private String bindCardPromptQuestionAnswer;
        /**
         * Null means not yet computed; there is no setter, so only isEffectiveData fills it, and
         * being non-transient it is serialized along with any cached value.
         */
        private Boolean isEffectiveData;

        public String getAccountPromptMessage() {
            return accountPromptMessage;
        }

        public List<BindBankInfo> getBindBankList() {
            return bindBankList;
        }

        public String getBindCardInfo() {
            return bindCardInfo;
        }

        public String getBindCardPromptQuestionAnswer() {
            return bindCardPromptQuestionAnswer;
        }

        public String getDepositPrompt() {
            return depositPrompt;
        }

        public String getDepositRecommendMessage() {
            return depositRecommendMessage;
        }

        public String getDepositTransferInfo() {
            return depositTransferInfo;
        }

        /** True once any bound bank has bind status 0 or 1; computed lazily and cached. */
        public boolean isEffectiveData() {
            // The null check makes the scan run only on the first call; every later call returns
            // the stored Boolean.
            if (isEffectiveData == null) {
                // Storing false before the null-list return means a null list is also cached, so a
                // list set afterwards is never scanned.
                isEffectiveData = false;
                // A null bindBankList or an empty list leaves the result false.
                if (bindBankList == null) {
                    return false;
                }
                for (BindBankInfo bindBankInfo : bindBankList) {
                    // The null test comes first because comparing an Integer with 0 unboxes it and
                    // would throw on null. For statuses [2, null, 1]: 2 fails, null is skipped, 1
                    // matches and the loop stops with true.
                    if (bindBankInfo.bindStatus != null && (bindBankInfo.bindStatus == 0 || bindBankInfo.bindStatus == 1)) {
                        isEffectiveData = true;
                        break;
                    }
                }
            }
            // Auto-unboxed; by this point the field is always non-null.
            return isEffectiveData;
        }

        public boolean isShowErrorView() {
            return isShowErrorView;
        }

        public void setAccountPromptMessage(String accountPromptMessage) {
            this.accountPromptMessage = accountPromptMessage;
        }

        public void setBindBankList(List<BindBankInfo> bindBankList) {
            this.bindBankList = bindBankList;
        }

        public void setBindCardInfo(String bindCardInfo) {
            this.bindCardInfo = bindCardInfo;
        }

        public void setBindCardPromptQuestionAnswer(String bindCardPromptQuestionAnswer) {
            this.bindCardPromptQuestionAnswer = bindCardPromptQuestionAnswer;
        }

        public void setDepositPrompt(String depositPrompt) {
            this.depositPrompt = depositPrompt;
        }

        public void setDepositRecommendMessage(String depositRecommendMessage) {
            this.depositRecommendMessage = depositRecommendMessage;
        }

        public void setDepositTransferInfo(String depositTransferInfo) {
            this.depositTransferInfo = depositTransferInfo;
        }

        public void setShowErrorView(boolean showErrorView) {
            isShowErrorView = showErrorView;
        }
    }
}
