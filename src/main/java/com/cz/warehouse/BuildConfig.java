package com.cz.warehouse;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.pyramid.onlinewmsk60";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 48;
    public static final String VERSION_NAME = "1.0.48";
}
