package com.google.android.entity;

import java.io.Serializable;

/**
 * Plain stand-in for the camera module's settings (a vendor camera library under com.google.android, not
 * served anywhere): the picture quality and whether the card frame is drawn over the preview.
 */
public class CameraParam implements Serializable {

    public enum Quantity {
        Low, Medium, High
    }

    private final Quantity quantity;
    private boolean showMask;

    public CameraParam(Quantity quantity) {
        this.quantity = quantity;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }
}
