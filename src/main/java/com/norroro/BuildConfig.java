package com.norroro;

/**
 * Automatisch gegenereerde BuildConfig class.
 * Wordt beheerd door de Android build tools.
 * NIET handmatig bewerken.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norroro";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";
}
