/*
 * Declares an empty final class with no members.
 */
package com.ixsaren.jcstock.hktrade.trade.pms;

public final class PmsEmptyHolder {
}
