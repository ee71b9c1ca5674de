/*
 * Wraps a list of OptionalAccountInfo under the single property "optional", which is null until
 * set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class OptionalAccountList implements Serializable
{
    private List<OptionalAccountInfo> optional;

    public List<OptionalAccountInfo> getOptional()
    {
        return optional;
    }

    public void setOptional(List<OptionalAccountInfo> optional)
    {
        this.optional = optional;
    }
}
