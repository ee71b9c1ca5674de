/*
 * Holds one user's account, profile, ranking and token data, and is bound by Jackson to JSON,
 * stored by ORMLite in the "user" table and passed around through Java serialization. Only fields
 * marked @DatabaseField become table columns, with userId as the primary key; @JsonIgnore fields
 * never appear in JSON; unknown JSON properties are dropped on read. Apart from plain getters and
 * setters, the only logic is updateByOther, which merges non-null values from another instance
 * into this one.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
* @Title: User 
* @Description: 登录用户
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "user")
public class User implements Serializable 
{
	/**
	 * Fixed so that Java serialization does not rely on a compiler-computed id; changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 用户Id */
	@DatabaseField(id =true)
	private Integer userId;
	
	/** 用户名 */
	private String userName;
	
	/** 密码 */
	private String userPassword;
	
	/** 用户昵称 */
	@DatabaseField
	private String nickname;
	
	/** 用户头像 */
	@DatabaseField
	private String photoUrl;
	
	/** 用户头像MD5值 */
	private String photoMd5;
	
	/** 账户等级 */
	@JsonIgnore
	private Integer userLevel;

	/** 最后登录设备编号 */
	@JsonIgnore
	private String lastLoginDeviceImei;
	
	/** 手机号码 */
	@DatabaseField
	private String mobilePhoneNumber;

	/** 邮箱地址 */
	@DatabaseField
	private String email;
	
	/** 用户类型 */
	@DatabaseField
	private Integer userType;
	
	/** 性别 */
	private Short gender;
	
	/** 电话验证码 */
	private String phoneVerifyCode;	
	
	/** 电话验证码时间戳 */
	@JsonIgnore
	private Long verifyCodeTimestamp;
	
	/** 用户状态 */
	@JsonIgnore
	private Short userState;
	
	/** 第三方登录标识 ANDROID的IMEI、IOS的UDID */
	private String threePartToken;
	
	/** 地址 */
	private String address;
	
	/** 生日 */
	private Long birthday;
	
	/** 股龄 */
	private Short stockAge;
	
	/** 关注人数 */
	private Integer followUserCount;
	
	/** 被关注人数 */
	private Integer followedUserCount;
	
	/** 可用金币数 */
	private Integer availableGoldCoin;
	
	private Integer req_type; 
	private Integer verified;
	private Integer weekRanking;
	private Integer quarterRanking;
	private Integer monthRanking;
	private Integer sumRanking;
	private Integer dayRanking;
	private Float correctPercent;
	private String token;
	private String testToken;
	private String productionToken;
	/** 是否已更换头像 */
	private Integer isChangeHeader;
	/** 是否已关注 */
	private Integer isFollowed; 
	/** 区域国家编码 中国是“86” 香港是“852” */
	@DatabaseField
	private String areaCountryCode;
	private String imei;
	/** 是否已设置密码 */
	@JsonProperty("is_password")
	private Integer isSetPassWord;
	
	/** 用户登录AC域下的账户信息 */
	@DatabaseField
	private String fundsAccount;
	/** 用户登录AC域下的资金信息 */
	private FundInfo fundsInfo;
	/** 验证码 */
	private String verifyCode;
	
	/** 验证消息 */
	private String verifiedReason;
	/** 美股l2到期时间 */
	@DatabaseField
	private Integer l2KickOfus;
	/** 港股l2到期时间 */
	@DatabaseField
	private Integer l2KickOfhk;
	
	@DatabaseField
	private String name;
	private String temporaryUserName;

	private String oldUserPassword;
	
	/**
	 * The remaining fields are neither persisted nor JSON-ignored, so they travel only in JSON and
	 * in serialized copies.
	 */
	private String infoType;
	/** 金牌账户是否生效 */
	@JsonProperty("is_gold_account_take_effect")
	private String isGoldAccountTakeEffect;
	
	/** 生效截止日期 */
	@JsonProperty("effective_edate")
	private String effectiveEdate;

	private String install_type;
	
	/**
	 * A primitive starting at 0, so it is 0 when JSON omits it, and its getter never returns null,
	 * unlike the Integer fields.
	 */
	private int is_service = 0;
	
//	增加推荐人信息
	private String invite_code = null;
    private String openApiOneTimePasswordUrl = null;
    
//    是否是虚拟手机号码，默认非虚拟号
    private String is_virtual_phone = null;
	
	/**
	 * Jackson and ORMLite both need this no-argument constructor to create an instance before they
	 * fill its fields.
	 */
	public User()
	{
		
	}
	
	
	public String getAddress() 
	{
		return address;
	}
	
	public String getAreaCountryCode() 
	{
		return areaCountryCode;
	}
	
	public Integer getAvailableGoldCoin() 
	{
		return availableGoldCoin;
	}
	
	public Long getBirthday() 
	{
		return birthday;
	}


	public Float getCorrectPercent() {
		return correctPercent;
	}


	public Integer getDayRanking() {
		return dayRanking;
	}

	public String getEffectiveEdate() {
		return effectiveEdate;
	}

	public String getEmail() 
	{
		return email;
	}
	
	public Integer getFollowUserCount() 
	{
		return followUserCount;
	}
	
	public Integer getFollowedUserCount() 
	{
		return followedUserCount;
	}


	public String getFundsAccount() {
		return fundsAccount;
	}


	public FundInfo getFundsInfo() {
		return fundsInfo;
	}


	public Short getGender() 
	{
		return gender;
	}

	public String getImei() {
		return imei;
	}

	public String getInfoType() {
		return infoType;
	}

	public String getInstall_type() {
		return install_type;
	}


	public String getInvite_code() {
		return invite_code;
	}

	public Integer getIsChangeHeader() {
		return isChangeHeader;
	}

	public Integer getIsFollowed() {
		return isFollowed;
	}


	public String getIsGoldAccountTakeEffect() {
		return isGoldAccountTakeEffect;
	}


	public Integer getIsSetPassWord() {
		return isSetPassWord;
	}

	public int getIs_service() {
		return is_service;
	}

	public String getIs_virtual_phone() {
		return is_virtual_phone;
	}

	public Integer getL2KickOfhk() {
		return l2KickOfhk;
	}


	public Integer getL2KickOfus() {
		return l2KickOfus;
	}


	public String getLastLoginDeviceImei() 
	{
		return lastLoginDeviceImei;
	}
	
	public String getMobilePhoneNumber() 
	{
		return mobilePhoneNumber;
	}

	

	public Integer getMonthRanking() {
		return monthRanking;
	}


	public String getName() {
		return name;
	}
	
	public String getNickname() 
	{
		return nickname;
	}


	public String getOldUserPassword() {
		return oldUserPassword;
	}

	public String getOpenApiOneTimePasswordUrl() {
		return openApiOneTimePasswordUrl;
	}


	public String getPhoneVerifyCode() 
	{
		return phoneVerifyCode;
	}
	
	public String getPhotoMd5() 
	{
		return photoMd5;
	}
	
	public String getPhotoUrl() 
	{
		return photoUrl;
	}
	

	public String getProductionToken() {
		return productionToken;
	}


	public Integer getQuarterRanking() {
		return quarterRanking;
	}


	public Integer getReq_type() {
		return req_type;
	}
	
	public Short getStockAge() 
	{
		return stockAge;
	}
	
	public Integer getSumRanking() {
		return sumRanking;
	}


	public String getTemporaryUserName() {
		return temporaryUserName;
	}


	public String getTestToken() {
		return testToken;
	}

    /**
     * A concrete class whose generic superclass fixes the element type as User, so a JSON array
     * can be bound by passing UserList.class instead of a generic type reference.
     */
    public static class UserList extends ArrayList<User> {
        private static final long serialVersionUID = 1L;
    }

	public String getThreePartToken() {
		return threePartToken;
	}
	
	public String getToken() {
		return token;
	}
	
	public Integer getUserId() {
		return userId;
	}


	public Integer getUserLevel() 
	{
		return userLevel;
	}


	public String getUserName() 
	{
		return userName;
	}
	
	public String getUserPassword() 
	{
		return userPassword;
	}
	
	public Short getUserState() 
	{
		return userState;
	}


	public Integer getUserType() {
		return userType;
	}
	
	public Integer getVerified() {
		return verified;
	}


	public String getVerifiedReason() {
		return verifiedReason;
	}


	public String getVerifyCode() {
		return verifyCode;
	}


	public Long getVerifyCodeTimestamp() 
	{
		return verifyCodeTimestamp;
	}
	

	public Integer getWeekRanking() {
		return weekRanking;
	}


	public void setAddress(String address) 
	{
		this.address = address;
	}


	public void setAreaCountryCode(String areaCountryCode) 
	{
		this.areaCountryCode = areaCountryCode;
	}
	
	public void setAvailableGoldCoin(Integer availableGoldCoin) 
	{
		this.availableGoldCoin = availableGoldCoin;
	}
	
	public void setBirthday(Long birthday) 
	{
		this.birthday = birthday;
	}

	public void setCorrectPercent(Float correctPercent) {
		this.correctPercent = correctPercent;
	}

	public void setDayRanking(Integer dayRanking) {
		this.dayRanking = dayRanking;
	}

	public void setEffectiveEdate(String effectiveEdate) {
		this.effectiveEdate = effectiveEdate;
	}

	public void setEmail(String email) 
	{
		this.email = email;
	}

	public void setFollowUserCount(Integer followUserCount) 
	{
		this.followUserCount = followUserCount;
	}
	
	public void setFollowedUserCount(Integer followedUserCount) 
	{
		this.followedUserCount = followedUserCount;
	}

	public void setFundsAccount(String fundsAccount) {
		this.fundsAccount = fundsAccount;
	}


	public void setFundsInfo(FundInfo fundsInfo) {
		this.fundsInfo = fundsInfo;
	}

	public void setGender(Short gender) 
	{
		this.gender = gender;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public void setInstall_type(String install_type) {
		this.install_type = install_type;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}
	public void setIsChangeHeader(Integer isChangeHeader) {
		this.isChangeHeader = isChangeHeader;
	}

	public void setIsFollowed(Integer isFollowed) {
		this.isFollowed = isFollowed;
	}

	public void setIsGoldAccountTakeEffect(String isGoldAccountTakeEffect) {
		this.isGoldAccountTakeEffect = isGoldAccountTakeEffect;
	}


	public void setIsSetPassWord(Integer isSetPassWord) {
		this.isSetPassWord = isSetPassWord;
	}

	public void setIs_service(int is_service) {
		this.is_service = is_service;
	}

	public void setIs_virtual_phone(String is_virtual_phone) {
		this.is_virtual_phone = is_virtual_phone;
	}

	public void setL2KickOfhk(Integer l2KickOfhk) {
		this.l2KickOfhk = l2KickOfhk;
	}


	public void setL2KickOfus(Integer l2KickOfus) {
		this.l2KickOfus = l2KickOfus;
	}


	public void setLastLoginDeviceImei(String lastLoginDeviceImei) {
		this.lastLoginDeviceImei = lastLoginDeviceImei;
	}


	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	


	public void setMonthRanking(Integer monthRanking) {
		this.monthRanking = monthRanking;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setNickname(String nickname) 
	{
		this.nickname = nickname;
	}
	
	public void setOldUserPassword(String oldUserPassword) {
		this.oldUserPassword = oldUserPassword;
	}

	public void setOpenApiOneTimePasswordUrl(String openApiOneTimePasswordUrl) {
		this.openApiOneTimePasswordUrl = openApiOneTimePasswordUrl;
	}


	public void setPhoneVerifyCode(String phoneVerifyCode) 
	{
		this.phoneVerifyCode = phoneVerifyCode;
	}
	
	public void setPhotoMd5(String photoMd5) 
	{
		this.photoMd5 = photoMd5;
	}


	public void setPhotoUrl(String photoUrl) 
	{
		this.photoUrl = photoUrl;
	}
	

	public void setProductionToken(String productionToken) {
		this.productionToken = productionToken;
	}


	public void setQuarterRanking(Integer quarterRanking) {
		this.quarterRanking = quarterRanking;
	}


	public void setReq_type(Integer req_type) {
		this.req_type = req_type;
	}
	
	public void setStockAge(Short stockAge) 
	{
		this.stockAge = stockAge;
	}


	public void setSumRanking(Integer sumRanking) {
		this.sumRanking = sumRanking;
	}


	public void setTemporaryUserName(String temporaryUserName) {
		this.temporaryUserName = temporaryUserName;
	}


	public void setTestToken(String testToken) {
		this.testToken = testToken;
	}


	public void setThreePartToken(String threePartToken) {
		this.threePartToken = threePartToken;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setUserId(Integer userId) {
		this.userId = userId;
	}


	public void setUserLevel(Integer userLevel) 
	{
		this.userLevel = userLevel;
	}


	public void setUserName(String userName) 
	{
		this.userName = userName;
	}
	
	public void setUserPassword(String userPassword) 
	{
		this.userPassword = userPassword;
	}
	
	public void setUserState(Short userState) 
	{
		this.userState = userState;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}


	public void setVerified(Integer verified) {
		this.verified = verified;
	}


	public void setVerifiedReason(String verifiedReason) {
		this.verifiedReason = verifiedReason;
	}


	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}


	public void setVerifyCodeTimestamp(Long verifyCodeTimestamp) 
	{
		this.verifyCodeTimestamp = verifyCodeTimestamp;
	}


	public void setWeekRanking(Integer weekRanking) {
		this.weekRanking = weekRanking;
	}
	
	/**
	 * Copies exactly 18 fields, from userName to stockAge, and only the ones that are non-null in
	 * otherUser, so a null means keep the current value and this method can never clear a field.
	 * For example, if this.email is "a" and otherUser's email is null, it stays "a"; if
	 * otherUser's nickname is "B", the nickname becomes "B". userId, areaCountryCode, the tokens,
	 * rankings, counts and fund data are never touched. A null otherUser throws
	 * NullPointerException at the first getter.
	 */
	public void updateByOther(User otherUser)
	{
		if(otherUser.getUserName() != null)
		{
			this.userName = otherUser.getUserName();
		}
		
		if(otherUser.getUserPassword() != null)
		{
			this.userPassword = otherUser.getUserPassword();
		}
		
		if(otherUser.getNickname() != null)
		{
			this.nickname = otherUser.getNickname();
		}
		
		if(otherUser.getPhotoUrl() != null)
		{
			this.photoUrl = otherUser.getPhotoUrl();
		}
		
		if(otherUser.getPhotoMd5() != null)
		{
			this.photoMd5 = otherUser.getPhotoMd5();
		}
		
		
		// userLevel, lastLoginDeviceImei, verifyCodeTimestamp and userState are @JsonIgnore'd, so
		// an otherUser parsed from JSON has them null and the current values survive; they change
		// only if the caller set them in code.
		if(otherUser.getUserLevel() != null)
		{
			this.userLevel = otherUser.getUserLevel();
		}
		
		if(otherUser.getLastLoginDeviceImei() != null)
		{
			this.lastLoginDeviceImei = otherUser.getLastLoginDeviceImei();
		}
		
		if(otherUser.getMobilePhoneNumber() != null)
		{
			this.mobilePhoneNumber = otherUser.getMobilePhoneNumber();
		}
		
		if(otherUser.getEmail() != null) 
		{
			this.email = otherUser.getEmail();
		}
		
		if(otherUser.getUserType() != null) 
		{
			this.userType = otherUser.getUserType();
		}
		
		if(otherUser.getGender() != null)
		{
			this.gender = otherUser.getGender();
		}
		
		if(otherUser.getPhoneVerifyCode() != null) 
		{
			this.phoneVerifyCode = otherUser.getPhoneVerifyCode();
		}
		
		if(otherUser.getVerifyCodeTimestamp() != null)
		{
			this.verifyCodeTimestamp = otherUser.getVerifyCodeTimestamp();
		}
		
		if(otherUser.getUserState() != null) 
		{
			this.userState = otherUser.getUserState();
		}	
	
		if(otherUser.getThreePartToken() != null)
		{
			this.threePartToken = otherUser.getThreePartToken();
		}	
		
		if(otherUser.getAddress() != null) 
		{
			this.address = otherUser.getAddress();
		}
		
		if(otherUser.getBirthday() != null)
		{
			this.birthday = otherUser.getBirthday();
		}	
		
		if(otherUser.getStockAge() != null)
		{
			this.stockAge = otherUser.getStockAge();
		}
	}
	
	/**
	 * Sets only these four fields; every other field stays null, and is_service stays 0.
	 */
	public User(Integer userLevel, Integer userType,Short gender,Short userState) 
	{
		super();
		this.userLevel = userLevel;
		this.userType = userType;
		this.gender = gender;
		this.userState = userState;
	}

	/**
	 * The three int parameters are autoboxed, so after this constructor followUserCount,
	 * followedUserCount and availableGoldCoin are never null. userId is not a parameter, so the
	 * ORMLite primary key stays null until setUserId is called.
	 */
	public User(String userName, String userPassword, String nickname,
			String photoUrl, String photoMd5, Integer userLevel,
			String lastLoginDeviceImei, String mobilePhoneNumber, String email,
			Integer userType, Short gender, String phoneVerifyCode,
			Long verifyCodeTimestamp, Short userState, String threePartToken,
			String address, Long birthday, Short stockAge,
			int followUserCount, int followedUserCount, int availableGoldCoin) 
	{
		super();
		this.userName = userName;
		this.userPassword = userPassword;
		this.nickname = nickname;
		this.photoUrl = photoUrl;
		this.photoMd5 = photoMd5;
		this.userLevel = userLevel;
		this.lastLoginDeviceImei = lastLoginDeviceImei;
		this.mobilePhoneNumber = mobilePhoneNumber;
		this.email = email;
		this.userType = userType;
		this.gender = gender;
		this.phoneVerifyCode = phoneVerifyCode;
		this.verifyCodeTimestamp = verifyCodeTimestamp;
		this.userState = userState;
		this.threePartToken = threePartToken;
		this.address = address;
		this.birthday = birthday;
		this.stockAge = stockAge;
		this.followUserCount = followUserCount;
		this.followedUserCount = followedUserCount;
		this.availableGoldCoin = availableGoldCoin;
	}
	
	
}
