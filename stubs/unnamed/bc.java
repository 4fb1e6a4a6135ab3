/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the
 * initialization configuration: the app ID and the request configuration.
 */
package unnamed;

import android.os.Bundle;

public class bc {
    public final String appId;
    public final e21 requestConfiguration;

    public bc(String appId, e21 requestConfiguration, Bundle extras, byte mode) {
        this.appId = appId;
        this.requestConfiguration = requestConfiguration;
    }
}
