// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class Capabilities {
    /**
     * This is a plain item-to-provider map, unlike NeoForge's capability object.
     */
    public static class ItemCapability<T> extends HashMap<Item, BiFunction<ItemStack, Void, T>> {}

    public interface FluidHandler { ItemCapability<IFluidHandlerItem> ITEM = new ItemCapability<>(); }
}
