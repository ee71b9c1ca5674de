/*
 * Builds the account and nationality page URLs. Each picks the test or production host from
 * ServerUrls.testMode and appends the skin and font query from buildQuery.
 */
package com.ixsaren.jcstock.common;

public class WebUrls {
    public static String getHkAccountUrl(){
        if(ServerUrls.testMode) {
            return "http://192.168.2.218:7503/mining_fe/hkAccout" + buildQuery(true);
        }
        else{
            return "https://h5.portal.example/mining_fe/hkAccout" + buildQuery(true);
        }
    }

    /**
     * With first=true, skinMode 95534 and language "zh-hk", it gives
     * "?skin=black&fontName=complex". With first=false, any other skinMode and a null language, it
     * gives "&skin=blue&fontName=familiar".
     */
    public static String buildQuery(boolean first){
        String prefix = null;
        if(first){
            prefix = "?";
        }
        else{
            prefix = "&";
        }
        String query = prefix;

        if(ResourceUtils.skinMode== 95534) {
            query = query + "skin=black";
        }
        else{
            query = query + "skin=blue";
        }
        if(isTraditionalChinese()==false){
            query = query + "&fontName=familiar";
        }
        else{
            query = query + "&fontName=complex";
        }
        return query;
    }

    public static String getNationalityUrl(){
        if(ServerUrls.testMode) {
            return "http://192.168.2.218:7503/mining_fe/nationality"+ buildQuery(true);
        }
        else{
            return "https://h5.portal.example/mining_fe/nationality"+ buildQuery(true);
        }
    }

    /**
     * Only an exact "zh-hk" gives true. Null, "zh-cn" and any other value give false.
     */
    public static boolean isTraditionalChinese(){
        if(AppConstants.DEFAULT_LANGUAGE == null){
            return false;
        }
        else{
            if(AppConstants.DEFAULT_LANGUAGE.equals("zh-cn")){
                return false;
            }
            else{
                return AppConstants.DEFAULT_LANGUAGE.equals("zh-hk");
            }
        }
    }
}
