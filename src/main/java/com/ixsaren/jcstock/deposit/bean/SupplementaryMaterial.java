/*
 * A type code and a content string, read and written directly as public fields.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class SupplementaryMaterial implements Serializable {
    public int type;
    public String content;
}
