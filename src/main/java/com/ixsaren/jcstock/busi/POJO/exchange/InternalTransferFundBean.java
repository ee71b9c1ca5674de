/*
 * Holds the values of an internal fund transfer as plain nullable properties: an amount, a
 * currency, a direction, two account identifiers, two prompt strings and a list of
 * InternalFundInfo entries. No accessor validates or converts anything, so whatever a caller or
 * deserializer stores is returned unchanged, null included.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Final class with final accessors, so neither the class nor its getters can be overridden. Every
 * field, getter and setter parameter carries the same Nullable annotation, and new members should carry
 * it too.
 */
public final class InternalTransferFundBean implements Serializable {
   /**
    * Boxed Double, so an absent amount stays null instead of reading as 0.0; unboxing it without a
    * null check throws NullPointerException.
    */
   @Nullable
   private Double amount;
   @Nullable
   private String cryptoAccount;
   @Nullable
   private String currency;
   /**
    * Plain string with no set of allowed values enforced here; any text, including an empty one,
    * is accepted.
    */
   @Nullable
   private String direction;
   @Nullable
   private List<InternalFundInfo> fundInfoList;
   @Nullable
   private String internalTransPrompt1;
   @Nullable
   private String internalTransPrompt2;
   @Nullable
   private String securityAccount;

   @Nullable
   public final Double getAmount() {
      return this.amount;
   }

   @Nullable
   public final String getCryptoAccount() {
      return this.cryptoAccount;
   }

   @Nullable
   public final String getCurrency() {
      return this.currency;
   }

   @Nullable
   public final String getDirection() {
      return this.direction;
   }

   @Nullable
   public final List<InternalFundInfo> getFundInfoList() {
      return this.fundInfoList;
   }

   @Nullable
   public final String getInternalTransPrompt1() {
      return this.internalTransPrompt1;
   }

   @Nullable
   public final String getInternalTransPrompt2() {
      return this.internalTransPrompt2;
   }

   @Nullable
   public final String getSecurityAccount() {
      return this.securityAccount;
   }

   public final void setAmount(@Nullable Double amount) {
      this.amount = amount;
   }

   public final void setCryptoAccount(@Nullable String cryptoAccount) {
      this.cryptoAccount = cryptoAccount;
   }

   public final void setCurrency(@Nullable String currency) {
      this.currency = currency;
   }

   public final void setDirection(@Nullable String direction) {
      this.direction = direction;
   }

   /**
    * Keeps the caller's list rather than a copy, so later changes to that list show through
    * getFundInfoList.
    */
   public final void setFundInfoList(@Nullable List<InternalFundInfo> fundInfoList) {
      this.fundInfoList = fundInfoList;
   }

   public final void setInternalTransPrompt1(@Nullable String internalTransPrompt1) {
      this.internalTransPrompt1 = internalTransPrompt1;
   }

   public final void setInternalTransPrompt2(@Nullable String internalTransPrompt2) {
      this.internalTransPrompt2 = internalTransPrompt2;
   }

   public final void setSecurityAccount(@Nullable String securityAccount) {
      this.securityAccount = securityAccount;
   }
}
