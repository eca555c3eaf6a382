// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * This tag holds only int values, unlike Minecraft's tag, which holds any NBT type.
 */
public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    public int getInt(String key) { return ints.getOrDefault(key, 0); }
    public void putInt(String key, int value) { ints.put(key, value); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.ints.putAll(ints); return copy; }
}
