/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a shared provider
 * of the component graph; the plain SDK keeps nothing in it.
 */
package unnamed;

public class ef2 {
}
