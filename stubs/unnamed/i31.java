/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a banner ad's
 * event callback.
 */
package unnamed;

public interface i31 {
    void onAdClicked();
}
