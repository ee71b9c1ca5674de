/*
 * Describes one linked trading account for display and routing: its name, icon, label, adapter,
 * sync setting, URL and account string. Each string field is null until set. hkAccount is a
 * primitive, so it reads false unless set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionalAccountInfo implements Serializable
{
    /**
     * A boolean field gives the getter name isHkAccount, so bean tools see the property as
     * "hkAccount".
     */
    private boolean hkAccount;
    private String iconUrl;
    private String tradeName;
    private String tradeAdapter;
    private String optionalSync;
    private String labelName;
    private String tradeUrl;
    private String account;

    public String getAccount()
    {
        return account;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public String getLabelName()
    {
        return labelName;
    }

    public String getOptionalSync()
    {
        return optionalSync;
    }

    public String getTradeAdapter()
    {
        return tradeAdapter;
    }

    public String getTradeName()
    {
        return tradeName;
    }

    public String getTradeUrl()
    {
        return tradeUrl;
    }

    public boolean isHkAccount()
    {
        return hkAccount;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }




    public void setHkAccount(boolean hkAccount)
    {
        this.hkAccount = hkAccount;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public void setLabelName(String labelName)
    {
        this.labelName = labelName;
    }

    public void setOptionalSync(String optionalSync)
    {
        this.optionalSync = optionalSync;
    }

    public void setTradeAdapter(String tradeAdapter)
    {
        this.tradeAdapter = tradeAdapter;
    }

    public void setTradeName(String tradeName)
    {
        this.tradeName = tradeName;
    }

    public void setTradeUrl(String tradeUrl)
    {
        this.tradeUrl = tradeUrl;
    }

}
