/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a provides the
 * empty value.
 */
package unnamed;

import ads_mobile_sdk.ak1;

public final class l32 {
    public static final ak1 a = ak1.a(null);
}
