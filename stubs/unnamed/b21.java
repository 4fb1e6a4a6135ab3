/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): how requests
 * treat underage users.
 */
package unnamed;

public enum b21 {
    DEFAULT
}
