/*
 * Holds one mutable static string key, "recruit", that other code can read.
 */
package com.tencent.qcloud.tim.uikit.config;

public class CustomConfig {

    public static String RECRUIT = "recruit";
}
