package com.selritix.jollychic.base.tool

/**
 * The colour of a "#RRGGBB" string, or of defaultColor when the string is empty or not of that
 * form (see ToolViewExt.parseColorHasDefault).
 */
fun String?.parseColorHasDefault(defaultColor: String): Int =
    ToolViewExt.parseColorHasDefault(this, defaultColor)
