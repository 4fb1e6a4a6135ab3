/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a shared module
 * of the component graph; the plain SDK keeps nothing in it.
 */
package ads_mobile_sdk;

public class lm0 {
}
