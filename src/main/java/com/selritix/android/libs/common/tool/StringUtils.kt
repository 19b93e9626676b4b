package com.selritix.android.libs.common.tool

/** String type extend tool class */

fun String?.isEmpty(): Boolean {
    return this == null || length == 0
}

fun String?.isNotEmpty(): Boolean {
    return !isEmpty()
}

/**
 * Null stays null; otherwise surrounding whitespace is removed.
 */
fun String?.trim(): String? {
    // the cast makes the call resolve to kotlin.text.trim instead of this function
    return (this as CharSequence?)?.trim()?.toString()
}

fun String?.length2(): Int {
    return this?.length ?: 0
}

fun String?.equalsIgnoreCase(anotherString: String?): Boolean {
    return equals(anotherString, ignoreCase = true)
}

fun String?.split(regex: String?): Array<String>? {

    // Null or "" yields null rather than an array.
    if (isNullOrEmpty()) {
        return null
    }

    if (regex == null) {
        return arrayOf(this)
    }

    // the cast makes the call resolve to kotlin.text.split instead of this function
    val array = (this as CharSequence).split(regex)
    val list = array.toMutableList()

    //the rules of processing empty string is compatible with the Java
    if (regex == "" && list.isElementEmpty(0) && list.isElementEmpty(list.lastIndex)) {
        list.removeAt(list.size - 1)
        list.removeAt(0)
    } else if (list.isAllEmptyElement()) {
        return arrayOf()
    } else if (this.endsWith(regex) && list.isElementEmpty(list.lastIndex)) {
        list.removeAt(list.size - 1)
    }

    return list.toTypedArray()
}

//determine whether each element of the string array is empty
fun List<String>.isAllEmptyElement(): Boolean {
    return filter(String::isEmpty).count() == size
}

//whether the specified position element of string array is an empty string
fun List<String>.isElementEmpty(index: Int): Boolean {
    return getOrNull(index).isEmpty()
}

/**
 * Capitalize the first character of the string
 */
fun String?.capitalize(): String? {
    val temp = this.trim()
    if (temp.isNullOrEmpty()) {
        // A blank or null input is returned untrimmed, so "  " stays "  ".
        return this
    }

    val firstChat = temp!![0]
    return if (!firstChat.isLowerCase()) {
        temp
    } else (firstChat - 32).toString() + temp.substring(1)
}
