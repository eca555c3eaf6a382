// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public record Component(String key, List<ChatFormatting> styles) {
    public static Component translatable(String key) { return new Component(key, new ArrayList<>()); }
    public Component withStyle(ChatFormatting... formats) { styles.addAll(List.of(formats)); return this; }
}
