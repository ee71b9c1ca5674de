package fontscale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Resources that report the chart's own font scale instead of the system one, so text measured
 * in sp keeps the size the chart layout was made for.
 */
public class CustomResources extends Resources {
    private final ChartConfig config;

    @SuppressWarnings("deprecation")
    public CustomResources(Resources base, ChartConfig config) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.config = config;
        if (config != null && config.fixedScale) {
            Configuration c = new Configuration(base.getConfiguration());
            c.fontScale = config.fontScale;
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setTo(base.getDisplayMetrics());
            metrics.scaledDensity = metrics.density * config.fontScale;
            updateConfiguration(c, metrics);
        }
    }

    public ChartConfig getChartConfig() {
        return config;
    }
}
