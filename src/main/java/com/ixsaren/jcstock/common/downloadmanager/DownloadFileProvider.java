/*
 * Adds nothing to FileProvider; all behaviour comes from the androidx superclass.
 */
package com.ixsaren.jcstock.common.downloadmanager;

import androidx.core.content.FileProvider;

public class DownloadFileProvider extends FileProvider {
}
