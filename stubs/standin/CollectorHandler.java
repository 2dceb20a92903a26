// Stand-in for the crash collector at apmplus.volces.com (the URLs in npth.UploadConfig): stores each
// report posted to it as a file under <StandInServer.dir()>/collected and answers {"code":0,...}, the
// answer the crash SDK's upload.Uploader takes as accepted.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class CollectorHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.answer(exchange, 405, "POST only");
            return;
        }
        File dir = new File(StandInServer.dir(), "collected");
        dir.mkdirs();
        Files.write(Files.createTempFile(dir.toPath(), "report-", ".json"), StandInServer.body(exchange));
        StandInServer.answer(exchange, 200, "{\"code\":0,\"message\":\"success\"}".getBytes(StandardCharsets.UTF_8),
                "application/json");
    }
}
