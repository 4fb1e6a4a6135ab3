/* Stand-in for Play Core's API exception (review library internal): carries a gms Status. */
package unnamed;

import com.google.android.gms.common.api.Status;

public class h21 extends Exception {
    public final Status status;

    public h21(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
