// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class RenderTooltipEvent {
    public static class GatherComponents extends Event {
        private final ItemStack stack;
        /**
         * The list starts empty here, whereas NeoForge first fills it with the item's own tooltip
         * lines.
         */
        private final List<Either<Component, Object>> elements = new ArrayList<>();

        public GatherComponents(ItemStack stack) { this.stack = stack; }
        public ItemStack getItemStack() { return stack; }
        public List<Either<Component, Object>> getTooltipElements() { return elements; }
    }
}
