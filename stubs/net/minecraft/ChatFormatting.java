// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { AQUA, GOLD, GRAY, RED, ITALIC }
