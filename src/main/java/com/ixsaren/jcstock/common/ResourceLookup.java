package com.ixsaren.jcstock.common;

import android.content.Context;

/**
 * 资源查找工具类
 */
public class ResourceLookup {
    
    /**
     * 获取颜色资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getColorResId(Context context, String resName) {
        // Looks the name up in this app's own package. Pass the bare entry name without the type
        // prefix. Returns 0 when no such resource exists, so check before use.
        return context.getResources().getIdentifier(resName, "color",
                context.getPackageName());
    }

    /**
     * 获取数组资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getArrayResId(Context context, String resName) {
        // Same lookup for array resources; 0 means not found.
        return context.getResources().getIdentifier(resName, "array",
                context.getPackageName());
    }

    /**
     * 获取字符串资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getStringResId(Context context, String resName) {
        // Same lookup for string resources; 0 means not found.
        return context.getResources().getIdentifier(resName, "string",
                context.getPackageName());
    }

    /**
     * 获取 ID 资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getIdResId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "id",
                context.getPackageName());
    }

    /**
     * 获取布局资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getLayoutResId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "layout",
                context.getPackageName());
    }

    /**
     * 获取样式资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getStyleResId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "style",
                context.getPackageName());
    }

    /**
     * 获取 drawable 资源 ID
     * 
     * @param context 上下文
     * @param resName 资源名称
     * @return 资源 ID
     */
    public static int getDrawableResId(Context context, String resName) {
        // Same lookup for drawables; 0 means not found.
        return context.getResources().getIdentifier(resName, "drawable",
                context.getPackageName());
    }

}
