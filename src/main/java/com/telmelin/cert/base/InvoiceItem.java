/*
 * Mutable holder for one invoice line, with eleven strings and six BigDecimal amounts, each behind
 * a getX/setX pair. Nothing is computed: getTotal returns only what setTotal stored, never price
 * times quantity plus tax.
 */
package com.telmelin.cert.base;

import java.math.BigDecimal;

public class InvoiceItem {
    private String receiptNo;
    private String payer;
    private String account;
    private String memo;
    private String payee;
    /**
     * Amounts start at zero rather than null, so the BigDecimal getters return 0 until set;
     * passing null to a setter makes its getter return null.
     */
    private BigDecimal amount = new BigDecimal(0);


    private BigDecimal fee = new BigDecimal(0);
    private String currency;
    private String status;
    private String bank;
    private String reference;
    private String channel;
    private String remark;

    private BigDecimal tax = new BigDecimal(0);
    private BigDecimal balance = new BigDecimal(0);
    private BigDecimal discount = new BigDecimal(0);
    private BigDecimal total = new BigDecimal(0);

    public void setBankCard(String bankCard) { channel = bankCard; }
    /**
     * The amount pairs cross fields: setTax writes discount, setAmount writes tax, setDiscount
     * writes total, setTotal writes balance, setQuantity writes amount, and setUnitPrice writes
     * fee. Each getter reads the same field back.
     */
    public void setTax(BigDecimal tax) { discount = tax; }
    public void setAmount(BigDecimal amount) { this.tax = amount; }
    public void setDiscount(BigDecimal discount) { total = discount; }
    public void setPayerName(String payerName) { payee = payerName; }
    public void setPayeeName(String payeeName) { bank = payeeName; }
    /**
     * The string pairs cross too: setRemark writes reference and setModel writes remark, while
     * setStatus writes memo and setType writes status.
     */
    public void setRemark(String remark) { reference = remark; }
    public void setStatus(String status) { memo = status; }

    public String getInvoiceNo() { return receiptNo; }
    public String getType() { return status; }
    public String getModel() { return remark; }
    public String getUnit() { return currency; }
    public String getInvoiceCode() { return payer; }
    public String getItemName() { return account; }
    public BigDecimal getUnitPrice() { return fee; }
    public BigDecimal getQuantity() { return amount; }
    public BigDecimal getTotal() { return balance; }
    public String getBankCard() { return channel; }
    public BigDecimal getTax() { return discount; }
    public BigDecimal getAmount() { return tax; }
    public BigDecimal getDiscount() { return total; }
    public String getPayerName() { return payee; }
    public String getPayeeName() { return bank; }
    public String getRemark() { return reference; }
    public String getStatus() { return memo; }

    public void setInvoiceNo(String invoiceNo) { receiptNo = invoiceNo; }
    public void setType(String type) { status = type; }
    public void setModel(String model) { remark = model; }
    public void setUnit(String unit) { currency = unit; }
    public void setInvoiceCode(String invoiceCode) { payer = invoiceCode; }
    public void setItemName(String itemName) { account = itemName; }
    public void setUnitPrice(BigDecimal unitPrice) { fee = unitPrice; }
    public void setQuantity(BigDecimal quantity) { amount = quantity; }
    public void setTotal(BigDecimal total) { balance = total; }
}
