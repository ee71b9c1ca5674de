/*
 * Holds one applicant's identity data as plain strings: contact details, ID-card fields and base64
 * images. Fields are filled through setters or parseRegion. CertApiClient.encodePersonInfo reads
 * them to build a request, and submitPersonInfo stores the platform's returned token in
 * nationality. The object crosses Android component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor move all eighteen fields in one fixed order, so a field added to one must
 * be added at the same position in the other.
 */
package com.telmelin.cert.collection;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DetailInfo implements Parcelable {

    // 手机号
    private String mobileNo;

    // 人脸拍照/活体检测
    private String livePhoto;

    // 所属地区
    private String district;

    // 姓名
    private String userName;

    // 性别
    private String sex;

    // 联系地址
    private String contactAddr;

    // 身份证号
    private String idNo;

    // 身份证背面照
    private String idCardBack;

    // 身份证住所填写的省
    private String province;

    // 身份证住所填写的市
    private String city;

    /**
     * Besides its own setter, this field receives the token returned by
     * CertApiClient.submitPersonInfo.
     */
    private String nationality;

    // 身份证（国徽面）发证机关
    private String cardedPlace;

    // 身份证（国徽面）有效期限
    private String cardedExpiryDate;

    // 带水印身份证图片
    private String idCardImage;

    // 身份证（人像面）照片
    private String idCardFront;

    // 身份证（国徽面）原件照片（可不传）
    private String idCardScan;
    
    // 出生日期
    private String birthDate;
    
    // 户籍所在地
    private String registeredAddress;
    
    
    /**
     * Leaves every field null until setters or parseRegion fill them.
     */
    public DetailInfo() {

    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setLivePhoto(String livePhoto) {
        this.livePhoto = livePhoto;
    }

    public void setCardedPlace(String cardedPlace) {
        this.cardedPlace = cardedPlace;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardScan(String idCardScan) {
        this.idCardScan = idCardScan;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getContactAddr() {
        return contactAddr;
    }
    
    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getCity() {
        return city;
    }

    public String getCardedExpiryDate() {
        return cardedExpiryDate;
    }
    
    public String getBirthDate() {
    	return birthDate;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getLivePhoto() {
        return livePhoto;
    }

    public String getCardedPlace() {
        return cardedPlace;
    }

    public String getProvince() {
        return province;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardScan() {
        return idCardScan;
    }

    public String getSex() {
        return sex;
    }

    public String getDistrict() {
        return district;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Sets contactAddr to address and derives province and city from it, using the 省, 市, 县 and 区
     * markers. address must be non-null. idCardNum needs at least four characters and inputStream
     * is read only when no 省, 市 or 区 appears. The stream is not closed here.
     */
    public void parseRegion(String address, InputStream inputStream,
                            String idCardNum) {
        contactAddr = address;
        // Both start as the full address, so a branch that finds nothing, or an XML lookup that
        // fails or matches nothing, leaves them as the whole address.
        province = address;
        city = address;
        int index = address.indexOf("省");
        if (index != -1) {
            // For "广东省广州市天河区", 省 is at index 2, so province is "广东省". 市 is at index 5, so city is
            // the substring from 3 to 6, "广州市".
            province = address.substring(0, index + 1);
            index = address.indexOf("市");
            if (index != -1) {
                // 市 is searched from the start of the whole address, so this substring assumes it
                // lies after the province part. With neither 市 nor 县, city is everything after the
                // province.
                city = address.substring(province.length(), index + 1);
            } else {
                index = address.indexOf("县");
                if (index != -1) {
                    city = address.substring(province.length(), index + 1);
                } else {
                    city = address.substring(province.length(), address.length());
                }
            }
        } else {
            // Without 省, an address such as "上海市浦东新区" sets both province and city to "上海市". With
            // no 市 either, the text up to the first 区 is used for both.
            index = address.indexOf("市");
            if (index != -1) {
                province = address.substring(0, index + 1);
                city = province;
            } else {
                index = address.indexOf("区");
                if (index != -1) {
                    province = address.substring(0, index + 1);
                    city = province;
                } else {
                    // 地址中无省/市/区时，按身份证号前缀从地区表中查找
                    String provinceId = idCardNum.substring(0, 2) + "0000";
                    // An ID starting "1234" gives provinceId "120000" and cityId "123400". These
                    // are compared with the id attributes of the table's Province and City tags.
                    String cityId = idCardNum.substring(0, 4) + "00";
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(inputStream, "UTF-8");
                        int eventType = parser.getEventType();
                        // Flips to false once at the matching Province tag and never resets. City
                        // tags are compared only after that point, and each later matching City
                        // overwrites city.
                        boolean isProvince = true;
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            switch (eventType) {
                                case XmlPullParser.START_DOCUMENT:
                                    break;
                                case XmlPullParser.START_TAG:
                                    String tag = parser.getName();
                                    if (tag.equals("Province") && isProvince
                                            && parser.getAttributeValue(null, "id")
                                            .equals(provinceId)) {
                                        province = parser.getAttributeValue(
                                                null, "name");
                                        isProvince = false;
                                    } else if (tag.equals("City")
                                            && !isProvince
                                            && parser.getAttributeValue(null, "id")
                                            .equals(cityId)) {
                                        city = parser.getAttributeValue(null, "name");
                                    }
                                    break;

                                case XmlPullParser.END_TAG:
                                    break;

                                default:
                                    break;
                            }
                            // Parsing continues to the end of the document; nothing stops it after
                            // a match.
                            eventType = parser.next();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
    
    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setCardedExpiryDate(String cardedExpiryDate) {
        this.cardedExpiryDate = cardedExpiryDate;
    }
    
    public void setBirthDate(String birthDate) {
    	this.birthDate = birthDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 to declare that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor must read in exactly
        // this order.
        dest.writeString(this.mobileNo);
        dest.writeString(this.livePhoto);
        dest.writeString(this.district);
        dest.writeString(this.userName);
        dest.writeString(this.sex);
        dest.writeString(this.contactAddr);
        dest.writeString(this.idNo);
        dest.writeString(this.idCardBack);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.nationality);
        dest.writeString(this.cardedPlace);
        dest.writeString(this.cardedExpiryDate);
        dest.writeString(this.idCardImage);
        dest.writeString(this.idCardFront);
        dest.writeString(this.idCardScan);
        dest.writeString(this.birthDate);
        dest.writeString(this.registeredAddress);
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * Android uses this static CREATOR to rebuild DetailInfo instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<DetailInfo> CREATOR = new Creator<DetailInfo>() {
        @Override
        public DetailInfo createFromParcel(Parcel source) {
            return new DetailInfo(source);
        }

        @Override
        public DetailInfo[] newArray(int size) {
            return new DetailInfo[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel wrote them. A field written as null reads
     * back as null.
     */
    protected DetailInfo(Parcel in) {
        this.mobileNo = in.readString();
        this.livePhoto = in.readString();
        this.district = in.readString();
        this.userName = in.readString();
        this.sex = in.readString();
        this.contactAddr = in.readString();
        this.idNo = in.readString();
        this.idCardBack = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.nationality = in.readString();
        this.cardedPlace = in.readString();
        this.cardedExpiryDate = in.readString();
        this.idCardImage = in.readString();
        this.idCardFront = in.readString();
        this.idCardScan = in.readString();
        this.birthDate = in.readString();
        this.registeredAddress = in.readString();
    }
}
