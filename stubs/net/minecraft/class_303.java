// Stand-in: Minecraft's chat line.
package net.minecraft;

public class class_303 {
    public record class_7590(String text) {
        public class_7590 comp_896() { return this; }

        public boolean accept(Visitor visitor) {
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                // The style is always null here, unlike in the game.
                if (!visitor.accept(i, null, text.codePointAt(i))) return false;
            }
            return true;
        }
    }

    public interface Visitor {
        boolean accept(int index, Object style, int codePoint);
    }
}
