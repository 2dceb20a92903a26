package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The config server sends its JSON body as Base64 of the UTF-8 text; this gives the text back.
 */
public class ResponseDecoder {

    public static String decode(String body) {
        return new String(Base64.decode(body, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
