/*
 * Reads tank capacities from the create-stuff-additions.toml file in the config directory, loading
 * it lazily on the first capacityFor call. Loading is guarded by double-checked locking on
 * volatile fields, and capacityFor then maps a size word to a key in the "Fuel/Water Capacity"
 * section. When the file, the section or a value can't be used, built-in defaults are returned
 * instead.
 */
package net.braterel.easyfilling.compat.createsa;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.loading.FMLPaths;

public class CreateSAConfigCompat {
    /**
     * A non-null CAP marks a finished load; while it stays null, every capacityFor call tries to
     * load again.
     */
    private static volatile UnmodifiableConfig CFG, CAP;

    // Fallback capacities used when the config value can't be read
    private static final int DEF_SMALL = 800;
    private static final int DEF_MEDIUM = 1600;
    private static final int DEF_LARGE = 3200;

    private static void ensureLoaded() {
        if (CAP != null) return;
        synchronized (CreateSAConfigCompat.class) {
            // Checked again under the lock so that only one thread does the load.
            if (CAP != null) return;
            Path p = FMLPaths.CONFIGDIR.get().resolve("create-stuff-additions.toml");
            try {
                var file = CommentedFileConfig.builder(p).autosave().build();
                file.load();
                CFG = file;
                // The section must be a nested table; if it isn't, CAP stays null and the defaults
                // are used.
                if (CFG.get("Fuel/Water Capacity") instanceof UnmodifiableConfig uc) {
                    CAP = uc;
                }
            } catch (Throwable t) {
                // Any failure while building or loading clears both fields, so callers fall back
                // to the defaults.
                CFG = null;
                CAP = null;
            }
        }
    }

    /**
     * Size is matched case-insensitively, and anything other than "small" or "medium" counts as
     * large; for example "Medium" reads mediumTankCapacity, or gives 1600 without a config.
     */
    public static int capacityFor(boolean isWater, String size) {
        ensureLoaded();
        // If the CS:A config couldn't be read, fall back to the defaults.
        if (CAP == null) {
            return switch (size.toLowerCase(Locale.ROOT)) {
                case "small" -> DEF_SMALL;
                case "medium" -> DEF_MEDIUM;
                default -> DEF_LARGE;
            };
        }
        String key = switch (size.toLowerCase(Locale.ROOT)) {
            case "small" -> "smallTankCapacity";
            case "medium" -> "mediumTankCapacity";
            default -> "largeTankCapacity";
        };
        try {
            // Negative numbers become 0 and decimals are truncated, so 2000.7 gives 2000; a
            // non-numeric or missing value falls through to the defaults below.
            if (CAP.get(key) instanceof Number n) return Math.max(0, n.intValue());
        } catch (Throwable ignored) {}
        return switch (size.toLowerCase(Locale.ROOT)) {
            case "small" -> DEF_SMALL;
            case "medium" -> DEF_MEDIUM;
            default -> DEF_LARGE;
        };
    }
}
