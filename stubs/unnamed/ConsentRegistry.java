/* Stand-in for Google's consent SDK (UMP, not served): one registry per process. */
package unnamed;

import android.content.Context;

public class ConsentRegistry {
    private static final ConsentRegistry INSTANCE = new ConsentRegistry();

    public final LazyProvider infoProvider = new LazyProvider();

    public static ConsentRegistry from(Context context) {
        return INSTANCE;
    }
}
