/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the poll that
 * takes a unit's preloaded ad from the registry.
 */
package unnamed;

import ads_mobile_sdk.dw2;
import ads_mobile_sdk.xl1;

public class yq {
    private final dw2 registry;
    private final String adUnitId;

    public yq(dw2 registry, String adUnitId, Object context, byte mode) {
        this.registry = registry;
        this.adUnitId = adUnitId;
    }

    public xl1 poll() {
        return registry.take(adUnitId);
    }
}
