/*
 * Names the two account kinds that get separate session countdowns.
 */
package com.ixsaren.jcstock.common.timer;

/**
 * 倒计时类型
 */
public enum CountDownType {

    /**
     * 港股账号
     */
    HKAccount,
    /**
     * A股账号
     */
    AAccount,

    ;
}
