/*
 * Stores typed settings in the MMKV store with ID "config" and adds an AES-encrypted string layer
 * on top. Every typed getter goes through decodeValue, which returns the caller's default when the
 * key is absent and otherwise casts the MMKV-decoded value to the requested type. Setters call
 * MMKV encode directly on the same store. Encrypted strings are turned into hex by AesCryptoUtil
 * before putString, and turned back after getString. Creating an instance runs a one-time import
 * of the legacy SharedPreferences file of the same name, guarded by a "flag" key in MMKV.
 */
package com.ixsaren.jcstock.common

import android.content.Context
import com.tencent.mmkv.MMKV

class PrefUtilsKt(context: Context) {
    enum class DataType {
        BOOLEAN, INT, FLOAT, DOUBLE, LONG, STRING
    }

    companion object PrefStore {
        private val prefName = "config"
        private val key = "YOUR_ENCRYPTION_KEY"

        /**
         * A missing key sends the default, or "" for a null default, through decryptAesHex. If
         * decryption throws, the result is an empty string, not the default.
         */
        fun getDecryptedString(name: String?, defaultValue: String? = ""): String {
            var str = ""
            val encryptedValue = getString(name, defaultValue ?: "")
            try {
                str = AesCryptoUtil.decryptAesHex(encryptedValue, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return str
        }

        /**
         * If encryption throws, the exception is only printed and nothing is written, so any
         * earlier value stays. A null result from encryption is stored as an empty string.
         */
        fun putEncryptedString(name: String?, value: String?) {
            try {
                val encryptedValue = AesCryptoUtil.encryptToHex(value, key)
                putString(name, encryptedValue ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getLong(name: String?, defaultValue: Long): Long {
            // Calling name.toString() on a null name gives the key "null", so null names all share
            // one entry.
            return decodeValue(name.toString(), defaultValue, DataType.LONG)
        }

        fun getInt(fallback: String?, name: String?, defaultValue: Int): Int {
            return decodeValue(name.toString(), defaultValue, DataType.INT, fallback)
        }

        fun getBoolean(name: String?, defaultValue: Boolean): Boolean {
            return decodeValue(name.toString(), defaultValue, DataType.BOOLEAN)
        }

        fun getString(name: String?, defaultValue: String): String {
            return decodeValue(name.toString(), defaultValue, DataType.STRING)
        }

        /**
         * The type argument must agree with T. The cast is unchecked, so a mismatch only fails as
         * a ClassCastException where the caller uses the result.
         */
        private fun <T> decodeValue(name: String, defaultValue: T, type: DataType, fallback: String? = null): T {
            val mmkv = getStore()
            // containsKey is checked first because MMKV decode calls return zero, false or null
            // for missing keys. Those results could not be told apart from stored values.
            if (mmkv.containsKey(name)) {
                val decodeValue = when (type) {
                    DataType.BOOLEAN -> mmkv.decodeBool(name)
                    DataType.INT -> mmkv.decodeInt(name)
                    DataType.FLOAT -> mmkv.decodeFloat(name)
                    DataType.DOUBLE -> mmkv.decodeDouble(name)
                    DataType.LONG -> mmkv.decodeLong(name)
                    DataType.STRING -> mmkv.decodeString(name)
                }
                return decodeValue as T
            }
            return defaultValue
        }


        fun putLong(name: String?, defaultValue: Long) {

            // Writes go to the same "config" store that decodeValue reads from.
            getStore().encode(name, defaultValue)
        }

        fun putString(name: String?, value: String) {
            getStore().encode(name, value)
        }


        fun putInt(name: String?, defaultValue: Int) {
            getStore().encode(name, defaultValue)
        }

        fun putBoolean(name: String?, defaultValue: Boolean) {
            getStore().encode(name, defaultValue)
        }

        /**
         * With no name, this returns the shared "config" store. Every caller here uses that
         * default.
         */
        private fun getStore(name: String? = null): MMKV {
            return if (name == null) MMKV.mmkvWithID(prefName) else MMKV.mmkvWithID(name)
        }
    }


    // One-time migration of the legacy SharedPreferences into MMKV
    init {
        val mmkv = MMKV.mmkvWithID(prefName)
        val flag = mmkv.containsKey("flag")
        // The import runs only while the "flag" key is absent, so it happens once for the store.
        if (!flag) {
            val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            mmkv.importFromSharedPreferences(sharedPreferences)
            // The legacy file is cleared synchronously with commit before the flag is set. If the
            // process stops between the two steps, the next run imports an already empty file.
            sharedPreferences.edit().clear().commit()
            mmkv.encode("flag",true)
        }
    }


}
