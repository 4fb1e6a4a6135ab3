/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the registry of
 * preloaded app-open ads, by unit. Taking an ad asks the unit's preloader, when one runs, for the
 * next.
 */
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

import unnamed.fc;

public class dw2 {
    private final Map<String, xl1> ads = new HashMap<>();

    public synchronized void put(xl1 ad) {
        ads.put(ad.adUnitId, ad);
    }

    public synchronized boolean has(String adUnitId) {
        return ads.containsKey(adUnitId);
    }

    public synchronized void drop(String adUnitId) {
        ads.remove(adUnitId);
    }

    public xl1 take(String adUnitId) {
        xl1 ad;
        synchronized (this) {
            ad = ads.remove(adUnitId);
        }
        if (ad != null) fc.refill(adUnitId);
        return ad;
    }
}
