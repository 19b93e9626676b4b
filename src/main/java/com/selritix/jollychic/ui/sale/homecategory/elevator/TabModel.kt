/*
 * One tab's label and id, with the half-open item range startPos until endPos.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator

data class TabModel(
    val showName: String,
    val id: Int,
    val startPos: Int
){
    var endPos = 0

    val range get() = startPos until endPos
}
