/*
 * Watches chat for Cyrillic or mostly Latin messages and draws a translation tooltip over the
 * hovered chat line. Received messages and hovered lines both pass through extractMessage to keep
 * only the text after an angle-bracketed sender. containsCyrillic and isEnglish then pick the
 * target language, and each qualifying message starts TranslationService.translateAsync. While a
 * chat screen is open, the HUD callback maps the mouse to a line with getMessageAtPosition and
 * shows the matching translationCache entry or a placeholder.
 */
package com.teldetra;

import com.teldetra.mixin.ChatHudAccessor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_408;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeldeTraMod implements ClientModInitializer {
    public static final String MOD_ID = "teldetra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Requires a sender in angle brackets followed by some text, so "<Alex>  hello" yields
     * "hello", while a line without that prefix gives no match and is skipped.
     */
    private static final Pattern CHAT_MESSAGE_PATTERN = Pattern.compile("^<[^>]+>\\s*(.+)$");
    
    /**
     * Keys are the message text plus "|" and the target language code, so "привет" maps to
     * "привет|en". A concurrent map tolerates access from more than one thread.
     */
    public static Map<String, String> translationCache = new ConcurrentHashMap<>();
    
    @Override
    public void onInitializeClient() {
        LOGGER.info("Chat Translator mod initialized!");
        
        // Every received chat message in either language starts a translation, even if its line is
        // never hovered.
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
    String fullText = message.getString();
    String msgOnly = extractMessage(fullText);
    if (msgOnly == null) return;
    
    boolean isCyrillic = containsCyrillic(msgOnly);
    boolean isEnglish = isEnglish(msgOnly);
    
    if (!isCyrillic && !isEnglish) return;
    
    new TranslationService().translateAsync(msgOnly);
});
        
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // A null screen means no screen is open, so no tooltip is drawn.
            if (client.field_1755 == null) return;
            
            // The lowercased class name lets screens other than class_408 qualify when their name
            // contains "chat".
            String screenName = client.field_1755.getClass().getName().toLowerCase();
            if (!(client.field_1755 instanceof class_408) && 
                !screenName.contains("chat")) return;
            
            try {
                // Convert raw window mouse coordinates to GUI-scaled coordinates
                double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
                double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();
                // The int casts truncate the scaled position toward zero.
                renderTranslationTooltip(client, context, (int)mouseX, (int)mouseY);
            } catch (Exception e) {
                LOGGER.error("Error rendering translation tooltip", e);
            }
        });
    }
    
    private void renderTranslationTooltip(class_310 client, class_332 context, int mouseX, int mouseY) {
        String hoveredLine = getMessageAtPosition(client, mouseX, mouseY);
        if (hoveredLine == null || hoveredLine.isEmpty()) return;
        
        String msgOnly = extractMessage(hoveredLine);
        if (msgOnly == null) return;
        
        boolean isCyrillic = containsCyrillic(msgOnly);
        boolean isEnglish = isEnglish(msgOnly);
        
        if (!isCyrillic && !isEnglish) return;
        
        // isEnglish returns false whenever Cyrillic is present, so the two flags never both hold,
        // and Cyrillic text is always sent to English.
        String cacheKey = msgOnly + "|" + (isCyrillic ? "en" : "ru");
        
        if (translationCache.containsKey(cacheKey)) {
            String translation = translationCache.get(cacheKey);
            String label = isCyrillic ? "[EN] " : "[RU] ";
            context.method_51438(client.field_1772, class_2561.method_43470(label + translation), mouseX, mouseY);
        } else {
            // On each frame where the key is still missing, the placeholder is drawn and another
            // translateAsync call is made.
            context.method_51438(client.field_1772, class_2561.method_43470("Translating..."), mouseX, mouseY);
            new TranslationService().translateAsync(msgOnly);
        }
    }

    public static String extractMessage(String fullLine) {
        if (fullLine == null) return null;
        Matcher m = CHAT_MESSAGE_PATTERN.matcher(fullLine.trim());
        if (m.matches()) {
            return m.group(1).trim();
        }
        return null;
    }
    
    private String getMessageAtPosition(class_310 client, int mouseX, int mouseY) {
        try {
            class_338 chatHud = client.field_1705.method_1743();
            ChatHudAccessor accessor = (ChatHudAccessor) chatHud;
            
            List<class_303.class_7590> visibleMessages = accessor.getVisibleMessages();
            if (visibleMessages == null || visibleMessages.isEmpty()) return null;
            
            double chatScale = chatHud.method_1814();
            int lineHeight = accessor.invokeGetLineHeight();
            int scaledHeight = client.method_22683().method_4502();
            // The chat area is taken to start at x = 2 and end 40 scaled pixels above the bottom
            // of the window.
            int chatLeft = 2;
            int chatRight = (int)(chatLeft + (chatHud.method_1811() * chatScale));
            int chatBottom = scaledHeight - 40;
            // With a scaled height of 240, a line height of 9, a scale of 1.0 and 10 lines, the
            // bottom is 200 and the top is 110.
            int chatTop = (int)(chatBottom - (visibleMessages.size() * lineHeight * chatScale));
            
            if (mouseX < chatLeft || mouseX > chatRight) return null;
            if (mouseY < chatTop || mouseY > chatBottom) return null;
            
            double pixelsAboveBottom = chatBottom - mouseY;
            // Lines are counted upward from the bottom, so with a mouse at y = 182 and the numbers
            // above, 18 pixels gives index 2 before the scroll offset is added.
            int lineIndex = (int)(pixelsAboveBottom / (lineHeight * chatScale));
            lineIndex += accessor.getScrolledLines();
            
            if (lineIndex < 0 || lineIndex >= visibleMessages.size()) return null;
            
            class_303.class_7590 line = visibleMessages.get(lineIndex);
            StringBuilder text = new StringBuilder();
            // The callback returns true so every code point is appended, and style information is
            // dropped.
            line.comp_896().accept((index, style, codePoint) -> {
                text.appendCodePoint(codePoint);
                return true;
            });
            return text.toString().trim();
            
        } catch (Exception e) {
            LOGGER.error("Error getting message at position", e);
            return null;
        }
    }
    
    public static boolean containsCyrillic(String text) {
        // Only the basic CYRILLIC Unicode block counts, and a null text throws a
        // NullPointerException.
        for (char c : text.toCharArray()) {
            if (Character.UnicodeBlock.CYRILLIC.equals(Character.UnicodeBlock.of(c))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnglish(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        if (containsCyrillic(text)) return false;
        
        int latinCount = 0;
        int totalLetters = 0;
        for (char c : text.toCharArray()) {
            if (Character.isLetter(c)) {
                totalLetters++;
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    latinCount++;
                }
            }
        }
        // At least 3 letters are required, and integer percent math is used, so for "Hié" 2*100/3
        // = 66 passes but 1*100/3 = 33 would not.
        return totalLetters > 2 && latinCount * 100 / totalLetters >= 60;
    }
}
