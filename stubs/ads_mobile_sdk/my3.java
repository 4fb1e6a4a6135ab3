/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the context a
 * blocking poll runs in; the plain SDK needs nothing from it.
 */
package ads_mobile_sdk;

public class my3 {
}
