/*
 * Builds the collector URL and sends one JSON body per call as an HTTP POST, turning every outcome
 * into an UploadResult instead of throwing. A non-200 status gives a result holding that status
 * and the server's message. A 200 answer is read in full, parsed as JSON, and its code is carried
 * along with the parsed object. Any exception becomes code -1 together with the exception.
 */
package upload;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.sdk.SdkState;

/**
 * Posts reports to the collector. The collector answers JSON whose "code" is 0 when it accepted the report.
 */
public final class Uploader {

    /**
     * The collector's URL with the app id and device id as query parameters.
     */
    public static String buildUploadUrl(String url) {
        // Uri.encode escapes both values, so characters such as & or = in the ids cannot break the
        // query string.
        return url + "?aid=" + Uri.encode(SdkState.getSession().getAppId())
                + "&device_id=" + Uri.encode(SdkState.getDeviceIdStore().getDeviceId());
    }

    public static String preparedLogOption() {
        return "prepared";
    }

    public static String directLogOption() {
        return "direct";
    }

    public static UploadResult upload(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds for connecting and 15 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new UploadResult(status, connection.getResponseMessage());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            JSONObject data = new JSONObject(answer.toString("UTF-8"));
            // A missing code becomes -1, which can never match the collector's 0 for an accepted
            // report.
            return new UploadResult(data.optInt("code", -1), data);
        } catch (Throwable e) {
            return new UploadResult(-1, e);
        }
    }
}
