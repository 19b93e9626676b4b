package com.selritix.jollychic.base.base.adapter;

/**
 * Marks a view holder whose items report an impression (exposure) event once they are shown.
 */
public interface IViewHolder4Impress {
}
