/*
 * Handles the web file chooser's pick-file and take-photo requests, but both handlers have empty
 * bodies and never touch the passed callback or activity.
 */
package com.ixsaren.jcstock.opt

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import com.ixsaren.jcstock.opt.WebFileChooser.FileChooserListener

class FileChooserCallback : FileChooserListener {
    override fun onPickFile(callback: ValueCallback<Array<Uri>>?, activity: Activity?) {

    }

    override fun onTakePhoto(callback: ValueCallback<Array<Uri>>?, activity: Activity?) {

    }
}
