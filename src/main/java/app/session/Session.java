/*
 * Exposes a session's state object and its settings.
 */
package app.session;

import i0.l_2;

public interface Session {

    l_2 getState();

    SessionSettings getSettings();

}
