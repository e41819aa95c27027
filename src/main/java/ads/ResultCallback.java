/*
 * Single-method callback that receives one untyped result object.
 */
package ads;

public interface ResultCallback {
    void onResult(Object obj);
}
