/*
 * An empty Mixin on class_408 that adds no members or injections.
 */
package com.teldetra.mixin;

import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_408.class)
public class ChatScreenMixin {
}
