/*
 * Sends text to a LibreTranslate-style endpoint as JSON with q, source auto and target, and reads
 * translatedText from the reply. translateAsync targets en for text containing Cyrillic and ru
 * otherwise, skips keys already in TeldeTraMod.translationCache or in pending, and fills the cache
 * from a background task. translate is the blocking call, and the chat listener also uses it
 * directly.
 */
package com.teldetra;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

// A LibreTranslate client for the mod and the plug-in.
public class TranslationService {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    // Keys under way: the tooltip asks on every frame until the result is cached.
    static final Set<String> pending = ConcurrentHashMap.newKeySet();

    public void translateAsync(String text) {
        String target = TeldeTraMod.containsCyrillic(text) ? "en" : "ru";
        String key = text + "|" + target;
        // A key looks like привет|en. pending.add fails for a key that is already queued, so
        // repeated calls for the same text start only one request.
        if (TeldeTraMod.translationCache.containsKey(key) || !pending.add(key)) return;
        CompletableFuture.runAsync(() -> {
            try {
                String url = System.getProperty("teldetra.translate.url", "http://localhost:5000/translate");
                TeldeTraMod.translationCache.put(key, translate(url, text, target));
            } catch (Exception e) {
                TeldeTraMod.LOGGER.warn("Could not translate \"{}\": {}", text, e.toString());
            } finally {
                // This runs even after a failure, which leaves no cache entry, so a later call
                // retries the text.
                pending.remove(key);
            }
        });
    }

    public static String translate(String url, String text, String target) throws IOException, InterruptedException {
        String body = GSON.toJson(Map.of("q", text, "source", "auto", "target", target));
        HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) throw new IOException("HTTP " + response.statusCode() + ": " + response.body());
        return (String) GSON.fromJson(response.body(), Map.class).get("translatedText");
    }
}
