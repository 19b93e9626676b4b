/*
 * Adapter for saved quick cards. It copies the list, so a null list throws before ItemAdapter's
 * check.
 */
package com.velsavik.pay.cashier.flow;

import java.util.ArrayList;
import java.util.List;

public class QuickCardAdapter extends ItemAdapter<BankcardItem> {
    public QuickCardAdapter(List<BankcardItem> items, ItemFactory factory) {
        super(new ArrayList<BankcardItem>(items), factory);
    }
}
