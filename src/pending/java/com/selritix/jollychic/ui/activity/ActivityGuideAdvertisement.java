/*
 * Start-up advertisement screen. It shows a stored ad image scaled to the screen and counts down
 * before returning a result. A main-thread Handler ticks once per second, writing the remaining
 * count into the skip label. When the count runs out it calls goBack, as do the skip area and the
 * image itself. goBack cancels pending ticks and returns result code 1004 with a flag saying
 * whether the ad's landing page should open. If the image cannot be loaded, the screen returns at
 * once without that flag.
 */
package com.selritix.jollychic.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsBitmap;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.activity.base.BaseActivity;
import com.selritix.jollychic.ui.base.IBaseView;

public class ActivityGuideAdvertisement extends BaseActivity<IBasePresenter.ISubPresenter, IBaseView.ISubView> implements IBaseView.ISubView {

    private static final String TAG= "Jollychic:" + ActivityGuideAdvertisement.class.getSimpleName();
    /**
     * Starting value of the countdown shown on the skip label.
     */
    private static final int SHOW_SKIP_TIME = 3;        //开启页面跳过时间
    @BindView(R.id.iv_guide_advertise)
    ImageView ivGuideAdvertise;     //开机页广告图
    @BindView(R.id.tv_guide_advertise_time)
    TextView tvSkipTime;
    @BindView(R.id.rl_guide_advertise_skip)
    RelativeLayout rlSkip;

    private int	mShowTime = SHOW_SKIP_TIME;
    /**
     * Each tick shows the current count and then decrements it. From 3, it shows "3" at once, "2"
     * after one second and "1" after two seconds, when the count reaches 0 and goBack runs
     * immediately. The whole countdown therefore lasts about two seconds.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            tvSkipTime.setText(String.valueOf(mShowTime--));

            if(mShowTime > 0){
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }else{
                //跳转到主页面
                goBack(false);
            }
        }
    };

    @Override
    protected View createActivityView() {
        // Inflated without a parent, and the layout direction is set to match the current language
        // before the view is returned.
        View view = getLayoutInflater().inflate(R.layout.activity_guide_advertisement,null);
        BusinessLanguage.setLayoutDirection4Language(view);
        return view;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int dispaly_w;
        int dispaly_h;

        //屏幕宽高
        dispaly_w = ToolDisplay.getDisplayMetrics(getWindowManager()).widthPixels;
        dispaly_h = ToolDisplay.getDisplayMetrics(getWindowManager()).heightPixels;

        //按屏幕尺寸加载广告图片
        Bitmap bitmap = ToolsBitmap.getScalBitmap(SettingsManager.DIR_IMAGE + UserConfig.getInstance(this).getGuideAdImageName(), dispaly_w, dispaly_h);

        //成功获得位图,才显示广告页面,否则跳转到主页面
        if(bitmap != null){
            // A null bitmap means no usable ad, so the screen leaves right away with no
            // landing-page flag.
            ivGuideAdvertise.setImageBitmap(bitmap);
        }else {
            //跳转到主页面
            goBack(false);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        //设置监听器
        ToolView.setViewsOnClickListener(this, ivGuideAdvertise, rlSkip);
    }

    /**
     * Starts the countdown by posting the first tick with no delay.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        //显示开机广告页面
        processTime();
    }

    /**
     * Drops any pending tick so the handler does not update views or call goBack after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();

        //删除定时器发送的Message
        mHandler.removeMessages(0);
    }

    @Override
    public String getTagGAScreenName() {
        return "GuideAdvert";
    }

    @Override
    public short getPageCode() {
        return 4;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 广告页面点击响应
     * @param v 视图
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rl_guide_advertise_skip:  //点击跳过
                // Skipping records an analytics event, then leaves without opening the landing
                // page.
                CountlyManager.getInstance().sendEvent("guidepage_skip", getTagGAScreenName());
                goBack(false);
                break;
            case R.id.iv_guide_advertise:
                // Tapping the ad itself leaves with the landing-page flag set to true.
                goBack(true);
                break;
            default:
                break;
        }
    }

    /**
     * 在广告页面显示以下时间
     */
    private void processTime() {
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Cancels the pending tick first, so a click racing the countdown cannot trigger goBack a
     * second time. The result carries the flag under "key_jump_to_advert_landing_page".
     */
    private void goBack(boolean isJumpToAdvertLandingPage) {
        mHandler.removeMessages(0);
        Intent intent = new Intent();
        intent.putExtra("key_jump_to_advert_landing_page", isJumpToAdvertLandingPage);
        goBackForResult(1004, intent);
        finish();
    }
}
