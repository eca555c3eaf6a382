/*
 * Adds tooltip lines on the client to any item whose registry namespace is create_sa, through a
 * game-bus handler that runs while tooltip components are gathered. A gray italic header is always
 * added; while Shift is held, items whose path contains "filling" or "fueling" also get a colored
 * line for water or lava and a red italic restart notice.
 */
package net.braterel.easyfilling.client;

import com.mojang.datafixers.util.Either;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

@EventBusSubscriber(modid = "create_easyfilling", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class TooltipInjector {
    @SubscribeEvent
    public static void onTooltip(RenderTooltipEvent.GatherComponents e){
        ItemStack stack = e.getItemStack();
        var id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Items without a registry key, or from any other namespace, get no extra lines at all.
        if (id == null || !"create_sa".equals(id.getNamespace())) return;

        var list = e.getTooltipElements();

        // Always show this
        list.add(Either.left(
                Component.translatable("tooltip.create_easyfilling.spout_header")
                        .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)
        ));

        // Gate extra info behind SHIFT
        if (!Screen.hasShiftDown()) return;

        // Only for filling and fueling tanks
        String path = id.getPath().toLowerCase(Locale.ROOT);
        // The water check wins when a path contains both words; for example "small_fueling_tank"
        // sets only isFueling, so the gold lava line is chosen.
        boolean isFilling = path.contains("filling");
        boolean isFueling = path.contains("fueling");
        if (!isFilling && !isFueling) return;

        list.add(Either.left(
                Component.translatable(isFilling
                                ? "tooltip.create_easyfilling.spout.water"
                                : "tooltip.create_easyfilling.spout.lava")
                        .withStyle(isFilling ? ChatFormatting.AQUA : ChatFormatting.GOLD)
        ));
        // The restart notice follows the fluid line and, like it, appears only with Shift held on
        // a filling or fueling item.
        list.add(Either.left(
                Component.translatable("tooltip.create_easyfilling.restart_required")
                        .withStyle(ChatFormatting.RED, ChatFormatting.ITALIC)
        ));
    }
}
