/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the task that
 * runs a load in its loader's scope.
 */
package unnamed;

import ads_mobile_sdk.jo1;
import ads_mobile_sdk.oq1;

public class g20 implements Runnable {
    private final oq1 load;

    public g20(jo1 loader, oq1 load, Object context, byte mode) {
        this.load = load;
    }

    @Override
    public void run() {
        load.run();
    }
}
