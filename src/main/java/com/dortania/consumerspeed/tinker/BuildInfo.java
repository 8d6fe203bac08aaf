/*
 * Static build values: debug flag, version code 9 and name, platform, a message, and a Tinker id
 * equal to BaseBuildInfo's.
 */
package com.dortania.consumerspeed.tinker;

public class BuildInfo {

    public static boolean DEBUG = false;

    public static int VERSION_CODE = 9;

    public static String MESSAGE = "I am the base apk";

    public static String PLATFORM = "all";

    public static String VERSION_NAME = "1.0.8";

    public static String TINKER_ID = "com.dortania.consumerspeed_1.0.8";

}
