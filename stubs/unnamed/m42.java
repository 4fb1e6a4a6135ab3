/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): r runs a poll to
 * its end on the calling thread and gives its result.
 */
package unnamed;

import ads_mobile_sdk.my3;

public final class m42 {
    public static Object r(my3 context, yq poll) {
        return poll.poll();
    }
}
