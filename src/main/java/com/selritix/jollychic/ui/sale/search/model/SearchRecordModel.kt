package com.selritix.jollychic.ui.sale.search.model

/**
 * What a search page keeps while the user types: the word tips are asked for, whether the box was
 * just cleared (a tip close may be pending), and the word searched.
 */
class SearchRecordModel {
    var requestWord: String = ""
    var isClearEdit: Boolean = false
    var searchValue: String = ""
}
