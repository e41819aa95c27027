/*
 * Exposes one shared constant, EMPTY, created as e_2(9).
 */
package ads;

public interface Sentinel {
    Sentinel EMPTY = new e_2(9);
}
