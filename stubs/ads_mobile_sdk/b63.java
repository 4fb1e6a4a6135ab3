/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a loaded banner
 * ad; e holds its controller.
 */
package ads_mobile_sdk;

import unnamed.ae;

public class b63 implements ae {
    public final hm1 e = new hm1();
    public boolean destroyed;

    public b63() {
        e.u = e;
    }

    public void destroy() {
        destroyed = true;
        e.callback = null;
    }
}
