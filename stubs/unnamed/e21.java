/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the request
 * configuration: content rating, test device IDs, underage handling.
 */
package unnamed;

import java.util.List;

public class e21 {
    public final a21 rating;
    public final List<String> testDeviceIds;
    public final b21 underage;

    public e21(a21 rating, List<String> testDeviceIds, b21 underage) {
        this.rating = rating;
        this.testDeviceIds = testDeviceIds;
        this.underage = underage;
    }
}
