/*
 * Stand-in for the GameMaker runner's extension base class (host program, not served): the
 * runner's activity forwards its lifecycle here, and the methods do nothing unless overridden.
 */
package unnamed;

public class ExtensionBase {
    public void onPause() {}

    public void onResume() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onWindowFocusChanged(boolean hasFocus) {}
}
