package fontscale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The base resources with the font scale of a ChartConfig: scaled text (sp) is measured with
 * that scale instead of the system font size.
 */
public class CustomResources extends Resources {

    public CustomResources(Resources base, ChartConfig config) {
        super(base.getAssets(), scaledMetrics(base, config), scaledConfiguration(base, config));
    }

    private static Configuration scaledConfiguration(Resources base, ChartConfig config) {
        Configuration configuration = new Configuration(base.getConfiguration());
        configuration.fontScale = config.resolve(configuration.fontScale);
        return configuration;
    }

    private static DisplayMetrics scaledMetrics(Resources base, ChartConfig config) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(base.getDisplayMetrics());
        metrics.scaledDensity = metrics.density * config.resolve(base.getConfiguration().fontScale);
        return metrics;
    }
}
