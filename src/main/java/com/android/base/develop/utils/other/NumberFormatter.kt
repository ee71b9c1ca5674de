package com.android.base.develop.utils.other

import java.text.DecimalFormat

/*****
 *
 * 数字格式化工具类
 *
 *
 */
object NumberFormatter {
    /**
     * 将double类型的数据转换成带精度的字符串
     * 不足的位数补零
     *
     * @param num      需要格式化的数
     * @param accuracy 精度
     * @return 带精度的字符串
     */
    fun formatDouble(num: Double, accuracy: Int): String? {
        val zeroStr = StringBuilder()
        zeroStr.append(if (accuracy > 0) "0." else "0")
        for (i in 0 until accuracy) {
            zeroStr.append("0")
        }
        // Accuracy 2 builds "0.00", so 3.14159 gives "3.14", with HALF_EVEN rounding and
        // default-locale symbols.
        return DecimalFormat(zeroStr.toString()).format(num)
    }

    /**
     * 将一个float类型的数据转换成一个指定位数的字符串
     *
     * @param num        需要转换的数据
     * @param floatCount 保留的小数位数
     * @return 转换后的字符串
     */
    fun formatFloat(num: Float, floatCount: Int): String {
        val format = "%." + floatCount + "f"
        // Formats in the default locale, so the decimal separator may be a comma.
        return String.format(format, num)
    }
}
