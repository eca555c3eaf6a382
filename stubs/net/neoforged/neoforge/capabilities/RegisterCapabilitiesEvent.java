// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T> void registerItem(Capabilities.ItemCapability<T> capability, BiFunction<ItemStack, Void, T> provider, Item... items) {
        // A later provider replaces an earlier one, whereas NeoForge keeps each provider and tries
        // them in turn.
        for (Item item : items) capability.put(item, provider);
    }
}
