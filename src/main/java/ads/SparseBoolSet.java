/*
 * Wraps a SparseBooleanArray so that equality and hashing depend on its keys. When fa1.a is below
 * 24, both compare keys index by index; otherwise they defer to the array's own equals and
 * hashCode.
 */
package ads;

import android.util.SparseBooleanArray;

public final class SparseBoolSet {

    public final SparseBooleanArray array;

    public SparseBoolSet(SparseBooleanArray array) {
        this.array = array;
    }

    public int keyAt(int index) {
        // Checks index against the current size before reading the key.
        com.google.android.gms.internal.ads.z1_2.a(index, array.size());
        return array.keyAt(index);
    }

    public int size() {
        return array.size();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SparseBoolSet)) {
            return false;
        }

        var otherSparseBooleanArray = ((SparseBoolSet) other).array;
        // This branch compares only sizes and keys in index order; the stored boolean values are
        // not compared.
        if (fa1.a < 24) {
            if (array.size() != otherSparseBooleanArray.size()) return false;
            for (int i = 0; i < array.size(); i++) {
                if (keyAt(i) != ((SparseBoolSet) other).keyAt(i)) return false;
            }
            return true;
        }
        return (array.equals(otherSparseBooleanArray));
    }

    @Override
    public int hashCode() {
        if (fa1.a < 24) {
            int hashCode = array.size();
            for (int i = 0; i < array.size(); i++) {
                // Keys 3 and 5 give 2, then 31*2+3=65, then 31*65+5=2020.
                hashCode = 31 * hashCode + keyAt(i);
            }
            return hashCode;
        }
        return array.hashCode();
    }
}
