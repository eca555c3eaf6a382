// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation parse(String id) { return new ResourceLocation(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)); }
}
