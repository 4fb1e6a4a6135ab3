/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an ad request for
 * one unit; the other options are kept as given.
 */
package unnamed;

public class y3 {
    public final String adUnitId;
    public final Object[] options;

    public y3(String adUnitId, Object... options) {
        this.adUnitId = adUnitId;
        this.options = options;
    }
}
