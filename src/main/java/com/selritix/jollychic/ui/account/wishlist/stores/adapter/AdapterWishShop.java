/*
 * Renders the followed-store list in a RecyclerView with three row kinds: a not-logged-in prompt,
 * an empty-state header and a store row. The row kind and the row count come from the login state,
 * the emptyHeaderShown flag and the shop list, which is held by reference from the caller. Store
 * rows show a checkbox in edit mode and an arrow otherwise. Checkbox state comes from the id list
 * set through setSelectedStoreIds, and logos load through Glide with a default icon as fallback.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.List;

public class AdapterWishShop extends AdapterRecyclerBase {

    private final Context context;
    private final List<WishShopModel> shops;
    private View.OnClickListener clickListener;
    /**
     * When true, store rows show their checkbox and hide the arrow; it takes effect on the next
     * bind.
     */
    private boolean editMode;
    /**
     * Held by reference, so changes the caller makes show up on the next bind.
     */
    private List<String> selectedStoreIds;
    /**
     * While set, every row reports the empty-header type. Binding a store row clears it.
     */
    private boolean emptyHeaderShown;

    public AdapterWishShop(Context context, List<WishShopModel> shops, View.OnClickListener clickListener) {
        super(context, shops);
        this.context = context;
        this.shops = shops;
        this.clickListener = clickListener;
    }

    // 2: not logged in, 1: empty header, 0: shop item
    @Override
    public int getItemViewType(int position) {
        // Login state is checked first, so a logged-out user sees only the prompt type, even for
        // positions that would hold shops.
        if (!UserSecurityManager.getInstance().isLogin()) {
            return 2;
        }
        return emptyHeaderShown || shops.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        int count = shops.size();
        // One extra row is added when logged out, or when the header flag is set with no shops.
        // Logged out with 3 shops gives 4 rows, and logged in with 0 shops and the flag set gives
        // 1 row. Logged in with 0 shops and the flag clear gives 0 rows.
        return !UserSecurityManager.getInstance().isLogin() || (emptyHeaderShown && shops.isEmpty()) ? count + 1 : count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int itemViewType) {
        // Maps the three view types to their layouts; any type other than 2 or 1 inflates a store
        // row.
        if (itemViewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wish_store_not_login_layout, viewGroup, false);
            return new NotLoginHolder(view);
        } else if (itemViewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wish_store_empty_header, viewGroup, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_wish_store, viewGroup, false);
            return new WishShopHolder(view);
        }
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        // The base bind runs before the type-specific binding below.
        super.onBindViewHolder(baseViewHolder, position);
        int itemType = getItemViewType(position);
        if (itemType == 2) {
            // The instanceof checks keep a recycled holder of a different kind from being cast
            // wrongly.
            if (baseViewHolder instanceof NotLoginHolder) {
                ((NotLoginHolder) baseViewHolder).tvGoLogin.setOnClickListener(clickListener);
            }
            return;
        } else if (itemType == 1) {
            if (baseViewHolder instanceof EmptyHolder) {
                ((EmptyHolder) baseViewHolder).tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Once a real store row binds, the header flag is cleared so later type lookups return
        // store rows.
        emptyHeaderShown = false;
        bindShopHolder(baseViewHolder, position);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setSelectedStoreIds(List<String> selectedStoreIds) {
        this.selectedStoreIds = selectedStoreIds;
    }

    public void setEmptyHeaderShown(boolean emptyHeaderShown) {
        this.emptyHeaderShown = emptyHeaderShown;
    }


    private void bindShopHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof WishShopHolder) {
            WishShopHolder holder = (WishShopHolder) baseViewHolder;
            ViewUtils.setVisibility(editMode ? View.VISIBLE : View.GONE, holder.cbWishStoreCheck);
            ViewUtils.setVisibility(editMode ? View.GONE : View.VISIBLE, holder.ivArrowRight);
            // Position maps straight to the shop index, which holds only when no prompt or header
            // row comes before the shops.
            WishShopModel shopModel = shops.get(position);
            holder.tvWishShopName.setText(shopModel.getStoreName());
            String storeId = shopModel.getStoreId();
            String storeLogo = shopModel.getStoreLogoImage();

            // The last row hides its divider line.
            if (position == shops.size() - 1) {
                holder.storeLine.setVisibility(View.GONE);
            } else {
                holder.storeLine.setVisibility(View.VISIBLE);
            }
            // Status 0 draws the name and logo at 60% opacity; any other status draws them fully
            // opaque.
            if (shopModel.getStatus() == 0) {
                holder.tvWishShopName.setAlpha(0.6f);
                holder.ivShopLogo.setAlpha(0.6f);
            } else {
                holder.tvWishShopName.setAlpha(1f);
                holder.ivShopLogo.setAlpha(1f);
            }

            // The default store icon shows while loading and also when the load fails.
            Glide.with(getContext()).load(storeLogo).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_store_icon_default)
                    .error(R.drawable.ic_store_icon_default)
                    .centerCrop()).into(holder.ivShopLogo);

            // The checkbox is set on every bind, checked or not, so a recycled holder never keeps
            // an old state.
            if (CollectionUtil.isNotEmpty(selectedStoreIds)) {

                if (selectedStoreIds.contains(storeId)) {
                    holder.cbWishStoreCheck.setChecked(true);
                } else {
                    holder.cbWishStoreCheck.setChecked(false);
                }
            } else {
                holder.cbWishStoreCheck.setChecked(false);
            }
        }
    }

    final class WishShopHolder extends BaseViewHolder {

        @BindView(R.id.tv_wish_shop_name)
        AppCompatTextView tvWishShopName;
        @BindView(R.id.cb_wish_store_check_item)
        AppCompatCheckBox cbWishStoreCheck;
        @BindView(R.id.iv_wish_shop)
        AppCompatImageView ivShopLogo;
        @BindView(R.id.iv_wish_shop_arrow_right)
        AppCompatImageView ivArrowRight;

        @BindView(R.id.view_wish_store_line)
        View storeLine;

        private WishShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class NotLoginHolder extends BaseViewHolder {
        @BindView(R.id.m_base_empty_view_button)
        Button tvGoLogin;

        private NotLoginHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.tv_wish_store_empty)
        GlobalEmptyView tvEmpty;

        private EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
