/*
 * Static values for the base package: its Tinker id and a fixed test message.
 */
package com.dortania.consumerspeed.tinker;

public class BaseBuildInfo {

    /* --- Base apk information --- */
    public static String BASE_TINKER_ID = "com.dortania.consumerspeed_1.0.8";

    public static String TEST_MESSAGE = "I won't change with tinker patch!";

}
