/*
 * End-to-end tests that drive the client mod and the server plug-in through their text-command
 * harnesses and compare what they print. System.out is redirected into one buffer that each helper
 * resets before running its lines, so each result holds only that call's output. client also waits
 * until TranslationService.pending is empty. live is the translator on an ephemeral loopback port,
 * and DEAD points at port 1 so its requests fail.
 */
package com.teldetra;

import static com.teldetra.TeldeTraMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.*;
import standin.*;

class JobsTest {
    /**
     * These paths match the data folder that Server.start builds from plugin.yml's name, so that
     * name must be ChatTranslator.
     */
    static final Path DATA = Path.of("target/plugins/ChatTranslator/data.yml"), CONFIG = DATA.resolveSibling("config.yml");
    static final String DEAD = "http://127.0.0.1:1/translate";
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String live;
    /**
     * JUnit creates a new instance for each test, so each test that calls server starts its own
     * Server.
     */
    Server server;

    @BeforeAll
    static void start() throws Exception {
        live = "http://127.0.0.1:" + Translate.start(0).getAddress().getPort() + "/translate";
        Client.start();
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @BeforeEach
    @AfterEach
    void clean() throws Exception {
        Files.deleteIfExists(DATA);
        Files.deleteIfExists(CONFIG);
    }

    static String client(String url, String... lines) throws Exception {
        System.setProperty("teldetra.translate.url", url);
        out.reset();
        for (String line : lines) Client.command(line);
        while (!TranslationService.pending.isEmpty()) Thread.sleep(10);
        return out.toString("UTF-8");
    }

    String server(String... lines) throws Exception {
        if (server == null) server = Server.start();
        out.reset();
        for (String line : lines) server.command(line);
        return out.toString("UTF-8").replace("§7[§aChat§fTranslator§7] ", "");
    }

    @Test
    void chatIsTranslatedOnArrival() throws Exception {
        translationCache.clear();
        client(live, "chat <Steve> hello world", "chat <Bob> ok", "chat hello world friend");
        client(DEAD, "chat <Steve> thanks friend");
        // Only hello world is cached. The short ok and the line without a <name> prefix add
        // nothing, and the request to the dead URL fails without a cache entry.
        assertEquals("{hello world|ru=привет мир}", translationCache.toString());
    }

    @Test
    void hoverShowsTheTranslation() throws Exception {
        assertEquals("tooltip 10,187: Translating...\n", client(DEAD, "chat <Иван> привет друг", "chat no name", "open", "mouse 20 374", "frame"));
        assertEquals("", client(DEAD, "mouse 20 392", "frame", "mouse 900 374", "frame", "close", "mouse 20 374", "frame"));
        client(live, "open", "frame");
        // The first live frame only starts the request, and client waits for pending to drain, so
        // the second frame finds the cached text.
        assertEquals("tooltip 10,187: [EN] hello friend\n", client(live, "frame"));
    }

    @Test
    void rules() {
        assertEquals("hi there", extractMessage("  <Steve>  hi there "));
        assertNull(extractMessage("Steve: hi"));
        assertTrue(containsCyrillic("ok да") && isEnglish("abcéé"));
        assertFalse(isEnglish("abééé") || isEnglish("ab") || isEnglish("hello мир"));
    }

    @Test
    void langOpensTheBanners() throws Exception {
        assertTrue(server("Steve /lang").matches("\\[Steve] opens §2Choose your §c§l§nLanguage\n1 BANNER §aFrench "
                + "\\[BLUE STRIPE_LEFT, WHITE STRIPE_CENTER, RED STRIPE_RIGHT]\n3 BANNER §aEnglish .*\n5 .*\n7 BANNER §aDeutsch .*\n"));
    }

    @Test
    void reloadAnswersPlayersOnly() throws Exception {
        assertEquals("[Steve] §aYou successfully reloaded the config !\n",
                server("Steve /reload", "console /reload", "console /lang"));
    }

    @Test
    void creditsEvery18000Ticks() throws Exception {
        String credits = "[Steve] §fThe translator plugin used on this server has been created by Torvalen.\n";
        server("Steve /reload");
        // The first call moves the clock to tick 18000 and the second to 36000, and each must
        // print the credits exactly once.
        assertEquals(credits + credits, server("tick 17999", "tick 1") + server("tick 18000"));
    }

    @Test
    void bannerSetsTheLanguageOfChat() throws Exception {
        Files.writeString(CONFIG, "translate-url: " + live);
        server("Steve /lang", "Steve click 0");
        // Slot 0 of the menu is empty, so that click stores nothing and data.yml is never written.
        assertFalse(Files.exists(DATA));
        assertEquals("[Steve] §aYour language is now §aFrench\n", server("Steve click 1"));
        assertEquals("[Steve] <Alex> bonjour monde\n[Alex] <Alex> hello world\n", server("Alex hello world"));
        // This switches Steve to de on disk, and the following /reload must reread data.yml for
        // gut tag to appear.
        Files.writeString(DATA, Files.readString(DATA).replace("fr", "de"));
        assertTrue(server("Steve /reload", "Alex good day").endsWith("[Steve] <Alex> gut tag\n[Alex] <Alex> good day\n"));
        Files.writeString(CONFIG, "translate-url: " + DEAD);
        // With the dead URL the translate call throws, so Steve receives the original text.
        assertTrue(server("Steve /reload", "Alex good day").endsWith("[Steve] <Alex> good day\n[Alex] <Alex> good day\n"));
    }
}
