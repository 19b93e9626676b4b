/*
 * Supplies the status view for a Holder. It reuses convertView when that is already a
 * GlobalLoadingStatusView, otherwise creates one from the holder's context, and then applies the
 * status.
 */
package com.selritix.jollychic.base.widget.gloading.adapter;

import android.view.View;

import com.selritix.jollychic.base.widget.gloading.Gloading;

public class GlobalAdapter implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView loadingStatusView;
        // Any other kind of convertView, including null, leads to a new view being created.
        if (convertView instanceof GlobalLoadingStatusView) {
            loadingStatusView = (GlobalLoadingStatusView) convertView;
        } else {
            loadingStatusView = null;
        }
        if (loadingStatusView == null) {
            loadingStatusView = new GlobalLoadingStatusView(holder.getContext());
        }
        loadingStatusView.setStatus(status);
        return loadingStatusView;
    }
}
