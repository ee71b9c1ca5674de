/*
 * Maps one broker entry to the brokerListInfo table through ORMLite. Each entry holds the broker's
 * name, addresses, icon and account-opening URL, its type and availability flags, whether it is
 * the default broker, and its trading accounts. The nested BrokerList wraps a list of these
 * entries under a trade field.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;
import java.util.List;

/**
 * 交易列表信息
 */
@DatabaseTable(tableName = "brokerListInfo")
public class BrokerListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * SerializableType Java-serializes the whole account list into one column, so BrokerAccount
	 * objects must be Serializable. Changing that class may make rows that are already stored
	 * unreadable.
	 */
	@DatabaseField(persisterClass = SerializableType.class)
	private List<BrokerAccount> accountList;// 证券交易账户列表

	@DatabaseField
	private String account; // 证券交易商账号

	@DatabaseField
	private String pmsUri;
	@DatabaseField
	private String securityAvailable; // 证券可用

	/**
	 * tradeAdapter is the ORMLite ID, so two entries with the same adapter name map to the same
	 * row. It must be set before the object is saved or looked up by ID.
	 */
	@DatabaseField(id = true)
	private String tradeAdapter;// 交易适配器名称

	@DatabaseField
	private String tradeName; // 交易商名字

	@DatabaseField
	private String tradeUri; // 交易商地址

	@DatabaseField
	private String iconUrl;//公司图标

	@DatabaseField
	private String type; // 交易类型

	@DatabaseField
	private String usable; // 可用

	@DatabaseField
	private String listVisible;//是否收藏

	@DatabaseField
	private String openaccountUrl;//开户URL

	/**
	 * An ordinary column, not the key; tradeAdapter identifies the row.
	 */
	@DatabaseField
	private Integer local_id;

	/**
	 * Defaults to false, so a new entry is not the default broker until setIsDefault is called.
	 */
	@DatabaseField
	private Boolean isDefault = false;// 是否选中默认券商


	public List<BrokerAccount> getAccountList() {
		return accountList;
	}

	public String getAccount() {
		return account;
	}

	public String getPmsUri() {
		return pmsUri;
	}

	public String getSecurityAvailable() {
		return securityAvailable;
	}

	public String getTradeAdapter() {
		return tradeAdapter;
	}

	public String getTradeName() {
		return tradeName;
	}

	public String getTradeUri() {
		return tradeUri;
	}

	public String getIconUrl() {
		return iconUrl;
	}
	public String getType() {
		return type;
	}

	public String getUsable() {
		return usable;
	}

	public  String  getListVisible(){return  listVisible;}

	public String getOpenaccountUrl(){return openaccountUrl;}

	public Boolean getIsDefault() { return isDefault; }

	public Integer getLocal_id() { return local_id; }


	public void setAccountList(List<BrokerAccount> accountList) {
		this.accountList = accountList;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPmsUri(String pmsUri) {
		this.pmsUri = pmsUri;
	}

	public void setSecurityAvailable(String securityAvailable) {
		this.securityAvailable = securityAvailable;
	}

	public void setTradeAdapter(String tradeAdapter) {
		this.tradeAdapter = tradeAdapter;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public void setTradeUri(String tradeUri) {
		this.tradeUri = tradeUri;
	}

	public void setIconUrl(String iconUrl) {  this.iconUrl = iconUrl; }

	public void setType(String type) {
		this.type = type;
	}

	public void setUsable(String usable) {
		this.usable = usable;
	}

	public void setListVisible(String listVisible) {  this.listVisible = listVisible; }

	public void setOpenaccountUrl(String openaccountUrl) {this.openaccountUrl = openaccountUrl; }

	public void setLocal_id(Integer local_id) { this.local_id = local_id; }

	public void setIsDefault(Boolean isDefault) {this.isDefault = isDefault; }

	/**
	 * Plain holder for a list of BrokerListInfo under trade. It carries no ORMLite annotations, so
	 * it is not a table itself.
	 */
	public static class BrokerList {
		private static final long serialVersionUID = 1L;

		private List<BrokerListInfo> trade;

		public List<BrokerListInfo> getTrade() { return trade;}

		public void setTrade(List<BrokerListInfo> trade) {this.trade = trade; }


	}
}
