/*
 * Abstract callback whose single required method receives an error string.
 */
package app.ads;

public abstract class AdCallback {

    public abstract void onError(String string);
}
