package com.selritix.jollychic.base.tool.extend

/**
 * The text without leading and trailing blanks; "" for null.
 */
fun CharSequence?.trimOrEmpty(): String = this?.toString()?.trim() ?: ""
