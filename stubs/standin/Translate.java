// Stand-in: a LibreTranslate server, word by word from a small table.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

public class Translate {
    static final List<String> LANGUAGES = List.of("en", "ru", "fr", "es", "de");
    static final List<String> WORDS = List.of("hello привет bonjour hola hallo", "world мир monde mundo welt",
            "friend друг ami amigo freund", "good хороший bon bueno gut", "day день jour día tag", "thanks спасибо merci gracias danke");

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 5000).getAddress());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", exchange -> {
            Map<?, ?> request = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), Map.class);
            // The source field is ignored here, whereas LibreTranslate uses it and detects the
            // language when it is auto.
            int target = LANGUAGES.indexOf(request.get("target"));
            // Words are looked up one by one, so hello mundo to fr gives bonjour monde, and
            // unknown words pass through unchanged.
            Map<String, String> answer = !(request.get("q") instanceof String q) || target < 0 ? Map.of("error", "q and a known target are needed")
                    : Map.of("translatedText", Arrays.stream(q.split(" ")).map(word -> WORDS.stream().map(row -> List.of(row.split(" ")))
                            .filter(row -> row.contains(word.toLowerCase())).findFirst().map(row -> row.get(target)).orElse(word))
                            .collect(Collectors.joining(" ")));
            byte[] body = new Gson().toJson(answer).getBytes("UTF-8");
            exchange.sendResponseHeaders(answer.containsKey("error") ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
