/*
 * Mutable holder for an upload's user ID, session token, JSON body and sent flag.
 */
package app.sdk.payload;

import org.json.JSONObject;

/**
 * 上报内容
 *
 */
public class SessionPayload {

    private String userId;
    /**
     * False on a new instance until setSent(true) is called.
     */
    private boolean sent;
    private String sessionToken;
    private JSONObject body;

    public boolean isSent() {
        return sent;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setBody(JSONObject body) {
        // The body is stored by reference, so later edits to the JSONObject show through getBody.
        this.body = body;
    }
}
