/*
 * Base for a group of pay method views that share one container. The constructor takes the
 * container and start index from the params. initViews asks the subclass once for the section
 * container and initializes every view inside it. resumeViews, dismissAllDialogs and disposeViews
 * each pass the call to every non-null view. disposeViews drops the list and the container, so it
 * belongs last, and getViews returns null after it.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * 抽象 支付方式页面区分组
 */

public abstract class PayMethodSection {

    private ViewGroup container;
    private int startIndex;
    private List<IPayMethodView> views;

    PayMethodSection(@NonNull PayMethodSectionParams sectionParams, @NonNull List<IPayMethodView> views) {
        this.container = sectionParams.getContainerView();
        this.startIndex = sectionParams.getStartIndex();
        this.views = views;
    }

    public void initViews() {
        // An empty list creates no section container, so an empty group adds no layout to the
        // page.
        if (CollectionUtil.getSize(views) > 0) {
            ViewGroup sectionContainer = createSectionContainer(container);
            for (IPayMethodView v : views) {
                // Each view attaches to the container the subclass returned, not to the original
                // container.
                v.initView(sectionContainer);
            }
        }
    }

    protected abstract ViewGroup createSectionContainer(@NonNull ViewGroup container);

    @NonNull
    public List<IPayMethodView> getViews() {
        return views;
    }

    public void resumeViews() {
        // withoutNulls skips null entries in the list instead of calling them.
        Stream.of(views).withoutNulls().forEach(IPayMethodView::onResume);
    }

    public void dismissAllDialogs() {
        Stream.of(views).withoutNulls().forEach(IPayMethodView::dismissDialogs);
    }

    public void disposeViews() {
        Stream.of(views).withoutNulls().forEach(IPayMethodView::dispose);
        // Clearing both references lets the views and the container be released after disposal.
        views = null;
        container = null;
    }
}
