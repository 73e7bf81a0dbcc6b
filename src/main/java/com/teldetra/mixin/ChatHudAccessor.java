/*
 * A Mixin accessor on class_338 that exposes its visibleMessages list and scrolledLines value and
 * invokes its toChatLineX, toChatLineY and getLineHeight methods, so TeldeTraMod can hit-test chat
 * lines.
 */
package com.teldetra.mixin;

import java.util.List;

import net.minecraft.class_303;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_338.class)
public interface ChatHudAccessor {
    @Accessor("visibleMessages")
    List<class_303.class_7590> getVisibleMessages();
    
    @Accessor("scrolledLines")
    int getScrolledLines();
    
    @Invoker("toChatLineX")
    double invokeToChatLineX(double x);
    
    @Invoker("toChatLineY")
    double invokeToChatLineY(double y);
    
    @Invoker("getLineHeight")
    int invokeGetLineHeight();
}
