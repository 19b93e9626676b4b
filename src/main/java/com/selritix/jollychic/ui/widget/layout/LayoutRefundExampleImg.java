/*
 * Shows one refund example image. The URL and Uri constructors store their source, inflate
 * layout_refund_example_img and load the image into its ImageView through ImageLoader with a
 * placeholder. The context-only constructor inflates nothing.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.glide.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

public class LayoutRefundExampleImg extends LinearLayout {

    private Uri uri;
    private String url;

    public LayoutRefundExampleImg(Context context) {
        super(context);
    }

    public LayoutRefundExampleImg(Context context, String url) {
        super(context);
        this.url = url;
        initView();
    }

    public LayoutRefundExampleImg(Context context, Uri uri) {
        super(context);
        this.uri = uri;
        initView();
    }

    private void initView() {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_refund_example_img,
                this);
        ImageView iv = (ImageView) rootView.findViewById(R.id.iv_refund_example_img);
        // Each constructor sets only one source, leaving the other null, so this branch picks
        // whichever was supplied.
        if (uri != null) {
            ImageLoader.getInstance().load(uri).with(getContext()).placeholder(PlaceHolderFactory.create(getContext())).into(iv);
        } else {
            ImageLoader.getInstance().load(url).with(getContext()).placeholder(PlaceHolderFactory.create(getContext())).into(iv);
        }
    }
}
