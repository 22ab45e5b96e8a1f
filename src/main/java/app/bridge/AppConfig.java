/*
 * Holds the static Freshchat credentials and domain that FreshchatBridge.init reads to build its
 * FreshchatConfig.
 */
package app.bridge;

public class AppConfig {
    public static String appId = "YOUR_FRESHCHAT_APP_ID";
    public static String appKey = "YOUR_FRESHCHAT_APP_KEY";
    public static String domain = "msdk.freshchat.com";
    public static String apiToken = "YOUR_API_TOKEN";
}
