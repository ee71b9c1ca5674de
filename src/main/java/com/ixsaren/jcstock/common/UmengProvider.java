/*
 * Extends FileProvider without adding anything, so it behaves exactly as FileProvider does.
 */
package com.ixsaren.jcstock.common;

import androidx.core.content.FileProvider;

public class UmengProvider extends FileProvider {

}
