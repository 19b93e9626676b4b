/*
 * Pay method list adapter that keeps which method is selected. Selection is stored on each
 * PayMethod through setChosed and redrawn with a full data refresh.
 */
package com.velsavik.pay.cashier.flow;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends ItemAdapter<PayMethod> {

    public PayMethodAdapter(List<PayMethod> items, ItemFactory factory) {
        // The constructor copies the list, so a null list throws here before ItemAdapter's null
        // check runs.
        super(new ArrayList<>(items), factory);
    }

    public void clearChoice() {
        // Acts only when some item equals a new PayMethod("QUICK") under PayMethod.equals. It then
        // marks QUICK items with 1 and all others with 0.
        if (items.contains(new PayMethod("QUICK"))) {
            for (PayMethod method : items) {
                method.setChosed("QUICK".equals(method.getPayMethod()) ? 1 : 0);
            }
            notifyDataSetChanged();
        }
    }

    public void setItems(List<PayMethod> items) {
        // Unlike the constructor, this keeps the caller's list as is, without copying.
        this.items = items;
        notifyDataSetChanged();
    }

    public void selectItem(PayMethod item) {
        if (items.indexOf(item) != -1) {
            for (PayMethod payMethod : items) {
                // indexOf uses equals, but the mark uses identity, so only that exact instance is
                // set to 1.
                payMethod.setChosed(item == payMethod ? 1 : 0);
            }
            notifyDataSetChanged();
        }
    }
}
