package app.buildconfig;

public final class BuildConfig {
    public static final String APIDGEN_PACKAGE = "com.alipay.android.apidgen";

    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";
    public static final String VERSION_TAG = "3c95239-clean";
    public static final String GENERATOR_MODE = "generatorOnly";
}
