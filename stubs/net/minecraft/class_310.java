// Stand-in: Minecraft's client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public Object field_1755;
    public final class_312 field_1729 = new class_312();
    public final class_329 field_1705 = new class_329(new class_338());
    public final Object field_1772 = null;

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * This returns fixed sizes on every call, whereas the game's window reports its current size.
     */
    public class_1041 method_22683() { return new class_1041(427, 854, 240, 480); }

    public static class class_312 {
        public double x, y;
        public double method_1603() { return x; }
        public double method_1604() { return y; }
    }

    public record class_1041(int method_4486, int method_4480, int method_4502, int method_4507) { }

    public record class_329(class_338 method_1743) { }
}
