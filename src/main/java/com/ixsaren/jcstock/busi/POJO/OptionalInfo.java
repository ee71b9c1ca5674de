/*
 * Wraps an OptionalComponetInfo.Optional list under the property "optional", which is null until
 * set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionalInfo implements Serializable
{
    private OptionalComponetInfo.Optional optional;

    public OptionalComponetInfo.Optional getOptional() {
        return optional;
    }

    public void setOptional(OptionalComponetInfo.Optional optional)
    {
        this.optional = optional;
    }
}
