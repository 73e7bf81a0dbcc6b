// Stand-in: Minecraft's chat HUD, ChatHudAccessor applied.
package net.minecraft;

import com.teldetra.mixin.ChatHudAccessor;
import java.util.ArrayList;
import java.util.List;

public class class_338 implements ChatHudAccessor {
    private final List<class_303.class_7590> visibleMessages = new ArrayList<>();

    public void method_1812(class_2561 message) { visibleMessages.add(0, new class_303.class_7590(message.getString())); }
    /**
     * Scale, width and conversions are fixed here, whereas the game computes them from options and
     * the window.
     */
    public double method_1814() { return 1.0; }
    public int method_1811() { return 320; }
    public List<class_303.class_7590> getVisibleMessages() { return visibleMessages; }
    public int getScrolledLines() { return 0; }
    public double invokeToChatLineX(double x) { return x - 2; }
    public double invokeToChatLineY(double y) { return (200 - y) / 9; }
    public int invokeGetLineHeight() { return 9; }
}
