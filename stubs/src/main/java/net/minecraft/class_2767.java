// Stand-in for Minecraft's PlaySoundS2CPacket: a sound's category and position.
package net.minecraft;

public record class_2767(class_3419 method_11888, double method_11890, double method_11889, double method_11893) implements class_2596 {}
