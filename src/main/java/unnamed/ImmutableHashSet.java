package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends BaseImmutableCollection implements Set {
    public transient ElementListView view;
    public static final int zero = 0;

    public static int tableSize(int expected) {
        int size = Math.max(expected, 2);
        if (size >= 751619276) {
            if (size < 1073741824) {
                return 1073741824;
            }
            ArgumentChecks.fail("collection too large");
            return 0;
        }
        int highestOneBit = Integer.highestOneBit(size - 1);
        do {
            highestOneBit += highestOneBit;
        } while (((double) highestOneBit) * 0.7d < size);
        return highestOneBit;
    }

    public static ImmutableHashSet of(int n, Object... obj) {
        if (n == 0) {
            return TableSet.EMPTY;
        }
        if (n != 1) {
            int tableLen = tableSize(n);
            Object[] table = new Object[tableLen];
            int mask = tableLen - 1;
            int hashCode = 0;
            int uniques = 0;
            for (int i = 0; i < n; i++) {
                Object pi = obj[i];
                if (pi == null) {
                    NullChecks.fail(Conversions.appendInt(i, "at index "));
                    return null;
                }
                int objectHashCode = pi.hashCode();
                int step = (int) (Integer.rotateLeft((int) (objectHashCode * -862048943L), 15) * 461845907L);
                while (true) {
                    int index = mask & step;
                    Object obj2 = table[index];
                    if (obj2 == null) {
                        obj[uniques] = pi;
                        table[index] = pi;
                        uniques++;
                        hashCode += objectHashCode;
                        break;
                    } else if (obj2.equals(pi)) {
                        break;
                    } else {
                        step++;
                    }
                }
            }
            Arrays.fill(obj, uniques, n, null);
            if (uniques == 1) {
                Object obj3 = obj[0];
                Objects.requireNonNull(obj3);
                return new SingletonSet(obj3);
            } else if (tableSize(uniques) < tableLen / 2) {
                return of(uniques, obj);
            } else {
                if (uniques < 3) {
                    obj = Arrays.copyOf(obj, uniques);
                }
                return new TableSet(obj, hashCode, table, mask, uniques);
            }
        } else {
            Object obj4 = obj[0];
            Objects.requireNonNull(obj4);
            return new SingletonSet(obj4);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableHashSet) || !(this instanceof TableSet) || !(obj instanceof TableSet)
                || ((TableSet) this).cachedHashCode == obj.hashCode()) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    return size() == set.size() && containsAll(set);
                } catch (NullPointerException e3) {
                    return false;
                } catch (ClassCastException e4) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    public ImmutableHashSet(byte b1) {
        super(b1);
    }
}
