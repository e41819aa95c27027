/*
 * Holds one static w61, built once with argument 2 and shared by all callers.
 */
package ads;

public final class PoolHolder {
    public static final w61 DEFAULT = new w61(2);
}
