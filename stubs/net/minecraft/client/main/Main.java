// Stand-in for the Minecraft client with NeoForge.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem.FluidAction;

/**
 * Unlike Minecraft's Main, which starts the game client, this class registers one item, reads the
 * mod's language file and registers its client event subscribers. It then turns tooltip events
 * into text lines.
 */
public class Main {
    private static IEventBus gameBus;
    private static Map<String, String> lang;

    public static void main(String[] args) throws Exception {
        ItemStack stack = new ItemStack(load(Path.of(args[0]), args[1]));
        var tank = stack.getCapability(Capabilities.FluidHandler.ITEM);
        if (tank == null) System.out.println(args[1] + " has no tank");
        for (int i = 2; tank != null && i + 1 < args.length; i += 2) {
            int mb = Integer.parseInt(args[i + 1]);
            var fluid = new FluidStack(Fluids.valueOf(args[i].toUpperCase()), Math.abs(mb));
            int moved = mb < 0 ? -tank.drain(fluid, FluidAction.EXECUTE).getAmount() : tank.fill(fluid, FluidAction.EXECUTE);
            System.out.printf("%s %d mB: moved %d, holds %d of %d mB%n", args[i], mb, moved, tank.getFluidInTank(0).getAmount(), tank.getTankCapacity(0));
        }
        System.out.println("Tooltip:\n  " + String.join("\n  ", tooltip(stack, false)) + "\nWith SHIFT:\n  " + String.join("\n  ", tooltip(stack, true)));
    }

    public static Item load(Path gameDir, String itemId) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        Item item = BuiltInRegistries.ITEM.register(ResourceLocation.parse(itemId), new Item());
        var modsToml = Main.class.getResource("/META-INF/neoforge.mods.toml");
        String modId = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path classes = Path.of(modsToml.toURI()).getParent().getParent();
        lang = new Gson().fromJson(Files.readString(classes.resolve("assets/" + modId + "/lang/en_us.json")), Map.class);
        IEventBus modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        for (Path file : Files.walk(classes).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(classes.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'));
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
        }
        modBus.post(new RegisterCapabilitiesEvent());
        return item;
    }

    public static List<String> tooltip(ItemStack stack, boolean shift) {
        Screen.shiftDown = shift;
        return gameBus.post(new RenderTooltipEvent.GatherComponents(stack)).getTooltipElements().stream()
                .map(element -> element.left()).map(line -> line.styles() + " " + lang.getOrDefault(line.key(), line.key())).toList();
    }
}
