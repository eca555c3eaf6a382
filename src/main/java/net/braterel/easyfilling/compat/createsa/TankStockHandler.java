/*
 * Exposes a tank item as a one-tank fluid handler that holds only water or only lava, with the
 * capacity fixed when it is built. The amount lives as an int under "tagStock" in the stack's
 * custom data and is read fresh on every call. Fill and drain work out their result first and only
 * write through setAmount when the action executes, so a simulated action leaves the stack
 * unchanged.
 */
package net.braterel.easyfilling.compat.createsa;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class TankStockHandler implements IFluidHandlerItem {
    private static final String KEY = "tagStock";
    private final ItemStack container;
    private final boolean isWaterTank;
    private final int capacity;

    public TankStockHandler(ItemStack container, boolean isWaterTank, int capacity) {
        this.container = container;
        this.isWaterTank = isWaterTank;
        this.capacity = capacity;
    }

    private int cap() { return capacity; }

    private int getAmount() {
        CustomData cd = container.get(DataComponents.CUSTOM_DATA);
        if (cd == null) return 0;
        // A missing key reads as 0.
        return cd.copyTag().getInt(KEY);
    }

    private void setAmount(int v) {
        // The clamp keeps the stored amount between 0 and the capacity.
        int clamped = Mth.clamp(v, 0, cap());
        CustomData cd = container.get(DataComponents.CUSTOM_DATA);
        // The existing tag is copied so other custom data entries survive, then stored as a new
        // component value.
        CompoundTag t = cd != null ? cd.copyTag() : new CompoundTag();
        t.putInt(KEY, clamped);
        container.set(DataComponents.CUSTOM_DATA, CustomData.of(t));
    }

    @Override public ItemStack getContainer() { return container; }

    @Override
    public int getTanks() {
        // There is only one tank, so tank index arguments are ignored throughout.
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        int amt = getAmount();
        // A zero or negative amount is reported as an empty stack, not as zero of the fluid.
        if (amt <= 0) return FluidStack.EMPTY;
        return new FluidStack(isWaterTank ? Fluids.WATER : Fluids.LAVA, amt);
    }

    @Override
    public int getTankCapacity(int tank) {
        return cap();
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        // Only the fluid type is compared; the amount plays no part.
        return isWaterTank ? stack.getFluid() == Fluids.WATER : stack.getFluid() == Fluids.LAVA;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(0, resource)) return 0;
        int cur = getAmount();
        // Math.max keeps space at zero if the stored amount is above the capacity. For example,
        // with a capacity of 800, 700 stored and 250 offered, space is 100, 100 is returned, and
        // 800 is stored.
        int space = Math.max(0, cap() - cur);
        int to = Math.min(space, resource.getAmount());
        if (to > 0 && action.execute()) setAmount(cur + to);
        return to;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(0, resource)) return FluidStack.EMPTY;
        // A matching fluid type is required; after that the amount-based drain decides how much
        // comes out.
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (maxDrain <= 0) return FluidStack.EMPTY;
        int cur = getAmount();
        // For example, with 300 stored and 1000 requested, 300 is taken, 0 is left, and 300 of the
        // tank's fluid is returned.
        int take = Math.min(cur, maxDrain);
        if (take <= 0) return FluidStack.EMPTY;
        if (action.execute()) setAmount(cur - take);
        return new FluidStack(isWaterTank ? Fluids.WATER : Fluids.LAVA, take);
    }
}
