/*
 * Shows a dialog anchored at the bottom of the screen that lists service tags from the view
 * params, and reports the user's choice back through finishWithResult. initVariable takes the
 * params, initView sets the list layout and initAdapter fills the list. onStart sizes and places
 * the window through initPresenter. Tapping an item with a non-empty link returns that link with
 * code 2021 if it starts with the environment base URL, or 2020 otherwise. Closing or cancelling
 * returns 2028 with no data.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailEndorsementDialogContract;
import com.selritix.jollychic.ui.goods.detail.adapter.Adapter4EndorsementDialog;
import com.selritix.jollychic.ui.goods.detail.model.GoodsEndorsementDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;

import java.util.ArrayList;

@Route(path = "/app/ui/goods/detail/dialog/FragmentDialogEndorsement")
public class FragmentDialogEndorsement extends FragmentDialogAnalyticsBase<GoodsEndorsementDialogParamsModel,
        GoodsDetailEndorsementDialogContract.SubPresenter, GoodsDetailEndorsementDialogContract.SubView>
        implements GoodsDetailEndorsementDialogContract.SubView{

    private static final String classTag = "Jollychic:" + FragmentDialogEndorsement.class.getSimpleName();

    @BindView(R.id.tv_endorsement_dialog)
    TextView tvTitle;
    @BindView(R.id.iv_endorsement_dialog)
    ImageView ivClose;
    @BindView(R.id.rv_endorsement_dialog)
    RecyclerView recycleView;

    /**
     * Null when no params were passed. In that case initAdapter sets no adapter and openTagLink
     * does nothing.
     */
    private GoodsEndorsementDialogParamsModel viewParams3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_FRAME drops the default frame, so the layout and the window settings in
        // initPresenter control the look.
        this.setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog's window is in place. The size and position are
        // applied again each time the dialog starts.
        initPresenter();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        viewParams3 = getViewParams();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Auto-measure is forced on so the RecyclerView sizes itself from its items.
        LinearLayoutManager manager = new LinearLayoutManager(getActivityCtx()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        recycleView.setLayoutManager(manager);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, ivClose);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        if(null != viewParams3){
            ArrayList<ServiceTagModel> serviceTagDetailModes = viewParams3.getServiceTagDetailModels();
            // Without params no adapter is set here, and the list stays empty.
            recycleView.setAdapter(new Adapter4EndorsementDialog(this, serviceTagDetailModes));
        }
    }

    @Override
    public String getTagClassName() {
        return classTag;
    }

    @Override
    public String getTagGAScreenName() {
        return super.getTagGAScreenName();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_goodsdetail_endorsement;
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            // The row's tag must hold its list position, because openTagLink reads it as an int
            // index.
            case R.id.rl_item_endorsement_dialog:
                openTagLink(view, new Intent());
                break;
            case R.id.iv_endorsement_dialog://关闭
                // Uses the same code 2028 as onCancel, so the receiver sees closing with the
                // button and cancelling the dialog as the same result.
                finishWithResult(2028, null);
                break;
        }
    }

    /**
     * 对话框取消回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        finishWithResult(2028, null);
    }



    /**
     * The tag is cast to int, so it must be a non-null Integer and a valid index into the tag
     * list, or the get call throws. A null or empty link leaves the dialog open. A link that
     * starts with the base URL finishes with 2021, and any other non-empty link finishes with
     * 2020. Either way the link is sent in the extra key_dialog_promote_tag_link.
     */
    private void openTagLink(View view, Intent intent) {
        int position = (int) view.getTag();

        if(null != viewParams3){
            ArrayList<ServiceTagModel> serviceTagDetailModes = viewParams3.getServiceTagDetailModels();

            if(null != serviceTagDetailModes){
                String link = serviceTagDetailModes.get(position).getLink();
                if (StringUtils.isNotEmpty(link)){
                    intent.putExtra("key_dialog_promote_tag_link", link);
                    finishWithResult(link.startsWith(ToolAppExt.getEnvHome().getBaseUrl()) ? 2021 : 2020, intent);
                }
            }

        }
    }


    private void initPresenter(){
        // Returns early when there is no window, leaving the default size and placement.
        Window window = getDialog().getWindow();
        if(null == window){
            return;
        }

        // getAttributes returns the window's current attributes object, so this animation change
        // and the dim and gravity values below all reach the window through setAttributes.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.8f;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        // Despite its name, this is the fixed dialog height: 480 passed through DensityUtil.dp2px,
        // not the screen height.
        int screenH = DensityUtil.dp2px(getActivityCtx(), 480f);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenH);
        // A transparent window background means only the layout's own background shows around the
        // content.
        window.setBackgroundDrawableResource(R.color.transparent);

    }



}
