package me.jessyan.autosize.unit;

/**
 * Stand-in for AndroidAutoSize's units settings (me.jessyan:autosize, not served here).
 */
public class UnitsManager {
    /**
     * Only stored here; the library uses them to adapt dp, sp and subunits.
     */
    private float designWidth;
    private float designHeight;
    private boolean supportDP = true;
    private boolean supportSP = true;

    public UnitsManager setDesignWidth(float designWidth) {
        this.designWidth = designWidth;
        return this;
    }

    public UnitsManager setDesignHeight(float designHeight) {
        this.designHeight = designHeight;
        return this;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }
}
