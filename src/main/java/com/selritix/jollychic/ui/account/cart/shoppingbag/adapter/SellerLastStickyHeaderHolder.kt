/*
 * Holder with no binding or fields of its own beyond the base holder.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter

import android.content.Context
import android.view.View

class SellerLastStickyHeaderHolder
(ctx: Context, itemView: View) : BaseShoppingBagViewHolder(ctx, itemView)
