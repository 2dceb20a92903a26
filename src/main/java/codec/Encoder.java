package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the config id ("package,appkey") for the config server's URL path: URL-safe Base64,
 * without padding or line breaks, of its UTF-8 bytes.
 */
public class Encoder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
