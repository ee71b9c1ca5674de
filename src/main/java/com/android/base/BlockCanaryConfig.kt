/*
 * Sets up BlockCanary to notify on blocks over a threshold of 100, log each BlockInfo, and store
 * reports in external cache.
 */
package com.android.base

import android.content.Context
import android.util.Log
import com.github.moduth.blockcanary.BlockCanaryContext
import com.github.moduth.blockcanary.internal.BlockInfo
import java.io.File

class BlockCanaryConfig : BlockCanaryContext() {

    override fun displayNotification(): Boolean {
        return true
    }

    override fun provideBlockThreshold(): Int {
        return 100
    }

    override fun onBlock(context: Context?, blockInfo: BlockInfo) {
        Log.i("BlockCanary", "blockInfo $blockInfo")
    }

    override fun providePath(): String {
        // With no external cache directory, the nullable plus gives "null/blockcanary".
        return provideContext().externalCacheDir?.absolutePath + File.separator + "blockcanary"
    }
}
