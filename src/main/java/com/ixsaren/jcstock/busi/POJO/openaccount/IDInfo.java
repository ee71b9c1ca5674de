/*
 * Collects every field of an account-opening form: personal and ID data, photo references, bank
 * details, tax data, consent flags and market-access flags. All fields are String or Integer, and
 * the class is Serializable with a fixed serialVersionUID, so the whole object serializes as it
 * stands. The accessors only store and return values, and none of them validates, trims or checks
 * formats.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * @描述：证件信息
 */
public class IDInfo implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String academic;
	/**
	 * Boxed like every Integer here: null means the field was not filled in, and unboxing it to an
	 * int in that state throws NullPointerException.
	 */
	private Integer accountId; // 账户ID
	private String accountType; // 前端账户类型
	private String addr; // 持有人地址
	/**
	 * These are four separate Integer consent values with no inline meaning. They start as null,
	 * and nothing here requires them to be set together.
	 */
	private Integer agree1;
	private Integer agree2;
	private Integer agree3;
	private Integer agree4;
	private String bank; // 开户银行
	/**
	 * Kept as text, so leading zeros are kept, and so are card numbers too long for the int range.
	 */
	private String bankNumber; // 银行卡号
	/**
	 * Held as text, so a value with the wrong length or a non-digit passes through unchanged; the
	 * eight-digit format is only a convention that callers must keep.
	 */
	private String birth; // 生日：格式YYYYMMDD
	/**
	 * A flag stored as an Integer, so null, 0 and any other value are all accepted, and nothing in
	 * this class ties it to commAddrProofPic.
	 */
	private Integer commAddr; // 联系地址与身份证持有人地址是否相同

	private String commAddrProofPic; // 联系地址证明照片
	private String commandPhoto; // 签名照片
	private String companyName; // 所在单位名

	/**
	 * This field is an Integer while taxState is a String, so the two cannot be compared directly
	 * without a conversion.
	 */
	private Integer countries; // 国籍
	private String derivativeDetail; // 衍生品
	private String email; // 电子邮件
	private String employment; // 受雇公司
	private String firstName; // 英文第一名
	private String front; // 身份证正面照片
	private String handIdPic; // 手持证件照片
	/**
	 * Holds the ID-card number as a String so that leading zeros survive, and it is separate from
	 * the Integer accountId.
	 */
	private String id; // 身份证号码
	private String idHeadPhoto; // 证件头像
	private Integer isDerivative; // 是否开通衍生品：0否，1是
	/**
	 * The initializer runs on every construction, so a new IDInfo reports 1 until setIsNeedCheck
	 * is called; passing null replaces the default with null.
	 */
	private Integer isNeedCheck = 1; //身份证是否需要审核，默认是1
	/**
	 * The three open flags are independent Integers, so setting one changes neither the others nor
	 * isDerivative.
	 */
	private Integer isOpenHk; // 是否开通港股通
	private Integer isOpenUs; // 是否开通美股通：
	private Integer isOpenZht; // 是否开通自由汇：
	private String job; // 职业类型ID
	private String lastName; // 英文姓
	private String name; // 姓名
	private String national; // 民族
    private String office; // 签发机关
	private String phoneNumber; // 电话号码
	private String profession;
	private String reverse; // 身份证反面照片
	/**
	 * An Integer code whose values are not defined in this class.
	 */
	private Integer sex; // 性别
	private String taxNumber; // 纳税识别号
	private String taxState; // 纳税国籍编号
	private String valid; // 有效期限

	public String getAcademic() {
		return academic;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getAddr() {
		return addr;
	}

	public Integer getAgree1() {
		return agree1;
	}

	public Integer getAgree2() {
		return agree2;
	}

	public Integer getAgree3() {
		return agree3;
	}

	public Integer getAgree4() {
		return agree4;
	}

	public String getBank() {
		return bank;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public String getBirth() {
		return birth;
	}

	public Integer getCommAddr() {
		return commAddr;
	}

	public String getCommAddrProofPic() {
		return commAddrProofPic;
	}

	public String getCommandPhoto() {
		return commandPhoto;
	}

	public String getCompanyName() {
		return companyName;
	}

	public Integer getCountries() {
		return countries;
	}

	public String getDerivativeDetail() {
		return derivativeDetail;
	}

	public String getEmail() {
		return email;
	}

	public String getEmployment() {
		return employment;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFront() {
		return front;
	}

	public String getHandIdPic() {
		return handIdPic;
	}

	/**
	 * Returns the ID-card number string, not accountId.
	 */
	public String getId() {
		return id;
	}

	public String getIdHeadPhoto() {
		return idHeadPhoto;
	}

	public Integer getIsDerivative() {
		return isDerivative;
	}

	/**
	 * Returns 1 on a fresh instance because of the field initializer, and returns null only after
	 * setIsNeedCheck(null) has been called.
	 */
	public Integer getIsNeedCheck() {
		return isNeedCheck;
	}

	public Integer getIsOpenHk() {
		return isOpenHk;
	}

	public Integer getIsOpenUs() {
		return isOpenUs;
	}

	public Integer getIsOpenZht() {
		return isOpenZht;
	}

	public String getJob() {
		return job;
	}

	public String getLastName() {
		return lastName;
	}

	public String getName() {
		return name;
	}

	public String getNational() {
		return national;
	}

	public String getOffice() {
		return office;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getProfession() {
		return profession;
	}

	public String getReverse() {
		return reverse;
	}

	public Integer getSex() {
		return sex;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public String getTaxState() {
		return taxState;
	}

	public String getValid() {
		return valid;
	}

	public void setAcademic(String academic) {
		this.academic = academic;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAgree1(Integer agree1) {
		this.agree1 = agree1;
	}

	public void setAgree2(Integer agree2) {
		this.agree2 = agree2;
	}

	public void setAgree3(Integer agree3) {
		this.agree3 = agree3;
	}

	public void setAgree4(Integer agree4) {
		this.agree4 = agree4;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	/**
	 * Stores the value as given without parsing it, so a malformed string is kept as it is.
	 */
	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCommAddr(Integer commAddr) {
		this.commAddr = commAddr;
	}

	public void setCommAddrProofPic(String commAddrProofPic) {
		this.commAddrProofPic = commAddrProofPic;
	}

	public void setCommandPhoto(String commandPhoto) {
		this.commandPhoto = commandPhoto;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCountries(Integer countries) {
		this.countries = countries;
	}

	public void setDerivativeDetail(String derivativeDetail) {
		this.derivativeDetail = derivativeDetail;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmployment(String employment) {
		this.employment = employment;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFront(String front) {
		this.front = front;
	}

	public void setHandIdPic(String handIdPic) {
		this.handIdPic = handIdPic;
	}

	/**
	 * Sets the ID-card number and leaves accountId unchanged.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setIdHeadPhoto(String idHeadPhoto) {
		this.idHeadPhoto = idHeadPhoto;
	}

	public void setIsDerivative(Integer isDerivative) {
		this.isDerivative = isDerivative;
	}

	public void setIsNeedCheck(Integer isNeedCheck) {
		this.isNeedCheck = isNeedCheck;
	}

	public void setIsOpenHk(Integer isOpenHk) {
		this.isOpenHk = isOpenHk;
	}

	public void setIsOpenUs(Integer isOpenUs) {
		this.isOpenUs = isOpenUs;
	}

	public void setIsOpenZht(Integer isOpenZht) {
		this.isOpenZht = isOpenZht;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNational(String national) {
		this.national = national;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setReverse(String reverse) {
		this.reverse = reverse;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public void setTaxState(String taxState) {
		this.taxState = taxState;
	}

	/**
	 * Stores the validity text as given, with no format check.
	 */
	public void setValid(String valid) {
		this.valid = valid;
	}

}
