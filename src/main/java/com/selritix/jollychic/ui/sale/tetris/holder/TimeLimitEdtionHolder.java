/*
 * Shows a time-limited module: an ad image or a coloured block, optional text, and a countdown
 * placed by the module's horizontal and vertical settings. bindModule sizes the container first,
 * then sets the image, text, countdown and time position. Each holder has a single CountdownItem,
 * registered with the shared CountdownManager under a UUID key that the constructor makes once.
 * The lifecycle callbacks start, stop or remove the entry through that key. When the timer is off,
 * already at zero, or runs out, the holder either swaps to a second ad image or reports the module
 * id to the time-over listener, depending on the ad and hide modes.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.ITimeLimitTimeOverListener;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class TimeLimitEdtionHolder extends BaseNativeEdtionHolder {

    /**
     * 单组控制，仅处理某个counter，其他并不处理，所以初始化就ok
     */
    private final String countdownKey;

    /**
     * While this is non-null, startCountdown only updates the item's duration and start time
     * instead of registering a new one. onModuleUpdate nulls it so that the next bind registers a
     * fresh item.
     */
    private @Nullable CountdownItem countdownItem;

    /**
     * Optional. When it is unset, the time-over cases skip the report and do nothing else.
     */
    private @Nullable ITimeLimitTimeOverListener timeOverListener;

    @BindView(R.id.iv_time_limit)
    ImageView ivContent;
    @BindView(R.id.tv_time_limit_text)
    TextView tvContent;
    @BindView(R.id.tv_time_limit_time)
    TextViewTime tvTime;
    @BindView(R.id.rl_time_text_container)
    RelativeLayout rlTimeTextContainer;

    public TimeLimitEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        ButterKnife.bind(this, itemView);

        // The key stays fixed for the holder's lifetime, so every manager call in this class
        // touches only this holder's countdown.
        countdownKey = AppUtils.generateUuid();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        if (!(module instanceof TimeLimitEdtionModule)) {
            return;
        }
        TimeLimitEdtionModule timeLimitEdtionModule = (TimeLimitEdtionModule) module;

        //事件块大小，结合图片大小
        setContainerSize(timeLimitEdtionModule);
        //图片
        setImage(timeLimitEdtionModule);
        //文案内容
        setText(timeLimitEdtionModule);
        //时间内容
        bindTime(timeLimitEdtionModule);
        //时间文案位置
        setTimeLayout(timeLimitEdtionModule);
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule module) {
        super.onModuleUpdate(module);
        //重新显示出来
        ViewUtils.show(rlTimeTextContainer);

        CountdownManager.getInstance().remove(countdownKey);
        countdownItem = null;
    }

    @Override
    public void onVisible() {
        CountdownManager.getInstance().stop(countdownKey);
    }

    @Override
    public void onInvisible() {
        CountdownManager.getInstance().start(countdownKey);
    }

    @Override
    public void onSelected() {
        // Removes this holder's entry from the manager. countdownItem is left as it is.
        CountdownManager.getInstance().remove(countdownKey);
    }

    @Override
    public void onUnselected() {
        // Unselecting runs the same manager call as going invisible.
        onInvisible();
    }

    @Override
    public void onRefresh() {
        // Refreshing runs the same manager call as becoming visible.
        onVisible();
    }

    public void setTimeOverListener(ITimeLimitTimeOverListener timeOverListener) {
        this.timeOverListener = timeOverListener;
    }

    /**
     * 广告模式且配置了宽高比时按比例设置大小，否则使用固定高度
     */
    private void setContainerSize(TimeLimitEdtionModule timeLimitModule) {
        // Ratio sizing needs both ad mode and a non-empty ratio string. Any other module gets a
        // fixed height of 40dp.
        if (!timeLimitModule.isShowAdModel() || TextUtils.isEmpty(timeLimitModule.getWhRatio())) {
            setHeight(getContainerView(), DensityUtil.dpToPx(getContext(), 40.0F));
            return;
        }
        setLayoutByRatio(getContainerView(), timeLimitModule.getWhRatio());
        setImageRatio(timeLimitModule.getWhRatio());
    }

    private void setImageRatio(String whRatio) {
        // A width of 0 with both side constraints makes the image span the container. Its height
        // comes from calcWidthByRatio for the same ratio string.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, calcWidthByRatio(whRatio));
        layoutParams.leftToLeft = R.id.cl_time_limit_container;
        layoutParams.rightToRight = R.id.cl_time_limit_container;
        layoutParams.topToTop = R.id.cl_time_limit_container;
        layoutParams.bottomToBottom = R.id.cl_time_limit_container;
        ivContent.setLayoutParams(layoutParams);
    }

    private void setTimeLayout(TimeLimitEdtionModule timeLimitModule) {
        // Fresh params on every bind keep the constraints of an earlier module from lingering.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setHorizontalConstraint(timeLimitModule.getHorizontal(), layoutParams);
        setVerticalConstraint(timeLimitModule.getVertical(), layoutParams);
        rlTimeTextContainer.setLayoutParams(layoutParams);
    }

    private void setHorizontalConstraint(int horizontal, @NonNull ConstraintLayout.LayoutParams layoutParams) {
        // Values 1 and 3 are mirrored under an RTL language: 1 anchors left in LTR and right in
        // RTL, and 3 does the reverse. Any other value centres the time horizontally. For example,
        // horizontal 1 in an RTL language pins the time to the right edge with a 16dp margin.
        if ((horizontal == 1 && !LanguageManager.getInstance().isLanguageNeedRTL())
                || (horizontal == 3 && LanguageManager.getInstance().isLanguageNeedRTL())) {
            //左
            layoutParams.leftToLeft = R.id.cl_time_limit_container;
            layoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 16);
            // Only one horizontal anchor is kept, so the 16dp margin pushes the time in from that
            // single edge.
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        } else if ((horizontal == 3 && !LanguageManager.getInstance().isLanguageNeedRTL())
                || (horizontal == 1 && LanguageManager.getInstance().isLanguageNeedRTL())) {
            //右
            layoutParams.rightToRight = R.id.cl_time_limit_container;
            layoutParams.rightMargin = DensityUtil.dpToPx(getContext(), 16);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        } else {
            //中
            layoutParams.leftToLeft = R.id.cl_time_limit_container;
            layoutParams.rightToRight = R.id.cl_time_limit_container;
        }
    }

    private void setVerticalConstraint(int vertical, @NonNull ConstraintLayout.LayoutParams layoutParams) {
        // The vertical values are not mirrored. 1 pins the time to the top and 3 to the bottom,
        // each with an 8dp margin, and any other value centres it vertically.
        if (vertical == 1) {
            //顶
            layoutParams.topToTop = R.id.cl_time_limit_container;
            layoutParams.topMargin = DensityUtil.dpToPx(getContext(), 8);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else if (vertical == 3) {
            //底
            layoutParams.bottomToBottom = R.id.cl_time_limit_container;
            layoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 8);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        } else {
            //中
            layoutParams.topToTop = R.id.cl_time_limit_container;
            layoutParams.bottomToBottom = R.id.cl_time_limit_container;
        }
    }

    /**
     * 注意：glide使用中心裁剪，同时设置ad跳转
     */
    private void setImage(TimeLimitEdtionModule timeLimitModule) {
        // The ad branch needs ad mode and at least one data item. The first item's image is loaded
        // centre-cropped, and the first item is stored in the tag so that a click can read it.
        if (timeLimitModule.isShowAdModel() && CollectionUtil.isNotEmpty(timeLimitModule.getDataList())) {
            ivContent.setOnClickListener(getFragment());
            ivContent.setId(R.id.native_edtion_ad);
            ivContent.setTag(R.id.key_tag_glide_ad_image, timeLimitModule.getDataList().get(0));
            GlideLoader.getInstance().load(timeLimitModule.getDataList().get(0).getImgUrl()).setListener(getFragment()).centerCrop().into(ivContent);
            return;
        }

        // A non-ad module shows a plain colour block. The bitmap and listener are cleared so that
        // a recycled holder does not show an earlier ad or stay clickable.
        ivContent.setBackgroundColor(ToolViewExt.parseColor(timeLimitModule.getShowColor()));
        ivContent.setImageBitmap(null);
        //移除点击事件
        ivContent.setOnClickListener(null);
    }

    private void bindTime(TimeLimitEdtionModule timeLimitModule) {
        // With the timer off or no time left, no countdown is registered and the time-over state
        // applies at once. The second image is handled before the listener report.
        if (!timeLimitModule.isTimeOn() || timeLimitModule.getLeftTime() <= 0) {
            bindSecondImage(timeLimitModule);
            onTimeOver(timeLimitModule);
            return;
        }
        setTimeColor(timeLimitModule);
        startCountdown(timeLimitModule);
    }

    private void setTimeColor(TimeLimitEdtionModule timeLimitModule) {
        // The font colour is parsed with a fixed fallback hex. The background colour fills both
        // frame-colour arguments of resetPaintColor.
        int fontColor = ToolViewExt.parseColorHasDefault(timeLimitModule.getFontColor(), "#3d9c88");
        int frameColor = ToolViewExt.parseColor(timeLimitModule.getBgColor());
        tvTime.resetPaintColor(fontColor, frameColor, frameColor);
    }

    private void startCountdown(TimeLimitEdtionModule timeLimitModule) {
        // An existing item is updated in place rather than registered again. The start time here
        // is getAnalysisTime() / 1000, so 90000 becomes 90.
        if (countdownItem != null) {
            countdownItem.setDuration(timeLimitModule.getLeftTime());
            countdownItem.setStartTime(timeLimitModule.getAnalysisTime() / 1000);
            return;
        }

        //移除可能残留的旧倒计时
        CountdownManager.getInstance().remove(countdownKey);

        // The anonymous item reads tvTime on each call and counts as active while the holder still
        // has a context. On finish it reports time-over before swapping the image, which is the
        // reverse of the order in bindTime.
        countdownItem = new CountdownItem(timeLimitModule.getLeftTime(), timeLimitModule.getAnalysisTime()) {
                @Override
                public ICountdownTimeView getTimeView() {
                    return getTextView();
                }
                public TextViewTime getTextView() {
                    return tvTime;
                }

                @Override
                public boolean isActive() {
                    return TimeLimitEdtionHolder.this.getContext() != null;
                }

                @Override
                public void onFinish() {
                    onTimeOver(timeLimitModule);
                    bindSecondImage(timeLimitModule);
                }
            };
        // Registers the item under this holder's key, replacing nothing, because the same key was
        // removed just above.
        CountdownManager.getInstance().register(countdownKey, countdownItem);
    }

    private void onTimeOver(TimeLimitEdtionModule timeLimitModule) {
        // Only non-ad modules report from here. Ad modules report through bindSecondImage when
        // hide mode is on.
        if (timeLimitModule.isShowAdModel()) {
            return;
        }
        if (timeOverListener != null) {
            timeOverListener.doTimeOver(timeLimitModule.getId());
        }
    }

    private void bindSecondImage(TimeLimitEdtionModule timeLimitModule) {
        // Non-ad modules return at once. In ad mode, hide mode with a listener reports the module
        // id and stops there, leaving the time container untouched.
        if (!timeLimitModule.isShowAdModel()) {
            return;
        }
        if (timeLimitModule.isHideModel() && timeOverListener != null) {
            timeOverListener.doTimeOver(timeLimitModule.getId());
            return;
        }

        // Otherwise the time container is hidden. With at least two data items, the second image
        // replaces the first and the second item is stored in the tag, so clicks then carry the
        // second item's data. With fewer than two items, the first image stays.
        ViewUtils.hide(rlTimeTextContainer);
        if (CollectionUtil.size(timeLimitModule.getDataList()) < 2) {
            return;
        }
        GlideLoader.getInstance().load(timeLimitModule.getDataList().get(1).getImgUrl()).setListener(getFragment()).centerCrop().into(ivContent);
        ivContent.setTag(R.id.key_tag_glide_ad_image, timeLimitModule.getDataList().get(1));
    }


    private void setText(TimeLimitEdtionModule timeLimitModule) {
        // Empty or null text hides the label. Otherwise the label is shown again, since a recycled
        // holder may have hidden it, and its text and colour are set.
        if (TextUtils.isEmpty(timeLimitModule.getText())) {
            ViewUtils.hide(tvContent);
            return;
        }
        ViewUtils.show(tvContent);
        tvContent.setText(timeLimitModule.getText());
        ViewUtils.setTextColorHex(timeLimitModule.getTextColor(), tvContent);
    }
}
