/*
 * Declares no fields. Both constructors accept their arguments without storing any of them.
 */
package app.session;

public class SessionConfig {

    public SessionConfig(String ssid, String password, String path, String type, boolean set) {
    }

    public SessionConfig(String userName, String deviceName, String password, String path, String type, String radius, boolean set, int i, int j) {
    }
}
