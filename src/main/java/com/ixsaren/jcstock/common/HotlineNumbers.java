/*
 * Declares three integer constants for any code that implements or refers to this interface.
 */
package com.ixsaren.jcstock.common;

public interface HotlineNumbers {
    int SERVICE_NUMBER_1 = 95533;
    int SERVICE_NUMBER_2 = 95534;
    int SERVICE_NUMBER_3 = 95535;
}
