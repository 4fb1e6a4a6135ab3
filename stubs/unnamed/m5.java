/* Stand-in for Play Core's logger (review library internal): formats and logs under "PlayCore". */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class m5 {
    public final String d;

    public m5(String tag) {
        d = tag;
    }

    public void d(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", e(d, format, args));
    }

    public static String e(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
