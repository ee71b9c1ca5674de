/*
 * Stores one row per saved login in the "userLoginSuccess" table, keyed by a database-generated
 * id. compositeKey joins userId and type as "userId_type"; setUserId and setType rebuild it once
 * both values are present, so the order of those two calls does not matter. The class also serves
 * as a selectable list item whose displayed content is the mobile phone number.
 */
package com.ixsaren.jcstock.busi.POJO;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter;

import java.io.Serializable;

/**
* @Title: UserLoginSuccess 
* @Description: 用户登录成功后保存的用户信息
 */
@DatabaseTable(tableName = "userLoginSuccess")
public class UserLoginSuccess implements Serializable ,SimpleAdapter.SelectableItem
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * ORMLite assigns this on insert; until then it is 0.
	 */
	@DatabaseField(generatedId = true)//id 数据库自增长
	private int id;
	
	@DatabaseField
	private String type;
	
	@DatabaseField
	private Integer userId;
	
	@DatabaseField
	private String areaCountryCode;
	
	@DatabaseField
	private String mobilePhoneNumber;

	@DatabaseField
	private String photoUrl;
	
	@DatabaseField
	private String compositeKey;

	public UserLoginSuccess() 
	{
		super();
	}

	/**
	 * Sets compositeKey only when userId is non-null and type is non-empty; otherwise it keeps its
	 * earlier value. For example, userId 42 with type "phone" gives "42_phone".
	 */
	private void initCompositeKey()
	{
		if(userId != null && !TextUtils.isEmpty(type))
		{
			compositeKey = userId + "_" + type;
		}
	}

	public String getAreaCountryCode() 
	{
		return areaCountryCode;
	}

	/**
	 * Builds the string from the current fields on each call instead of reading the stored column,
	 * so it returns a value even when a part is missing: userId 7 with a null type gives "7_null".
	 */
	public String getCompositeKey() {

		return userId + "_" + type;
	
	}

	/**
	 * The list item shows the mobile phone number as its text.
	 */
	@NonNull
	@Override
	public String getContent() {

		return mobilePhoneNumber;
		
	}

	public int getId() {
		return id;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getType() {
		return type;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setAreaCountryCode(String areaCountryCode) {
		this.areaCountryCode = areaCountryCode;

	}

	/**
	 * Overrides the derived key directly; a later setType or setUserId with a valid value replaces
	 * it.
	 */
	public void setCompositeKey(String compositeKey) {
		this.compositeKey = compositeKey;

	}

	public void setId(int id) {
		this.id = id;

	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;

	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;

	}
	/**
	 * ORMLite fills fields directly when it reads rows, so this recomputation runs only when code
	 * calls the setter.
	 */
	public void setType(String type) 
	{
		this.type = type;
		if(!TextUtils.isEmpty(type))
		{
			initCompositeKey();
		}
	}
	public void setUserId(Integer userId) 
	{
		this.userId = userId;
		if(userId != null)
		{
			initCompositeKey();
		}
	}
	
	/**
	 * Selection is not kept on this object, so it always reports unselected, whatever setSelect
	 * was given.
	 */
	@Override
	public boolean isSelect() {
		
		return false;
		
	}

	@Override
	public void setSelect(boolean select) {
		
	}

	
}
