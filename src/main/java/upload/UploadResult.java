/*
 * Outcome of an upload: an integer code, where 0 means success, plus an optional message or JSON
 * data.
 */
package upload;

import org.json.JSONObject;

public class UploadResult {
    private JSONObject data;
    private String message;
    private final int code;

    public UploadResult(int code) {
        this.code = code;
    }

    public UploadResult(int code, Throwable e) {
        this.code = code;
        // With a null throwable the message stays null.
        if (e != null) {
            this.message = e.getMessage();
        }
    }

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public UploadResult(int code, JSONObject data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
