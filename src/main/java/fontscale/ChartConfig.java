package fontscale;

/**
 * How a page's resources treat the system font size: with fixed set, text keeps fontScale
 * (a value of 0 or below means the default scale 1) whatever the user chose in the settings.
 */
public class ChartConfig {
    public final float fontScale;
    public final boolean fixed;

    public ChartConfig(float fontScale, boolean fixed) {
        this.fontScale = fontScale;
        this.fixed = fixed;
    }

    /** The font scale the page uses, given the system one. */
    public float resolve(float systemScale) {
        if (!fixed) {
            return systemScale;
        }
        return fontScale > 0 ? fontScale : 1f;
    }
}
