/* Stand-in for Google's consent SDK (UMP, not served): makes the consent information once. */
package unnamed;

public class LazyProvider {
    private ConsentInfoImpl info;

    public synchronized ConsentInfoImpl get() {
        if (info == null) info = new ConsentInfoImpl();
        return info;
    }
}
