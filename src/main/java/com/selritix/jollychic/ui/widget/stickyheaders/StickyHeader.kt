/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package com.selritix.jollychic.ui.widget.stickyheaders

interface StickyHeader {

}
