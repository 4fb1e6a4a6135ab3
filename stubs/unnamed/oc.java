/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a fixed list of
 * strings over an array.
 */
package unnamed;

import java.util.AbstractList;

public class oc extends AbstractList<String> {
    private final String[] values;

    public oc(String[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
