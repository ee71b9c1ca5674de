/*
 * Collects app and device facts: the version name, a host app id, a stable device id and a filled
 * device-info object. It also caches area info as JSON in the "jc_config" preferences and offers
 * JSON and MD5 helpers. The device id is read from the "Setting" file first. If it is missing, a
 * random UUID kept under "imei_uuid" is hashed with Md5Util and written back, so later calls
 * return the same id. toJson and fromJson both go through the mapper from JsonUtil.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.POJO.openaccount.AreaInfoList;
import com.ixsaren.jcstock.busi.POJO.openaccount.OADeviceInfo;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import com.ixsaren.jcstock.common.SharedPrefUtil;

public class AppInfoUtils {
    private static ObjectMapper objectMapper;
    private static String PREF_NAME = "jc_config";

    /**
     * Returns "" only when the package lookup throws; otherwise it returns whatever versionName
     * the package reports.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public static void saveAreaInfo(Context context, AreaInfoList areaInfo){
        // commit writes synchronously. The value is the Jackson form of the list that
        // getCachedAreaInfo later reads back.
        context.getSharedPreferences(PREF_NAME,0).edit().putString("AREAINFO", toJson(areaInfo)).commit();
    }

    public static AreaInfoList getCachedAreaInfo(Context context){
        // A key that was never saved gives null, and fromJson turns null into a null result.
        String areaString = context.getSharedPreferences(PREF_NAME,0).getString("AREAINFO", null);
        return fromJson(areaString, AreaInfoList.class);
    }

    /**
     * Exceptions while reading the stored id are swallowed so the code falls through to generating
     * one. It returns null only if generation fails or yields an empty UUID string.
     */
    public static String getDeviceId(Context context) {
        String fromPref = "";
        try {
            fromPref = (String) SharedPrefUtil.getFromFile(context, "Setting", "deviceid", null);
            if (fromPref != null && fromPref.length() > 0) {
                return fromPref;
            }
        } catch (Exception e) {
        }
        try {
            String uuidString = getOrCreateUuid(context);
            if (uuidString != null && uuidString.length() > 0) {
                // Storing the hash under "deviceid" lets the first branch return it on every later
                // call.
                String imesiString = Md5Util.getStringMd5(uuidString);
                SharedPrefUtil.saveToFile(context, "Setting", "deviceid", imesiString);
                return imesiString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses SharedPrefUtil.get and save, not the "Setting" file calls used for the hashed id. The
     * UUID is created once and reused after that.
     */
    private static String getOrCreateUuid(Context context) {
        String uuidString = (String) SharedPrefUtil.get(context, "imei_uuid", "");
        if (uuidString == null || uuidString.length() <= 0) {
            UUID uuid = UUID.randomUUID();
            uuidString = uuid.toString();
            SharedPrefUtil.save(context, "imei_uuid", uuidString);
        }
        return uuidString;
    }

    /**
     * Returns null only if the constructor throws. If a later step throws, the object is returned
     * with only the fields set before the failure.
     */
    public static OADeviceInfo buildDeviceInfo(Context context) {
        OADeviceInfo info = null;
        try {
            info = new OADeviceInfo();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String vender = Build.MANUFACTURER;
            String model = Build.MODEL;
            String osVersion = String.valueOf(Build.VERSION.SDK_INT);
            String deviceId = getDeviceId(context);
            // A fixed string, not the value from getAppVersionName.
            String versionName = "1.7.43";
            info.setVender(vender);
            info.setModel(model);
            info.setOsVersion(osVersion);
            info.setImei(deviceId);
            info.setScreenDensity(DensityUtils.getScreenDensity(context));
            info.setScreenWidth(DensityUtils.getScreenWidth(context));
            info.setScreenHeight(DensityUtils.getScreenHeight(context));
            info.setVersionName(versionName);
            info.setOs(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Must match the whole string with one or more ASCII digits. "123" gives true, while "" and
     * "12a" give false. A null argument throws.
     */
    public static boolean isNumeric(String str) {
        String pattern = "[0-9]+";
        return str.matches(pattern);
    }

    public static ObjectMapper getJsonMapper() {
        return JsonUtil.getMapper();
    }

    protected static String toJson(Object bean) {
        ObjectMapper om = getJsonMapper();
        String json;
        try {
            json = om.writeValueAsString(bean);
            return json;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for null input and for any parse, mapping or other error.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        getJsonMapper();
        try {
            return getJsonMapper().readValue(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If metadata exists, returns its "JC_HOST_APP_ID" string, which is null when that key is
     * absent. With no metadata it returns the package name, and when the package is not found it
     * falls back to getAppVersionName.
     */
    public static String getHostAppId(Context context) throws IllegalArgumentException{
        String str = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null){
                throw new IllegalArgumentException(" get application info = null, has no meta data! ");
            }
            BaseBundle metaData = info.metaData;
            if (metaData == null){
                str = info.packageName;
            }else {
                str = metaData.getString("JC_HOST_APP_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            str = getAppVersionName(context);
        }
        return str;
    }

    /**
     * Gives lowercase hex with two characters per digest byte. getBytes uses the platform default
     * charset.
     */
    public static String md5Hex(String msg){
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(msg.getBytes());
            byte[] b = md5.digest();
            // 16 digest bytes shifted left by one gives a capacity of 32 characters.
            StringBuilder buf = new StringBuilder(b.length << 1);
            for (int i = 0; i < b.length; i++) {
                // The mask promotes the byte to int, so negative bytes work. For 0xAB, (0xAB &
                // 0xf0) >> 4 = 10 gives 'a', and 0xAB & 0xf = 11 gives 'b'.
                buf.append(Character.forDigit((b[i] & 0xf0) >> 4, 16));
                buf.append(Character.forDigit(b[i] & 0xf, 16));
            }
            return buf.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
