package com.selritix.jollychic.ui.other.func.business;

import androidx.annotation.NonNull;

/**
 * Small helpers the business screens share.
 */
public final class BusinessCommon {

    private BusinessCommon() {
    }

    /**
     * The two numbers of a ratio written "w:h" (e.g. "3:4" gives {3, 4}); a malformed ratio gives
     * {1, 1}.
     */
    @NonNull
    public static int[] parseColonSplit(@NonNull String ratio) {
        String[] parts = ratio.split(":");
        try {
            if (parts.length == 2) {
                int w = Integer.parseInt(parts[0].trim());
                int h = Integer.parseInt(parts[1].trim());
                if (w > 0 && h > 0) {
                    return new int[]{w, h};
                }
            }
        } catch (NumberFormatException ignored) {
            // falls back below
        }
        return new int[]{1, 1};
    }
}
