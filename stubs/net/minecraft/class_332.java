// Stand-in: Minecraft's draw context, printing tooltips.
package net.minecraft;

public class class_332 {
    public void method_51438(Object textRenderer, class_2561 text, int x, int y) {
        System.out.println("tooltip " + x + "," + y + ": " + text.getString());
    }
}
