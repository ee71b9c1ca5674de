/*
 * Holds a named pair, hotName and value, as plain strings set and returned without checks.
 */
package com.ixsaren.jcstock.busi.POJO;

//是否可参与对赌以及对赌周期
public class Compare {

    private String hotName;
    private String value;

    public String getHotName() {
        return hotName;
    }

    public String getValue() {
        return value;
    }

    public void setHotName(String hotName) {

        this.hotName = hotName;
    }

    public void setValue(String value) {

        this.value = value;
    }

}
