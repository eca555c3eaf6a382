// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry ITEM = new Registry();

    public static class Registry extends HashMap<ResourceLocation, Item> {
        /**
         * A repeated id keeps and returns the first item, whereas Minecraft's registry rejects
         * duplicates.
         */
        public Item register(ResourceLocation id, Item item) { putIfAbsent(id, item); return get(id); }
        public ResourceLocation getKey(Item item) { return keySet().stream().filter(id -> get(id) == item).findFirst().orElse(null); }
        public Optional<Item> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    }
}
