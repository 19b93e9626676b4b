/*
 * Checks email input by forwarding to RegexUtils.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Input checks, see {@link RegexUtils}.
 */
public final class ToolValidator {

    private ToolValidator() {
    }

    /**
     * Trims before matching; a null input gives false.
     */
    public static boolean isEmailValid(@Nullable CharSequence input) {
        return RegexUtils.isEmail(input);
    }
}
