/*
 * Reads the app's own signing certificate from PackageManager and returns a digest of it, either
 * MD5 as Base64 or SHA1 as lowercase hex. Both public entry points delegate to one private routine
 * that picks the package query by API level, takes the first signer, hashes its bytes, and returns
 * null when the package, signer or algorithm is unavailable.
 */
package com.android.base.develop.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 获取app签名信息
 */
class AppSignatureUtils {

    companion object {

        /**
         * Accepts only the exact strings "MD5" and "SHA1"; any other algorithm yields null without
         * hashing.
         */
        private fun computeSignatureHash(context: Context, algorithm: String): String? {
            return try {
                val packageManager = context.packageManager
                val packageName = context.packageName
                // Branches run from the newest API down, since a device at Tiramisu also meets the
                // P check; Tiramisu needs the PackageInfoFlags overload.
                val packageInfo = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                        )
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES
                        )
                    }
                    else -> {
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.GET_SIGNATURES
                        )
                    }
                }

                val signature = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        // Only the first signer is used; a null signingInfo or signer array makes
                        // the whole result null.
                        packageInfo.signingInfo?.apkContentsSigners?.get(0)
                    }
                    else -> {
                        packageInfo.signatures?.get(0)
                    }
                }

                if (algorithm == "MD5") {
                    if (signature != null) {
                        val digest = MessageDigest.getInstance("MD5")
                        digest.update(signature.toByteArray())
                        // Base64.DEFAULT wraps lines and ends the text with a newline.
                        android.util.Base64.encodeToString(digest.digest(), android.util.Base64.DEFAULT)
                    } else null
                } else if (algorithm == "SHA1") {
                    if (signature != null) {
                        val digest = MessageDigest.getInstance("SHA1")
                        val bytes = digest.digest(signature.toByteArray())
                        val builder = StringBuilder()
                        for (i in bytes.indices) {
                            // Masking with 0xFF turns negative bytes positive, e.g. -1 becomes
                            // "ff"; a one-digit result such as "a" for 10 is padded to "0a" so
                            // each byte gives two characters.
                            val str = Integer.toHexString(bytes[i].toInt() and 0xFF)
                            if (str.length == 1) builder.append('0')
                            builder.append(str)
                        }
                        builder.toString()
                    } else null
                } else null
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }

        // 获取MD5签名（Base64）
        @JvmStatic
        fun getMd5Signature(context: Context): String? {
            return computeSignatureHash(context, "MD5")
        }

        // 获取SHA1签名（Hex）
        @JvmStatic
        fun getSha1Signature(context: Context): String? {
            return computeSignatureHash(context, "SHA1")
        }
    }

}
