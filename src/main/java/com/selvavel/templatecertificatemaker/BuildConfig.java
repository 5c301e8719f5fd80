package com.selvavel.templatecertificatemaker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selvavel.templatecertificatemaker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "2.0";
}
