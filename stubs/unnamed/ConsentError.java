/* Stand-in for Google's consent SDK (UMP, not served): an error code and its message. */
package unnamed;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
