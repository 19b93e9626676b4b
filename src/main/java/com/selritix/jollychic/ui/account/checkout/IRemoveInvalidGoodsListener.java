package com.selritix.jollychic.ui.account.checkout;

/**
 *<pre>
 *    desc   : 删除无效商品的监听器
 *</pre>
 */
public interface IRemoveInvalidGoodsListener {
    /**
     * 删除无效商品
     */
    void onRemoveInvalidGoods();
}
