/*
 * Turns a size count into short text with a unit suffix, using steps of 1024 between units and the
 * "###.00" pattern for scaled values. Each method turns negative input into a zero text and
 * returns a fixed out-of-range text past its largest unit.
 */
package com.ixsaren.jcstock.common;

import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import java.text.NumberFormat;

public class FileSizeFormatter {

    /**
     * 转换文件大小,指定转换的类型
     */
    public static String formatBytes(long fileSize) {
        String fileSizeString = "";
        NumberFormat df = new JcDecimalFormat("###.00");
        // Input is in bytes. For example, 1536 is divided by 1024 to 1.5 and formatted with the K
        // suffix, while 1023 stays a whole number with B.
        if (fileSize <= -1) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = fileSize + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((float) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024) + "M";
        } else if (fileSize < 1099511627776L) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024 / 1024) + "G";
        } else {
            fileSizeString = "超出统计范围";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     */
    public static String formatMegabytes(long fileSize) {
        String fileSizeString = "";
        NumberFormat df = new JcDecimalFormat("###.00");
        // Input is read as kilobytes: below 1048576 it is divided once and labelled M, so 2048
        // gives 2 with M.
        if (fileSize <= -1) {
            fileSizeString = "0K";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((float) fileSize / 1024) + "M";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024) + "G";
        } else {
            fileSizeString = "超出统计范围";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     */
    public static String formatKilobytes(long fileSize) {
        String fileSizeString = "";
        NumberFormat df = new JcDecimalFormat("###.00");
        // Input is read as kilobytes. Values under 1024 are printed as they are with K, and larger
        // ones are divided as in formatMegabytes.
        if (fileSize <= -1) {
            fileSizeString = "0K";
        } else if (fileSize < 1024) {
            fileSizeString = fileSize + "K";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((float) fileSize / 1024) + "M";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((float) fileSize / 1024 / 1024) + "G";
        } else {
            fileSizeString = "超出统计范围";
        }
        return fileSizeString;
    }


}
