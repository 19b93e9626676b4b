/*
 * Couples a table-of-goods module with its display: the layout is inflated from XML and wrapped in
 * a TableGoodsEditionHolder built with the same context.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TableGoodsEditionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;

public class TableGoodsOperationModel extends BaseEdtionOperationModel<TableGoodsEditionModule> {

    public TableGoodsOperationModel(Context context, TableGoodsEditionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new TableGoodsEditionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Inflated with no parent, so the root's layout attributes stay unapplied until it is
        // added to a container; each call makes a new view.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_table_goods, null);
    }

}
