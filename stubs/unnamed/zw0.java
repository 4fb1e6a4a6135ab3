/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the preload
 * configuration, over a request.
 */
package unnamed;

public class zw0 {
    public final y3 request;

    public zw0(y3 request) {
        this.request = request;
    }
}
