/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): f provides the
 * ads' default settings, of which the plain SDK has none.
 */
package unnamed;

import ads_mobile_sdk.ak1;

public final class yc0 {
    public static final ak1 f = ak1.a(null);
}
