/* Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): ad formats. */
package ads_mobile_sdk;

public enum a83 {
    INTERSTITIAL
}
