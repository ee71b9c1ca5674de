/*
 * String constants that name ad positions, one per screen or slot; the same adPositionSeq name
 * appears as a field in GetAdsParams and AdvertisementBean. The class has no other members and is
 * never instantiated here.
 */
package com.ixsaren.jcstock.busi.POJO.ads;

/**
 * AdsPostionSeq(广告请求接口参数)
 */

public class AdsPostionSeq {
    /**
     * Only the string values matter, and they are case-sensitive: "AStockDetailsPage" and
     * "ATradeLoginPage" start with a capital. Some constant names differ from their values, such
     * as Key_Open_Account_Bottom holding "openAccountComplete" and Key_My_Option_Up holding
     * "myOptionPopup".
     */
    public static final String Key_Opening_Screen = "openingScreen";//开屏广告
    public static final String Key_Home_Page_Carousel = "homeCarousel";//首页轮播
    public static final String Key_news_Recommend_Top_Carousel = "newsRecommendTopCarousel";//资讯推荐顶部轮播
    public static final String Key_Open_Account_Bottom = "openAccountComplete";//开户完成
    public static final String Key_Trade_Page = "trade";//交易
    public static final String Key_US_Stock_Details_Page = "usStockDetailsPage";//美股详情页
    public static final String Key_HK_Stock_Details_Page = "hkStockDetailsPage";//港股详情页
    public static final String Key_A_Stock_Details_Page = "AStockDetailsPage";//A股详情页
    public static final String Key_Hk_Trade_Login_Page = "hkTradeLoginPage";//港股登录交易界面
    public static final String Key_A_Trade_Login_Page = "ATradeLoginPage";//A股登录交易界面
    public static final String Key_Mine_Page_Bottom = "mineBottom";//我的底部广告
    public static final String Key_Mine_Page_Top = "mineTop";//我的顶部广告
    public static final String Key_My_Option_Bottom = "myOptionBottom";//我的自选底部
    public static final String Key_My_Option_Up = "myOptionPopup";//我的自选弹出广告
    public static final String Key_Gold_Coin_Mall_Top = "goldCoinMallTop";//金币商城顶部
    /**
     * The value of this constant is the constant's own name, unlike the camelCase values above.
     */
    public static final String Key_Opening_Video = "Key_Opening_Video";//开屏视频
}
