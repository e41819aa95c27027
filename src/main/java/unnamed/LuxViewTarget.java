/*
 * Receives each formatted lux text from MainPresenter.PresenterCallback.
 */
package unnamed;

public interface LuxViewTarget {
    void setLuxValue(String luxValueString);
}
