/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the SDK's
 * component graph. J1 gives the preloaded-ad registry, E3 the ad loader; the other parts are only
 * wired into the ads and stay empty here.
 */
package ads_mobile_sdk;

import unnamed.ef2;

public class sg0 {
    public final ak1 J1 = ak1.a(new dw2());
    public final ak1 E3 = ak1.a(new jo1());
    public final sg0 c = this;
    public final ef2 t = new ef2();
    public final lm0 u = new lm0();
    public Object I0, a1, h, r4, I, d, s4, k0;
}
