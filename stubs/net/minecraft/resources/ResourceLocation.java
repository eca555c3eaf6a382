// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * An id without a colon throws here, while Minecraft defaults the namespace to minecraft.
     */
    public static ResourceLocation parse(String id) { String[] parts = id.split(":"); return new ResourceLocation(parts[0], parts[1]); }
}
