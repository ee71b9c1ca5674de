/*
 * Holds the app's shared code values and a small reply check. The companion MessageFilter keeps a
 * private list of allowed codes, seeded once with 0 in its init block. isAllowedMessage tests a
 * TMessage's arg1 against that list, and isAllowed, isSuccess and check all delegate to it, so all
 * four give the same answer. The nested interfaces only carry constants in named companions, read
 * as for example Constant.MarketCode.HK, and the enums list fixed choices. Several groups reuse
 * the same strings, so a value alone doesn't tell which group it came from.
 */
package com.ixsaren.jcstock.module

import com.ixsaren.jcstock.busi.POJO.TMessage
import java.io.Serializable

class Constant {
    companion object MessageFilter {
        /**
         * The only code seeded into allowedCodes.
         */
        private const val NO_CODE = 0x0

        /**
         * Private and added to only in init, so it holds exactly 0 and no other code; contains
         * scans it linearly.
         */
        private val allowedCodes: MutableList<Int> = ArrayList()

        const val ALL_VALUE: String = "ALL"

        /** The reply filter, as the callers name it. */
        @JvmField
        val FILTER: MessageFilter = this

        init {
            allowedCodes.add(NO_CODE)
        }

        @JvmStatic
        fun isAllowedCode(code: Int): Boolean {
            return allowedCodes.contains(code)
        }

        /**
         * Null gives false; otherwise arg1 decides, e.g. arg1 0 gives true and arg1 1 gives false.
         */
        @JvmStatic
        fun isAllowedMessage(message: TMessage?): Boolean {
            return if (message == null) false else allowedCodes.contains(message.arg1)
        }

        fun isAllowed(message: TMessage?): Boolean = isAllowedMessage(message)

        fun isSuccess(message: TMessage?): Boolean = isAllowedMessage(message)

        fun check(message: TMessage?): Boolean = isAllowedMessage(message)
    }


    enum class StockTradeType { STOCK, CRYPTO }
    interface ErrorCode {

        companion object ErrorCodeHolder {
            const val EMPTY: String = ""
            /**
             * Codes are strings, so compare them with equals against a text field, not
             * numerically.
             */
            const val CODE_101: String = "101"
            const val CODE_102: String = "102"
            const val CODE_103: String = "103"
            const val CODE_104: String = "104"
            const val CODE_105: String = "105"
            const val CODE_106: String = "106"
        }
    }

    interface TriStateCode {
        companion object TriStateCodeHolder {
            /**
             * The same texts as StepCode and the first three ActionCode values, so a bare "1"
             * can't be traced back to one group.
             */
            const val VALUE_1: String = "1"
            const val VALUE_2: String = "2"
            const val VALUE_3: String = "3"
        }
    }

    interface ContactType {
        companion object ContactTypeHolder {
            const val PHONE: String = "PHONE"
            const val EMAIL: String = "EMAIL"
        }
    }

    interface UrlKey {
        companion object UrlKeyHolder {
            const val URL: String = "url"
        }
    }

    interface ContentKey {
        companion object ContentKeyHolder {
            const val CONTENT: String = "content"
        }
    }

    /**
     * Page values are strings, while ListLimitCode.LIMIT_50 is an Int.
     */
    interface PageSizeCode {
        companion object PageSizeCodeHolder {
            const val PAGE_1: String = "1"
            const val PAGE_10: String = "10"
        }
    }

    interface NullableCode {
        companion object NullableCodeHolder {
            const val VALUE_1: Int = 1
            const val VALUE_0: Int = 0
            /**
             * Typed Nothing?, so its only possible value is null and it fits any nullable type; a
             * const can't have this type, so it is a plain val.
             */
            val NOTHING: Nothing? = null
        }
    }

    interface ThreeWayCode {
        companion object ThreeWayCodeHolder {
            const val VALUE_1: String = "1"
            const val VALUE_0: String = "0"
            const val VALUE_2: String = "2"
        }
    }

    /**
     * String codes; FlagCode and ToggleCode hold the same digits as Int, and "1" never equals 1,
     * so use the group whose type matches the field being compared.
     */
    interface BinaryCode {
        companion object BinaryCodeHolder {
            const val VALUE_0: String = "0"
            const val VALUE_1: String = "1"
        }
    }

    /**
     * Each entry's name is its valueOf text, so parsing must use the exact spelling, e.g.
     * STAG_FLATIONS; any other text makes valueOf throw IllegalArgumentException.
     */
    enum class MarketType {
        IPO_S,
        OPTIONS,
        SHORT_ABLE,
        MARGIN_ABLE,
        WARRANTS,
        CBBC,
        SOARING,
        STAG_FLATIONS
    }

    interface BrandKey {
        companion object BrandKeyHolder {
            const val MYHUAWEI: String = "MYHUAWEI"
        }
    }

    interface MarketCode {
        /**
         * HK and US are the same strings as in ExchangeCode, and A_SHARE equals SymbolCode.A.
         */
        companion object MarketCodeHolder {
            const val HK: String = "HK"
            const val US: String = "US"
            const val A_SHARE: String = "A"
            const val CRYPTO: String = "CRYPTO"
        }
    }

    interface LevelCode {
        companion object LevelCodeHolder {
            const val VALUE_2 = 2
            const val VALUE_3 = 3
            const val VALUE_4 = 4
        }
    }

    interface DirectionCode {
        /**
         * The codes are single letters that are not the names' initials; compare against these
         * constants, not a letter taken from the name.
         */
        companion object DirectionCodeHolder {
            const val BUY: String = "D"
            const val SELL: String = "R"
        }
    }

    interface ExchangeCode {
        companion object ExchangeCodeHolder {
            const val US: String = "US"
            const val HK: String = "HK"
            const val SE: String = "SE"
            const val SZ: String = "SZ"
        }
    }

    interface ListLimitCode {
        companion object ListLimitCodeHolder {
            const val VALUE_0: Int = 0
            const val VALUE_1: Int = 1
            const val LIMIT_50: Int = 50
        }
    }

    interface SymbolCode {
        companion object SymbolCodeHolder {
            const val A: String = "A"
            const val I: String = "I"
            const val Z: String = "Z"
            const val Y: String = "Y"
            const val F: String = "F"
            const val C: String = "C"
        }
    }

    interface StepCode {
        companion object StepCodeHolder {
            const val VALUE_1: String = "1"
            const val VALUE_2: String = "2"
            const val VALUE_3: String = "3"
        }
    }

    interface FlagCode {
        companion object FlagCodeHolder {
            const val VALUE_1: Int = 1
            const val VALUE_0: Int = 0
        }
    }

    /**
     * Covers digits 0 to 8 only; there is no 9.
     */
    interface DigitCode {
        companion object DigitCodeHolder {
            const val DIGIT_0: String = "0"
            const val DIGIT_1: String = "1"
            const val DIGIT_2: String = "2"
            const val DIGIT_3: String = "3"
            const val DIGIT_4: String = "4"
            const val DIGIT_5: String = "5"
            const val DIGIT_6: String = "6"
            const val DIGIT_7: String = "7"
            const val DIGIT_8: String = "8"
        }
    }

    interface ModeCode {
        companion object ModeCodeHolder {
            const val VALUE_0: Int = 0
            const val VALUE_1: Int = 1
            const val VALUE_2: Int = 2
        }
    }

    interface OrderStatus2 {
        companion object OrderStatusHolder {
            const val PENDING: String = "PENDING"
            const val PARTIAL: String = "PARTIAL"
            const val FILLED: String = "FILLED"
            const val CANCELLED: String = "CANCELLED"
            const val FAILED: String = "FAILED"
            const val CANCELLING: String = "CANCELLING"
            const val EMPTY: String = ""
            /**
             * Both statuses joined by a comma with no space, PARTIAL + "," + FILLED, so it equals
             * only that exact combined text, not either status alone.
             */
            const val PARTIAL_OR_FILLED: String = "PARTIAL,FILLED"
        }
    }

    interface ActionCode {
        companion object ActionCodeHolder {
            const val VALUE_1: String = "1"
            const val VALUE_2: String = "2"
            const val VALUE_3: String = "3"
            const val VALUE_4: String = "4"
            const val VALUE_5: String = "5"
            /**
             * A string like the others here, so "-1" matches text values only, not the Int -1.
             */
            const val VALUE_NEG_1: String = "-1"
            const val VALUE_6: String = "6"
        }
    }

    /**
     * Values skip numbers and are not declared in order; only each value counts, not its position.
     */
    interface OrderTypeCode {
        companion object OrderTypeCodeHolder {
            const val VALUE_0: Int = 0
            const val VALUE_1: Int = 1
            const val VALUE_2: Int = 2
            const val VALUE_3: Int = 3
            const val VALUE_4: Int = 4
            const val VALUE_5: Int = 5
            const val VALUE_8: Int = 8
            const val VALUE_9: Int = 9
            const val VALUE_6: Int = 6
            const val VALUE_12: Int = 12
            const val VALUE_16: Int = 16
            const val VALUE_19: Int = 19
        }
    }

    interface PeriodCode {
        companion object PeriodCodeHolder {
            const val EMPTY: String = ""
            const val VALUE_1: String = "1"
            const val VALUE_2: String = "2"
        }
    }

    interface ToggleCode {
        companion object ToggleCodeHolder {
            const val VALUE_0: Int = 0
            const val VALUE_1: Int = 1
        }
    }


    /**
     * Enum serialization stores the entry name, so renaming an entry breaks values serialized
     * earlier, while reordering entries does not.
     */
    enum class KLineIndicatorType : Serializable {
        VOL, MACD, KDJ, RSI, BOLL
    }





    interface ChartStyle {
        companion object ChartStyleHolder {
            const val T_STYLE: String = "T_STYLE"
            /**
             * The value starts with a digit and differs from the spelling of its name.
             */
            const val TWO_STYLE: String = "2_STYLE"
        }
    }

    /**
     * 保证金风险等级标识
     */
    interface RiskLevel {
        /**
         * Values are case-sensitive text, and MARGIN_CALL is stored in camel case as "marginCall".
         */
        companion object RiskLevelHolder {
            const val SAFE: String = "safe"
            const val MODERATE: String = "moderate"
            const val WARNING: String = "warning"
            const val MARGIN_CALL: String = "marginCall"
        }
    }

    /**
     * Values jump from 5 to 11 and then to 21, with no codes in between.
     */
    interface StatusCode {
        companion object StatusCodeHolder {
            const val VALUE_0: Int = 0
            const val VALUE_1: Int = 1
            const val VALUE_2: Int = 2
            const val VALUE_3: Int = 3
            const val VALUE_4: Int = 4
            const val VALUE_5: Int = 5
            const val VALUE_11: Int = 11
            const val VALUE_21: Int = 21
        }
    }
}
