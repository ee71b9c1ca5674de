/*
 * Holds one chart value with optional date and time strings. A null value leaves the value at 0,
 * and the Float constructor sets empty date and time. getDate turns a null date into an empty
 * string, but getTime can still return null.
 */
package com.ixsaren.jcstock.stockchart;

public class ChartPoint {
    private double value = 0;
    private String date;
    private String time;

    public ChartPoint(Double value, String date, String time) {
        if (value != null) {
            this.value = value;
        }
        this.date = date;
        this.time = time;
    }

    public ChartPoint(Float value) {
        if (value != null) {
            this.value = value;
        }
        this.date = "";
        this.time = "";
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getDate() {
        if (this.date == null) {
            return "";
        } else {
            return date;
        }
    }

    public String getTime() {
        return this.time;
    }

}
