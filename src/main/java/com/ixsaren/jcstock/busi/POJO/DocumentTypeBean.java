/*
 * Holds one selectable option of a document type as string fields, with a nested ArrayList
 * subclass for lists of these beans.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentTypeBean implements Serializable {
    /**
     * The fields have package access, so code in this package can read or write them without going
     * through the setters.
     */
    String id;
    String typeCode;//回传文档层面code
    String fieldCode;//选项层面code
    /**
     * sequence is a String; ordered as text, "10" comes before "9".
     */
    String sequence;//顺序
    String availability;//是否可用
    String value;

    public String getAvailability() {
        return availability;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getId() {
        return id;
    }

    public String getSequence() {
        return sequence;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getValue() {
        return value;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A named non-generic subclass keeps its element type in the class metadata, so it can be
     * handed to a deserializer as a plain class.
     */
    public static class DocumentTypeBeanList extends ArrayList<DocumentTypeBean> {

    }
}
