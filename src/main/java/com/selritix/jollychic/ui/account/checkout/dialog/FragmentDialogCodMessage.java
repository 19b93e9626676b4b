/*
 * Bottom dialog listing messages taken from the CodDialogParamModel in the view params. Each
 * CodMessageModel shows as a title and a body made of its message lines. initView anchors the
 * window at the bottom and sets up a one-column list, and bindData attaches the adapter. onStart
 * sizes the window to three sevenths of the screen height. The close icon is the only control, and
 * it dismisses without returning a result.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CodDialogParamModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.List;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogCodMessage")
public class FragmentDialogCodMessage
        extends FragmentDialogAnalyticsBase<CodDialogParamModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>
        implements IDefaultContract.SubView {

    public static final String TAG = "Jollychic:" + FragmentDialogCodMessage.class.getSimpleName();

    //region View Variables
    @BindView(com.selritix.jollychic.R.id.rl_detail)    RecyclerView rlDetail;
    /**
     * ivClose uses the imported base module R, while rlDetail and the layout use the app module's
     * R; both ids must exist in the inflated layout.
     */
    @BindView(R.id.iv_close)    ImageView    ivClose;
    //endregion

    //region Fragment LifeCycle Methods
    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.dialog_checkout_cod_message;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        setupGravity();

        ViewUtils.bindClickListener(this, new View[]{ivClose});

        // A grid with a span of 1 gives a single column.
        rlDetail.setLayoutManager(new ExceptionGridLayoutManager(getActivity(), 1, getTagGAScreenName()));
        // With no item animator, rows are not animated on change.
        rlDetail.setItemAnimator(null);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The adapter is created anew each time bindData runs.
        rlDetail.setAdapter(new AdapterCodMessage(getActivity(), getViewParams().getCodMessageList()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Despite its name, initPresenter only configures the dialog window.
        initPresenter();
    }
    //endregion

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, and no result is sent.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void initPresenter() {
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);

        // Integer arithmetic on the screen height in pixels: 1920 / 7 = 274, and 274 times 3 = 822
        // px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(getContext()) / 7 * 3);

        window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
    }

    private void setupGravity() {
        // Keeps the sheet on the bottom edge at full width; initPresenter later also sets a
        // MATCH_PARENT width.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    /**
     * Non-static inner class, because it inflates rows with the fragment's getLayoutInflater.
     */
    class AdapterCodMessage extends AdapterRecyclerBase {

        public AdapterCodMessage(Context context, List<CodMessageModel> dataList) {
            super(context, dataList);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater()
                    .inflate(com.selritix.jollychic.R.layout.item_cod_message, parent, false));
        }

        public void bindItemViewHolder(ViewHolder holder, int position) {
            // The base adapter runs its own binding before the row is filled.
            super.onBindViewHolder(holder, position);

            // Items are cast to CodMessageModel. A null entry returns early and leaves a recycled
            // holder's previous text in place.
            CodMessageModel messageModel = (CodMessageModel) getList().get(position);
            if (messageModel == null) {
                return;
            }

            holder.tvTitle.setText(messageModel.getTitle());

            StringBuilder messageBuild = new StringBuilder();
            // Joins message lines with newlines and no trailing one, so lines A, B and C become
            // three lines with nothing after C; an empty list gives empty text.
            for (int i = 0; i < CollectionUtil.size(messageModel.getMessageList()); i++) {
                messageBuild.append(messageModel.getMessageList().get(i))
                        .append(i == CollectionUtil.size(messageModel.getMessageList()) - 1 ? "" : "\n");
            }
            holder.tvMessage.setText(messageBuild.toString());
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(com.selritix.jollychic.R.id.tv_title)        TextView      tvTitle;
            @BindView(com.selritix.jollychic.R.id.tv_message)        TextView      tvMessage;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tvTitle and tvMessage from the item view when the holder is constructed.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
