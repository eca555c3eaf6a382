/*
 * Tests the mod's tank items through the stubbed game. A config is written once under target/game
 * before any test runs. Each test then loads an item with Main.load, reads its fluid handler
 * through the item capability, and checks fills, drains, capacities or tooltip text. The config
 * gives the small tanks 1000 mB, gives the medium tanks a value that is not a number, and gives
 * the large tanks a negative value, so each test depends on those three entries.
 */
package net.braterel.easyfilling;

import static net.minecraft.world.level.material.Fluids.LAVA;
import static net.minecraft.world.level.material.Fluids.WATER;
import static net.neoforged.neoforge.fluids.capability.IFluidHandlerItem.FluidAction.EXECUTE;
import static net.neoforged.neoforge.fluids.capability.IFluidHandlerItem.FluidAction.SIMULATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import org.junit.BeforeClass;
import org.junit.Test;

public class EasyFillingTest {
    private static final Path GAME = Path.of("target/game");
    private static final String HEADER = "[GRAY, ITALIC] Spout can fill it; SHIFT: more", RESTART = "[RED, ITALIC] CS:A tank capacity changes need a restart";

    @BeforeClass
    public static void writeConfig() throws Exception {
        // This runs once, before any load reads the config. The capacity test expects the "lots"
        // entry to fall back and the -5 entry to give zero.
        Files.writeString(Files.createDirectories(GAME.resolve("config")).resolve("create-stuff-additions.toml"),
                "[\"Fuel/Water Capacity\"]\nsmallTankCapacity = 1000\nmediumTankCapacity = \"lots\"\nlargeTankCapacity = -5\n");
    }

    private static ItemStack stack(String id) throws Exception { return new ItemStack(Main.load(GAME, id)); }
    private static IFluidHandlerItem tank(ItemStack stack) { return stack.getCapability(Capabilities.FluidHandler.ITEM); }

    @Test
    public void fillingTankTakesWaterUpToItsConfiguredCapacityAndRefusesLava() throws Exception {
        var tank = tank(stack("create_sa:small_filling_tank"));
        assertEquals(0, tank.fill(new FluidStack(LAVA, 100), EXECUTE));
        // The small tank holds 1000 mB, so this first 600 fits whole.
        assertEquals(600, tank.fill(new FluidStack(WATER, 600), EXECUTE));
        // Only 1000 - 600 = 400 mB of space is left, so the second 600 is cut to 400.
        assertEquals(400, tank.fill(new FluidStack(WATER, 600), EXECUTE));
    }

    @Test
    public void fuelingTankKeepsLavaOnTheItemAndDrainsItBack() throws Exception {
        // Each tank(stack) call builds a new handler. For fills to carry over between calls, the
        // contents must be stored on the stack itself.
        ItemStack stack = stack("create_sa:small_fueling_tank");
        assertEquals(0, tank(stack).fill(new FluidStack(WATER, 100), EXECUTE));
        // SIMULATE reports the 300 that would fit but changes nothing, so the EXECUTE fill on the
        // next line still starts from empty.
        assertEquals(300, tank(stack).fill(new FluidStack(LAVA, 300), SIMULATE));
        tank(stack).fill(new FluidStack(LAVA, 300), EXECUTE);
        // The assertion below expects 300 - 100 = 200 mB to remain. If this simulated drain
        // removed anything, it would find 100 instead.
        tank(stack).drain(100, SIMULATE);
        assertEquals(LAVA, tank(stack).drain(new FluidStack(LAVA, 100), EXECUTE).getFluid());
        assertEquals(200, tank(stack).getFluidInTank(0).getAmount());
    }

    @Test
    public void capacityFallsBackForNonNumberAndIsZeroWhenNegative() throws Exception {
        // The non-number medium entry must give this 1600 mB fallback instead of failing.
        assertEquals(1600, tank(stack("create_sa:medium_filling_tank")).getTankCapacity(0));
        assertEquals(0, tank(stack("create_sa:large_fueling_tank")).getTankCapacity(0));
        // No fluid handler is registered for the jetpack, so the capability lookup gives null.
        assertNull(tank(stack("create_sa:copper_jetpack")));
    }

    @Test
    public void tooltipShowsHeaderAndWithShiftTheTanksFluidAndRestartLines() throws Exception {
        ItemStack filling = stack("create_sa:medium_filling_tank");
        // Without SHIFT, only the header shows.
        assertEquals(List.of(HEADER), Main.tooltip(filling, false));
        assertEquals(List.of(HEADER, "[AQUA] Spout puts in water", RESTART), Main.tooltip(filling, true));
        assertEquals(List.of(HEADER, "[GOLD] Spout puts in lava", RESTART), Main.tooltip(stack("create_sa:large_fueling_tank"), true));
        assertEquals(List.of(HEADER), Main.tooltip(stack("create_sa:copper_jetpack"), true));
        // An item from outside the mod gets no lines at all, not even the header.
        assertEquals(List.of(), Main.tooltip(stack("minecraft:bucket"), true));
    }
}
