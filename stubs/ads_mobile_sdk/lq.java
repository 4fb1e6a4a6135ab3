/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): builds an
 * interstitial (b23) for the request its third part provides.
 */
package ads_mobile_sdk;

import unnamed.y3;

public class lq extends GraphPart {
    public lq(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        return new b23((y3) ((ak1) parts[2]).get());
    }
}
