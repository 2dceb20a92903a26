// Stand-in for the content hosts (http://s1.content.example and http://resource.content.example, WallpaperPresenter's
// URLs): answers each GET with the file stubs/data/content/<host>/<path>. The two-stage lookup
// /data/getOssUrlByDataId?dataId=<id> answers {"code":10000,"msg":"","data":"<url of the list>"} when the list
// stubs/data/content/<host>/oss/<id>.json is stored, and another code with a msg when it isn't.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class ContentHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        File root = new File(new File(StandInServer.dataDir(), "content"), host);
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/data/getOssUrlByDataId")) {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String id = query.startsWith("dataId=") ? query.substring("dataId=".length()) : "";
            String reply = new File(root, "oss/" + id + ".json").isFile()
                    ? "{\"code\":10000,\"msg\":\"\",\"data\":\"http://" + host + "/oss/" + id + ".json\"}"
                    : "{\"code\":40004,\"msg\":\"未找到数据：" + id + "\",\"data\":\"\"}";
            StandInServer.answer(exchange, 200, reply.getBytes("UTF-8"), "application/json; charset=utf-8");
            return;
        }
        File file = new File(root, path);
        if (path.contains("..") || !file.isFile()) {
            StandInServer.answer(exchange, 404, "not found: " + path);
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        StandInServer.answer(exchange, 200, Files.readAllBytes(file.toPath()), type);
    }
}
