/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a banner ad's
 * controller. u is its late-set slot, read through a(message), which fails with that message until
 * the ad has set it; j().a(callback) sets the ad's event callback.
 */
package ads_mobile_sdk;

import unnamed.i31;

public class hm1 {
    public hm1 u;
    public i31 callback;

    public Object a(String message) {
        if (u == null) throw new IllegalStateException(message);
        return u;
    }

    public hm1 j() {
        return this;
    }

    public void a(i31 callback) {
        this.callback = callback;
    }
}
