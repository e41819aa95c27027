/*
 * Holds a session's timestamp, configuration, state and settings in final fields set once by the
 * constructor. The Session methods return the stored state and settings exactly as given.
 */
package app.session;

import i0.l_2;

public class SessionImpl implements Session {

    public final long timestamp;
    public final SessionConfig config;
    public final l_2 state;
    public final SessionSettings settings;

    public SessionImpl(long timestamp, SessionConfig config, l_2 state, SessionSettings settings, int i, int j) {
        this.timestamp = timestamp;
        this.config = config;
        this.state = state;
        this.settings = settings;
    }

    @Override
    public l_2 getState() {
        return state;
    }

    @Override
    public SessionSettings getSettings() {
        return settings;
    }
}
