package com.selritix.jollychic.ui.widget.stickyheaders

/**
 * Adapter data provider
 */
interface AdapterDataProvider {
    /**
     * May return null, and elements are untyped, so callers check both.
     */
    fun getAdapterData(): List<*>?
}
