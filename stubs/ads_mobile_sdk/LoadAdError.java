/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a load error; an
 * ad unit ID is well formed as ca-app-pub-<digits>/<digits>.
 */
package ads_mobile_sdk;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error a load for this unit ID fails with, or null when the ID is well formed. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) return null;
        return new LoadAdError(1, "Invalid ad unit ID: \"" + adUnitId + "\"");
    }
}
