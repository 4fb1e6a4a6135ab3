/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the
 * initialization status, for the app ID it started with.
 */
package unnamed;

public class sb0 {
    public final String appId;

    sb0(String appId) {
        this.appId = appId;
    }
}
