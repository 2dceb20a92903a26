// Stand-in for the ad-config server (https://app.config-host.example/a/conf/<id>, AppConfigLoader). The id is
// the URL-safe Base64 of "package,appkey" (codec.Encoder); the config stored for it is the file
// stubs/data/config/<package,appkey>.json, and the answer is the Base64 of the JSON reply
// (app.codec.ResponseDecoder). An id with no stored config gets code 1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

final class ConfigHandler implements HttpHandler {
    private static final String PREFIX = "/a/conf/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File stored = null;
        if (path.startsWith(PREFIX)) {
            try {
                String key = new String(Base64.getUrlDecoder().decode(path.substring(PREFIX.length())),
                        StandardCharsets.UTF_8);
                stored = new File(new File(StandInServer.dataDir(), "config"), key + ".json");
            } catch (IllegalArgumentException notBase64) {
                stored = null;
            }
        }
        String reply;
        if (stored != null && stored.isFile()) {
            reply = "{\"code\":0,\"msg\":\"\",\"data\":" + Files.readString(stored.toPath()) + "}";
        } else {
            reply = "{\"code\":1,\"msg\":\"no config for this id\",\"data\":null}";
        }
        byte[] body = Base64.getEncoder().encode(reply.getBytes(StandardCharsets.UTF_8));
        StandInServer.answer(exchange, 200, body, "text/plain; charset=utf-8");
    }
}
