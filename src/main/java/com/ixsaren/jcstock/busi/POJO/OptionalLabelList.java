/*
 * Wraps the label entries under the property "labelJson", a list of OptionalLabelInfo that is null
 * until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class OptionalLabelList implements Serializable {
    private List<OptionalLabelInfo> labelJson;

    public List<OptionalLabelInfo> getLabelJson() {
        return labelJson;
    }

    public void setLabelJson(List<OptionalLabelInfo> labelJson) {
        this.labelJson = labelJson;
    }

}
