package com.ixsaren.jcstock.common;

/**
 * Build-wide settings of this app variant. SERVICE_CODE names the broker the build is made for;
 * 95534 selects the luna colour set for quote cells, every other code keeps the default colours.
 */
public final class JCStockConfigure {
    public static int SERVICE_CODE = 0;

    private JCStockConfigure() {
    }
}
