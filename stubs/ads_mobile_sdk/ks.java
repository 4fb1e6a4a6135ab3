/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an ad that can be
 * destroyed.
 */
package ads_mobile_sdk;

public interface ks {
    void destroy();
}
