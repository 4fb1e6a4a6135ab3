/* Stand-in for Google's consent SDK (UMP, not served): debug settings for test devices. */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DebugSettingsBuilder {
    public static class DebugSettings {
        public final boolean testing;
        public final List<String> testDeviceIds;

        DebugSettings(boolean testing, List<String> testDeviceIds) {
            this.testing = testing;
            this.testDeviceIds = testDeviceIds;
        }
    }

    public final List<String> testDeviceIds = new ArrayList<>();
    public boolean testing;

    public DebugSettingsBuilder(Context context) {
    }

    public DebugSettings build() {
        return new DebugSettings(testing, new ArrayList<>(testDeviceIds));
    }
}
