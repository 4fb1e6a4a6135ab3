/* Stand-in for Play Core's review error tables (review library internal): text and name by code. */
package unnamed;

import java.util.HashMap;

public class rl2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
