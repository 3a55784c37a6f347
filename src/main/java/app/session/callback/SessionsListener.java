/*
 * Receives the current list of SessionInfo entries.
 */
package app.session.callback;

import app.session.info.SessionInfo;

import java.util.List;

public interface SessionsListener {
    void onSessions(List<SessionInfo> sessionInfoList);
}
