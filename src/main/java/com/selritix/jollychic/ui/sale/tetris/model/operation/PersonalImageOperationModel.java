/*
 * Supplies the personal-image block: createShowView inflates its layout, and createEdtionHolder
 * passes a freshly inflated copy, with the context, to a PersonalImageEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.PersonalImageEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.PersonalImageEdtionModule;

/**
 * 个人图片
 */
public class PersonalImageOperationModel extends BaseEdtionOperationModel<PersonalImageEdtionModule> {

    public PersonalImageOperationModel(Context context, PersonalImageEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Calls createShowView itself, so each holder owns a separate view tree.
        return new PersonalImageEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // With a null parent the root view is unattached and its XML layout_ attributes are
        // dropped.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_image_edtion, null);
    }

}
