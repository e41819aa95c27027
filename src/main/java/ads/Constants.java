/*
 * Exposes one shared EmptyHolder, constructed with 0, as EMPTY.
 */
package ads;

public final class Constants {

    public static final EmptyHolder EMPTY = new EmptyHolder(0);
}
