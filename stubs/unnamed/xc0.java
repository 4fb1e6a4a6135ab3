/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the callback of a
 * full-screen ad's show.
 */
package unnamed;

public interface xc0 {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();
}
