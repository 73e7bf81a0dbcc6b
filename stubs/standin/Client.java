// Stand-in: Fabric Loader and Minecraft's client.
package standin;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Client {
    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) command(in.nextLine());
    }

    public static void start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            // Mixin classes are only loaded here, whereas Fabric applies them to the game classes.
            for (JsonElement name : mixins.getAsJsonArray("client")) Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
        }
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void command(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.split(" ");
        switch (words[0]) {
            case "chat" -> {
                class_2561 message = class_2561.method_43470(line.substring(5));
                client.field_1705.method_1743().method_1812(message);
                ClientReceiveMessageEvents.CHAT.forEach(listener -> listener.onReceiveChatMessage(message, null, null, null, null));
            }
            case "open" -> client.field_1755 = new class_408();
            case "close" -> client.field_1755 = null;
            case "mouse" -> {
                client.field_1729.x = Double.parseDouble(words[1]);
                client.field_1729.y = Double.parseDouble(words[2]);
            }
            // Each frame gets a new draw context and a null tick counter, unlike in the game.
            case "frame" -> HudRenderCallback.EVENT.forEach(listener -> listener.onHudRender(new class_332(), null));
        }
    }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Client.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }
}
