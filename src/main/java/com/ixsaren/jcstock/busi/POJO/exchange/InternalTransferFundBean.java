package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import ma.l_2;

/**
 * Final class with final accessors, so neither the class nor its getters can be overridden. Every
 * field, getter and setter parameter carries the same l_2 annotation, and new members should carry
 * it too.
 */
public final class InternalTransferFundBean implements Serializable {
   @l_2
   private Double amount;
   @l_2
   private String cryptoAccount;
   @l_2
   private String currency;
   @l_2
   private String direction;
   @l_2
   private List<InternalFundInfo> fundInfoList;
   @l_2
   private String internalTransPrompt1;
   @l_2
   private String internalTransPrompt2;
   @l_2
   private String securityAccount;

   @l_2
   public final Double getAmount() {
      return this.amount;
   }

   @l_2
   public final String getCryptoAccount() {
      return this.cryptoAccount;
   }

   @l_2
   public final String getCurrency() {
      return this.currency;
   }

   @l_2
   public final String getDirection() {
      return this.direction;
   }

   @l_2
   public final List<InternalFundInfo> getFundInfoList() {
      return this.fundInfoList;
   }

   @l_2
   public final String getInternalTransPrompt1() {
      return this.internalTransPrompt1;
   }

   @l_2
   public final String getInternalTransPrompt2() {
      return this.internalTransPrompt2;
   }

   @l_2
   public final String getSecurityAccount() {
      return this.securityAccount;
   }

   public final void setAmount(@l_2 Double amount) {
      this.amount = amount;
   }

   public final void setCryptoAccount(@l_2 String cryptoAccount) {
      this.cryptoAccount = cryptoAccount;
   }

   public final void setCurrency(@l_2 String currency) {
      this.currency = currency;
   }

   public final void setDirection(@l_2 String direction) {
      this.direction = direction;
   }

   public final void setFundInfoList(@l_2 List<InternalFundInfo> fundInfoList) {
      this.fundInfoList = fundInfoList;
   }

   public final void setInternalTransPrompt1(@l_2 String internalTransPrompt1) {
      this.internalTransPrompt1 = internalTransPrompt1;
   }

   public final void setInternalTransPrompt2(@l_2 String internalTransPrompt2) {
      this.internalTransPrompt2 = internalTransPrompt2;
   }

   public final void setSecurityAccount(@l_2 String securityAccount) {
      this.securityAccount = securityAccount;
   }
}
