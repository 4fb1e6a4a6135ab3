/* Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a banner ad. */
package unnamed;

public interface ae {
}
