/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a provider in its
 * component graph; ak1.a holds one value.
 */
package ads_mobile_sdk;

public class ak1 {
    private final Object value;

    protected ak1() {
        this(null);
    }

    private ak1(Object value) {
        this.value = value;
    }

    public static ak1 a(Object value) {
        return new ak1(value);
    }

    public Object get() {
        return value;
    }
}
