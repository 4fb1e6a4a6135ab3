/* Stand-in for Play Core's task source (review library internal): owns the task it completes. */
package unnamed;

public class zd1 {
    public final h53 a = new h53();
}
