/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an ad size in dp.
 */
package unnamed;

public class z3 {
    public final int width;
    public final int height;

    public z3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
