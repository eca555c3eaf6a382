// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidHandlerItem {
    /**
     * FluidAction is declared here, whereas NeoForge puts it in IFluidHandler, which
     * IFluidHandlerItem extends.
     */
    enum FluidAction { EXECUTE, SIMULATE; public boolean execute() { return this == EXECUTE; } }

    ItemStack getContainer();
    int getTanks();
    FluidStack getFluidInTank(int tank);
    int getTankCapacity(int tank);
    boolean isFluidValid(int tank, FluidStack stack);
    int fill(FluidStack resource, FluidAction action);
    FluidStack drain(FluidStack resource, FluidAction action);
    FluidStack drain(int maxDrain, FluidAction action);
}
