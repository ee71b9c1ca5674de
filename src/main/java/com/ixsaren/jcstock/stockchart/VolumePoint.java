/*
 * Holds one volume bar's value and an opening price taken from a boxed Double; a null open is
 * stored as price 0.
 */
package com.ixsaren.jcstock.stockchart;

public class VolumePoint {
    private String label;
    final private double price;
    final private double value;

    public VolumePoint(double value, int index, Double open) {
        if (null == open) {
            this.price = 0;
        } else {
            this.price = open;
        }
        this.value = value;
    }

    public double getValue() {
        return price;
    }

    public String getLabel() {
        return label;
    }

    public float getPrice() {
        return (float) value;
    }
}
