/*
 * Shows the group rules in a centred, frameless dialog with a single close button. A list of
 * strings from GroupRulesViewParams is laid out in a vertical RecyclerView. bindData relies on
 * initVariable having already filled rulesList; when that list is null or empty, the dialog
 * dismisses itself instead of showing. onStart sizes and places the window, and both cancelling
 * and tapping finish with result code 2028 and no data.
 */
package com.selritix.jollychic.ui.goods.detail.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.goods.detail.group.model.GroupRulesViewParams;

import java.util.List;

/**
 * Description：Group rules
 */
@Route(path = "/app/ui/goods/detail/group/FragmentDialogGroupRules")
public class FragmentDialogGroupRules
        extends FragmentDialogAnalyticsBase<GroupRulesViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>
        implements IDefaultContract.SubView{

    /**
     * Value returned by getTagClassName, built from the prefix and this class's simple name.
     */
    private final String tag = "Jollychic:" + FragmentDialogGroupRules.class.getSimpleName();

    @BindView(R.id.rv_group_rules)
    RecyclerView rvGroupRules;
    @BindView(R.id.tv_got_it)
    TextView tvGot;

    private List<String> rulesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the default dialog frame, so the layout and the transparent background set in
        // onStart make up the whole look.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The list object is kept as is and later handed straight to the adapter.
        rulesList = getViewParams().getRulesList();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Routes taps on the close button to onViewClick.
        ViewUtils.bindClickListener(this, tvGot);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // With no rules there is nothing to list, so the dialog closes at once rather than
        // appearing empty.
        if(CollectionUtil.isNotEmpty(rulesList)){
            rvGroupRules.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
            AdapterDialogGroupRules rulesAdapter = new AdapterDialogGroupRules(this, rulesList);
            rvGroupRules.setAdapter(rulesAdapter);
        }else {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window may be null, so every size and style change is guarded.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setAttributes(layoutParams);
            // Width is the screen width less 80 dp, which leaves 40 dp on each side once the
            // window is centred. For example, if 80 dp comes to 240 px on a 1080 px wide screen,
            // the dialog is 840 px wide. Its height follows its content.
            window.setLayout(ScreenUtil.getScreenWidth(getActivityCtx()) - DensityUtil.dp2px(getActivityCtx(), 80f), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling gives the same result code as pressing the button.
        finishWithResult(2028, null);
    }

    @Override
    public void onViewClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.tv_got_it:
            // Every click, not only the button, falls through to the same finish.
            default:
                finishWithResult(2028, null);
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_group_rules;
    }

    @Override
    public String getTagClassName() {
        return tag;
    }
}
