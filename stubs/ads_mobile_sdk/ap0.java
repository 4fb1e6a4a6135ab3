/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a provider that
 * makes its value once and keeps it.
 */
package ads_mobile_sdk;

public class ap0 extends ak1 {
    private final ak1 factory;
    private Object value;
    private boolean made;

    public ap0(ak1 factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = factory.get();
            made = true;
        }
        return value;
    }
}
