/*
 * Holds one shared cm instance, built with the argument 2.
 */
package ads;

public final class ConstantsTwo {
    public static final cm VALUE = new cm(2);
}
