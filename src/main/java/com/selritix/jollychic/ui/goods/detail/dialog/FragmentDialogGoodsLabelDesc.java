/*
 * Shows a dialog anchored at the bottom of the screen with the goods labels from its view params
 * in a list. initVariable takes the params and bindData sets the layout manager and adapter.
 * onStart places the window at the bottom with a fixed height. The close icon and cancelling both
 * end the dialog with result code 2028.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.goods.detail.adapter.tag.AdapterGoodsLabelInfo;
import com.selritix.jollychic.ui.goods.detail.model.label.DialogGoodsLabelViewParam;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

@Route(path = "/app/ui/goods/detail/dialog/FragmentDialogGoodsLabelDesc")
public class FragmentDialogGoodsLabelDesc extends FragmentDialogAnalyticsBase<DialogGoodsLabelViewParam,
        IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView{

    private final String classTag = "Jollychic:" + FragmentDialogGoodsLabelDesc.class.getSimpleName();

    /**
     * This id comes from the app R, while iv_close comes from the base module R. The binding class
     * resolves each id from the same R as declared here.
     */
    @BindView(com.selritix.jollychic.R.id.rl_labels)
    RecyclerView rlLabels;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Null when no params were passed. In that case bindData leaves the list without an adapter.
     */
    private DialogGoodsLabelViewParam viewParams4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it takes effect before the dialog is built.
        this.setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        viewParams4 = getViewParams();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if(null != viewParams4){
            ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(getActivityCtx(), classTag);
            AdapterGoodsLabelInfo adapterGoodsLabelInfo = new AdapterGoodsLabelInfo(getActivityCtx(), viewParams4.getTextLabelList());
            rlLabels.setLayoutManager(layoutManager);
            rlLabels.setAdapter(adapterGoodsLabelInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置范围
        Window window = getDialog().getWindow();
        if(null != window){
            // This is set on the live attributes object before wlp is fetched, so it reaches the
            // window through setAttributes together with gravity. Unlike the endorsement dialog,
            // dimAmount is left at its default.
            window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);

            // Fixed height: 330 passed through DensityUtil.dp2px, whatever the content or the
            // screen size.
            int screenH = DensityUtil.dp2px(getActivityCtx(), 330f);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenH);

            window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
        }
    }

    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.dialog_goods_label_desc;
    }

    @Override
    public void onViewClick(View view) {
        if(view.getId() == R.id.iv_close){
            // Uses the same result code as onCancel.
            finishWithResult(2028, null);
        }
    }

    /**
     * 对话框取消回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog reports 2028, the same code as the close icon.
        finishWithResult(2028, null);
    }

    @Override
    public String getTagClassName() {
        return classTag;
    }
}
