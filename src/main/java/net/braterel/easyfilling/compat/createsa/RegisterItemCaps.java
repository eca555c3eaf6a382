/*
 * Attaches the item fluid-handler capability to the six create_sa filling and fueling tanks during
 * capability registration on the mod bus. Ids are resolved first, and any that aren't registered
 * are skipped. For each query, the provider works out the fluid and size from the item's path,
 * gets the capacity from CreateSAConfigCompat, and returns a new TankStockHandler bound to that
 * stack.
 */
package net.braterel.easyfilling.compat.createsa;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "create_easyfilling", bus = EventBusSubscriber.Bus.MOD)
public final class RegisterItemCaps {
    @SubscribeEvent
    public static void registerCaps(RegisterCapabilitiesEvent event){
        List<Item> items = new ArrayList<>();
        add(items, "create_sa:small_filling_tank");
        add(items, "create_sa:medium_filling_tank");
        add(items, "create_sa:large_filling_tank");
        add(items, "create_sa:small_fueling_tank");
        add(items, "create_sa:medium_fueling_tank");
        add(items, "create_sa:large_fueling_tank");
        // With none of the items present, nothing is registered.
        if (items.isEmpty()) return;

        event.registerItem(Capabilities.FluidHandler.ITEM, (stack, ctx) -> {
            var id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            if (id == null || !"create_sa".equals(id.getNamespace())) return null;
            String path = id.getPath().toLowerCase(Locale.ROOT);
            boolean isWater = path.contains("filling");
            // Size is found by substring with "small" tested first, and anything else counts as
            // large; "medium_fueling_tank" gives lava and medium.
            String size = path.contains("small") ? "small" : path.contains("medium") ? "medium" : "large";
            // Capacity is looked up on every capability request, so the config file is first read
            // here and not at registration.
            int capacity = CreateSAConfigCompat.capacityFor(isWater, size);
            return new TankStockHandler(stack, isWater, capacity);
        }, items.toArray(Item[]::new));
    }

    private static void add(List<Item> list, String rl){
        // An id that isn't registered leaves the list unchanged.
        BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(rl)).ifPresent(list::add);
    }
}
