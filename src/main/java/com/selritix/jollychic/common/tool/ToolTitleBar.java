/*
 * Drives the title bar inside a given root view, finding the toolbar and title views by fixed ids.
 * It fills a text or image button, inflates a right-side menu whose clicks pass through a
 * fast-click filter, picks the shopping-bag icon from the stored bag count, and toggles menu items
 * and title views. Methods without a null check require the toolbar or view to be present in
 * rootView.
 */
package com.selritix.jollychic.common.tool;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.ui.helper.FastClickEventManager;

public class ToolTitleBar {

    /**
     * Button kinds for showCenterButton: IMAGE uses the payload as a drawable resource id set as
     * background, TEXT takes a string resource id or a String.
     */
    public static final byte BTN_TYPE_IMAGE = 1;
    public static final byte BTN_TYPE_TEXT  = 2;

    /**
     * 标题条中间按钮显示
     *
     * @param resIdOrTxt 用于显示的资源Id或文本
     * */
    public static TextView showCenterButton(View rootView, byte btnType, Object resIdOrTxt, View.OnClickListener onClickListener) {
        return showTextViewButton(R.id.tvTitleCenter, rootView, btnType, resIdOrTxt, onClickListener);
    }

    /**
     * 获取title组件
     * */
    public static View getTitleView(View rootView, int resId) {
        // Returns null when rootView is null or holds no view with that id.
        View tempView = null;
        if (rootView != null) {
            tempView = rootView.findViewById(resId);
        }
        return tempView;
    }

    /**
     * 显示标题最右边按钮菜单
     * */
    public static void showTitleRightMenu(final View rootView, int resMenuId, final Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        Toolbar toolbar       = (Toolbar)rootView.findViewById(R.id.tb_title_container);
        // inflateMenu adds items to those already on the toolbar, so repeated calls add the items
        // again.
        toolbar.inflateMenu(resMenuId);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Clicks the manager reports as too fast for this root view class and item id are
                // dropped. The listener's return value is ignored and false is always returned.
                if (!FastClickEventManager.getInstance().isFastClick(rootView.getClass(), item.getItemId())
                        && onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(item);
                }
                return false;
            }
        });
        // Sets the bag icon right after inflating, so a menu with menu_shopping_bag reflects the
        // current count at once.
        ToolTitleBar.showTitleRightBagView(rootView);
    }

    /**
     * 展示标题最右边购物袋View
     * */
    @Nullable
    public static MenuItem showTitleRightBagView(View rootView) {
        Toolbar toolbar       = (Toolbar)rootView.findViewById(R.id.tb_title_container);
        Menu menu             = toolbar.getMenu();
        MenuItem menuItem     = menu.findItem(R.id.menu_shopping_bag);

        // Returns null and changes nothing when the menu has no shopping-bag item.
        if (menuItem == null) {
            return null;
        }

        SettingsManager settingsManager = SettingsManager.getSettingsManager(ApplicationMain.instance);
        int shoppingBagCount            = settingsManager.getSbCount();
        // The count only selects between two icons: a count of 3 shows the tipped icon, 0 or below
        // the plain one.
        if (shoppingBagCount > 0) {
            menuItem.setIcon(R.drawable.bg_shopping_bag_md_with_tip);
        } else {
            menuItem.setIcon(R.drawable.bg_shopping_bag_md);
        }

        return menuItem;
    }

    /**
     * 显示或隐藏 ToolBar menu
     *
     *
     * @param state true 显示item , false 隐藏item
     * */
    public static void setMenuItemVisible(View rootView, int resMenuId,boolean state){
        // An item id that is not in the menu is ignored.
        MenuItem menuItem = getMenuItemById(rootView,resMenuId);
        if(menuItem!=null){
            menuItem.setVisible(state);
        }
    }

    /**
     * 根据资源id获取 MenuItem
     * */
    @Nullable
    private static MenuItem getMenuItemById(View rootView, int resId) {
        Toolbar toolbar   = (Toolbar)rootView.findViewById(R.id.tb_title_container);
        Menu menu         = toolbar.getMenu();
        MenuItem menuItem = menu.findItem(resId);
        return (menuItem == null) ? null : menuItem;
    }

    /**
     * 显示标题左边默认按钮
     * */
    public static void showTitleDefaultLeft(View rootView, View.OnClickListener onClickListener) {
        // With a null listener nothing is changed; otherwise rlTitleLeft must exist in rootView.
        if (onClickListener != null) {
            getTitleView(rootView, R.id.rlTitleLeft).setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示标题左边自定义按钮
     * */
    public static void showTitleCustomLeft(View rootView, int resId, View.OnClickListener onClickListener) {
        // Requires tvTitleLeft to exist; the icon is applied as that view's background.
        getTitleView(rootView, R.id.tvTitleLeft).setBackgroundResource(resId);

        if (onClickListener != null) {
            getTitleView(rootView, R.id.rlTitleLeft).setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示或隐藏title标题组件
     *
     * @param visibility 可见性
     * */
    public static void showOrHideTitleViewById(View rootView, int resId, int visibility) {
        View titleView = getTitleView(rootView, resId);
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    private static TextView showTextViewButton(int resId, View rootView, byte btnType, Object resIdOrTxt, View.OnClickListener onClickListener) {
        // Returns null without touching anything when the id is not in rootView.
        TextView tempTV = (TextView)rootView.findViewById(resId);
        if (tempTV == null) {
            return null;
        }

        if (btnType == BTN_TYPE_IMAGE) {
            // The payload must be an Integer here, or the cast throws ClassCastException; text
            // size 14 is in scaled pixels.
            tempTV.setTextSize(14);
            tempTV.setBackgroundResource(((Integer) resIdOrTxt).intValue());
        } else if (btnType == BTN_TYPE_TEXT) {
            // Other payload types leave the text as it was, and an unknown btnType skips this step
            // but still attaches the listener and shows the view.
            if (resIdOrTxt instanceof Integer) {
                tempTV.setText(((Integer) resIdOrTxt).intValue());
            } else if (resIdOrTxt instanceof String) {
                tempTV.setText((String)resIdOrTxt);
            }
        }

        if (onClickListener != null) {
            tempTV.setOnClickListener(onClickListener);
        }

        // The view is made visible even when no content was set.
        tempTV.setVisibility(View.VISIBLE);

        return tempTV;
    }

}
