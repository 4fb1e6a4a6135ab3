/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the maximum ad
 * content rating.
 */
package unnamed;

public enum a21 {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
