package com.example.cchuangjiang;

/**
 * Compile-time constants for this release build. Debug and logging are both off, so any code that
 * branches on them takes the release path.
 */
@SuppressWarnings("unused")
public final class BuildInfo {
    /**
     * The package name.
     */
    public static final String packageName = "com.example.cchuangjiang";
    /**
     * The build type.
     */
    public static final String buildType = "release";
    /**
     * The version code.
     */
    public static final int versionCode = 9930002;
    /**
     * The version name.
     */
    public static final String versionName = "9.93.0";
    /**
     * The flavor.
     */
    public static final String flavor = "prd";
    /**
     * Whether debug mode is active.
     */
    public static final boolean isDebug = false;
    /**
     * Whether log is enabled.
     */
    public static final boolean isLogEnabled = false;
}
