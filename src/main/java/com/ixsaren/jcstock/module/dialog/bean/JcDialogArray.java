/*
 * Serializable wrapper around a list of JcDialogBean entries; the list stays null until setData is
 * called.
 */
package com.ixsaren.jcstock.module.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class JcDialogArray implements Serializable{
    private List<JcDialogBean> data;

    public List<JcDialogBean> getData() {
        return data;
    }

    public void setData(List<JcDialogBean> data) {
        this.data = data;
    }
}
