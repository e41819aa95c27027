/*
 * Holds one shared cm instance, built with the argument 7.
 */
package ads;

public final class ConstantsSeven {
    public static final cm VALUE = new cm(7);
}
