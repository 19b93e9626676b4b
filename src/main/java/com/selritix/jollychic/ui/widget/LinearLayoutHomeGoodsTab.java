/*
 * Lays out exactly four home tabs in a row and tracks which one is highlighted.
 * initTabNameAndCreateView takes the tab names and builds one clickable wrapper per tab, each
 * holding a text view. The first tab starts highlighted, and changeItemViewForIndex moves the
 * highlight on later clicks. After the row is built, the space left over from the measured text
 * widths is split into side paddings so the tabs fill the width.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.HomeTabEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutHomeGoodsTab extends LinearLayout {

    /**
     * Index of the highlighted tab; it starts at 0 to match the first tab highlighted at build
     * time.
     */
    private int mPrePosition;
    private int mContainerWidth;
    private List<String> mTabNamesList;
    private List<Integer> mTabIdsList;

    public LinearLayoutHomeGoodsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width less 16 dp. Only this constructor sets it; the one-argument constructor
        // leaves it at 0.
        mContainerWidth = (int) (ToolDisplay.getDisplayMetrics(windowManager).widthPixels
                - ToolDisplay.dip2Px(context, 16));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public LinearLayoutHomeGoodsTab(Context context) {
        super(context);
    }

    public void initTabNameAndCreateView(List<HomeTabEntity> homeTabEntities , View.OnClickListener onClickListener) {
        // Any count other than four leaves the row as it was, since the id list below and the
        // padding split assume four tabs.
        if(ToolList.isEmpty(homeTabEntities) || homeTabEntities.size()!=4){
            return;
        }
        mTabNamesList = new ArrayList<>();
        for(HomeTabEntity homeTabEntity : homeTabEntities){
            mTabNamesList.add(homeTabEntity.getTabName());
        }
        mTabIdsList = new ArrayList<>();
        mTabIdsList.add(R.id.jtvHomeTabOne);
        mTabIdsList.add(R.id.jtvHomeTabTwo);
        mTabIdsList.add(R.id.jtvHomeTabThree);
        mTabIdsList.add(R.id.jtvHomeTabFour);
        initViews(onClickListener);
    }

    public void changeItemViewForIndex(int clickIndex) {
        if (clickIndex != mPrePosition) {
            // Each tab's text view is the first child of its wrapper, so the index passed in must
            // be 0 to 3 and match the wrapper's position.
            showCurrentItem((JollyTextView) ((LinearLayout)getChildAt(clickIndex)).getChildAt(0));
            showNoCurrentItem((JollyTextView) ((LinearLayout)getChildAt(mPrePosition)).getChildAt(0));
            mPrePosition = clickIndex;
        }
    }

    /*********************************************  private method  *************************************************/

    private void initViews(View.OnClickListener onClickListener) {
        // Removes old tabs so that a second call rebuilds the row rather than adding four more.
        if (getChildCount() != 0) {
            removeAllViews();
        }

        int totalStrWidth = 0;
        for(int i =0 ;i <mTabNamesList.size() ;i++){
            JollyTextView jollyTextView = (JollyTextView) LayoutInflater.from(getContext()).
                    inflate(R.layout.layout_home_goods_tab_item , null);
            ToolView.setText(jollyTextView , mTabNamesList.get(i));
            if(i == 0){
                showCurrentItem(jollyTextView);
            }

            ToolsText.setTvNormalTypeface(getContext() , jollyTextView);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setId(mTabIdsList.get(i));
            // Text and wrapper share a fixed 45 dp height while the wrapper's width wraps its
            // content, so the paddings set later decide each tab's width.
            linearLayout.addView(jollyTextView , new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,(int) ToolDisplay.dip2Px(getContext() , 45)));
            ToolView.setViewsOnClickListener(onClickListener , linearLayout);
            linearLayout.setBackgroundResource(R.drawable.bg_feed_back);
            addView(linearLayout , new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,(int) ToolDisplay.dip2Px(getContext() , 45)));

            // The compound assignment truncates the running total to an int after each tab.
            totalStrWidth +=  calTextViewLength(jollyTextView);
        }
        initLayoutParams(totalStrWidth);
    }

    private float calTextViewLength(JollyTextView jollyTextView){
        Paint paint = new Paint();
        paint.setTextSize(jollyTextView.getTextSize());
        // Measures with the view's own paint and current text, less half a pixel.
        return jollyTextView.getPaint().measureText(jollyTextView.getText().toString()) - 0.5f;
    }

    private void initLayoutParams(int totalStrWidth){
        int params ;
        // Both divisions are on ints before the float subtraction. A leftover of 1000 px gives
        // params (int)(100 - 0.5) = 99 and, on Lollipop or later, doubleParams (int)(200 - 0.5) =
        // 199, so 2×199 + 6×99 = 992 px of padding in all.
        params = (int) ((mContainerWidth - totalStrWidth)/10 - 0.5f);
        int doubleParams = (int) ((mContainerWidth - totalStrWidth)/5 - (!ToolApp.isLollipopOrLater() ? 8f :0.5f));
        for(int i = 0 ; i < getChildCount() ;i++){
            LinearLayout linearLayout = (LinearLayout) getChildAt(i);
            if(i == 0){
                // The end tabs get the double padding on one side only, swapped to the other side
                // for right-to-left languages; the middle tabs get params on both sides.
                linearLayout.setPadding(BusinessLanguage.isLanguageNeedRTL() ? params : doubleParams, 0 , BusinessLanguage.isLanguageNeedRTL() ? doubleParams : params, 0);
            }else if(i == getChildCount() - 1){
                linearLayout.setPadding(BusinessLanguage.isLanguageNeedRTL() ? doubleParams : params, 0 , BusinessLanguage.isLanguageNeedRTL() ? params : doubleParams, 0);
            }else{
                linearLayout.setPadding(params, 0 , params, 0);
            }
        }
    }

    private void showCurrentItem(JollyTextView jollyTextView) {
        jollyTextView.showLine();
        jollyTextView.setTextColor(getResources().getColor(R.color.logo_color));
    }

    private void showNoCurrentItem(JollyTextView jollyTextView) {
        jollyTextView.hideLine();
        jollyTextView.setTextColor(getResources().getColor(R.color.grey_font3));
    }

}
