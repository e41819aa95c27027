/*
 * Holds one interface constant that a static method sets to zero.
 */
package ads;

public interface Constants2 {
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }
}
