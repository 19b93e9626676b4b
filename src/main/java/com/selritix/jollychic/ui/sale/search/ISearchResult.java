/*
 * Lets the container pass its navigation callback to a result fragment and forward back presses to
 * it.
 */
package com.selritix.jollychic.ui.sale.search;

public interface ISearchResult {

    void setJumpCallback(SearchJumpCallback jumpCallback);

    void onKeyBack();
}
