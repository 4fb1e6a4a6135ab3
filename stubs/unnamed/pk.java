/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): w makes a list of
 * one ad size.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class pk {
    public static List<z3> w(z3 size) {
        return Collections.singletonList(size);
    }
}
