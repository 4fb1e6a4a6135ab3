/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an interstitial
 * ad.
 */
package unnamed;

public interface wc0 {
}
