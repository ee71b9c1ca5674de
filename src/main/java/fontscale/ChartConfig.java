package fontscale;

/**
 * How the chart pages treat the user's font scale: the scale to apply, and whether it is kept
 * fixed (the system setting is then ignored so the chart labels keep their size).
 */
public class ChartConfig {
    public final float fontScale;
    public final boolean fixedScale;

    public ChartConfig(float fontScale, boolean fixedScale) {
        this.fontScale = fontScale;
        this.fixedScale = fixedScale;
    }
}
