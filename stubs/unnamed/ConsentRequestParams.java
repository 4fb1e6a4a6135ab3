/* Stand-in for Google's consent SDK (UMP, not served): the parameters of an update request. */
package unnamed;

public class ConsentRequestParams {
    public DebugSettingsBuilder.DebugSettings debugSettings;

    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams params) {
        debugSettings = params.debugSettings;
    }
}
