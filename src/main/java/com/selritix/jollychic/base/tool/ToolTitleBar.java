/*
 * Static helpers that drive a screen's shared title bar. They reach the center title, the left
 * area and the Toolbar through IBaseView.findView, using fixed ids. Most helpers look the view up
 * again on each call and return early, or return null, when the layout lacks it, so nothing is
 * kept between calls. Menu helpers need the Toolbar menu to be inflated first. showTitleRightMenu
 * inflates it and then wires the click listener, which also hooks the shopping bag action view and
 * refreshes its count badge from UserConfig.
 */
package com.selritix.jollychic.base.tool;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.common.skin.SkinManager;

public interface ToolTitleBar {
  /******************************************************************************************************
   下面是Toolbar标题栏操作封装的case
   *****************************************************************************************************/
  /**
   * 居中显示按钮
   *
   * @param text 如果是文本
   */
  @Nullable
  static TextView showCenterButton(@NonNull IBaseView<?, ?, ?> target, @NonNull Object text) {
    // Wraps the text in a Consumer2 so both overloads share one lookup and visibility path;
    // ViewUtils.setText receives the Object as given.
    return showCenterButton(target, textView -> ViewUtils.setText(textView, text));
  }

  @Nullable
  static TextView showCenterButton(@NonNull IBaseView<?, ?, ?> target, Consumer2<TextView> consumer) {
    // Returns null when the current layout has no center title view, so callers must null-check
    // before styling the result.
    TextView tvTitle = target.findView(R.id.m_base_tv_title_center);
    if (tvTitle == null) {
      return null;
    }
    // The consumer runs before the view is made visible, so text and style are applied while it is
    // still hidden.
    if (consumer != null) {
      consumer.accept(tvTitle);
    }
    tvTitle.setVisibility(View.VISIBLE);
    return tvTitle;
  }

  static View getTitleView(@NonNull IBaseView<?, ?, ?> target, @IdRes int id) {
    return target.findView(id);
  }

  /**
   * 设置标题rMenu的点击事件
   *
   * @param target             base目标
   * @param onMenuItemListener 菜单项点击监听器
   */
  static void showTitleRightMenu(@NonNull IBaseView<?, ?, ?> target, @MenuRes int menuID,
                          @Nullable Toolbar.OnMenuItemClickListener onMenuItemListener) {
    Toolbar toolbar = target.findView(R.id.m_base_tb_title_container);
    if (toolbar == null) {
      return;
    }
    // The menu must be inflated before the listener is set, because setOnMenuItemClickListener
    // goes on to look up the shopping bag item in this menu.
    toolbar.inflateMenu(menuID);
    setOnMenuItemClickListener(target, onMenuItemListener);
  }

  /**
   * 设置标题rMenu的点击事件
   *
   * @param target             base目标
   * @param onMenuItemListener 菜单项点击监听器
   */
  static void setOnMenuItemClickListener(@NonNull IBaseView<?, ?, ?> target,
                                         @Nullable Toolbar.OnMenuItemClickListener onMenuItemListener) {
    Toolbar toolbar = target.findView(R.id.m_base_tb_title_container);
    if (toolbar == null) {
      return;
    }
    // The wrapper returns false whatever the supplied listener returns, and a null listener makes
    // taps a no-op.
    toolbar.setOnMenuItemClickListener(item -> {
      if (onMenuItemListener != null) {
        onMenuItemListener.onMenuItemClick(item);
      }
      return false;
    });
    // A menu item with its own action view gets its clicks on that view, so the bag view is wired
    // to the same listener here.
    showTitleRightBagView(target, onMenuItemListener);
  }

  /**
   * 设置标题rMenu的显示or隐藏
   *
   * @param target base目标
   * @param menuID 菜单项ID
   */
  static void setMenuItemVisible(@NonNull IBaseView<?, ?, ?> target,
                                 @IdRes int menuID, boolean isVisible) {
    // Does nothing when the toolbar or the item is missing.
    OptionalValue.of(getMenuItemById(target, menuID))
            .ifPresent(item -> item.setVisible(isVisible));
  }

  /**
   * 通过菜单项id获取菜单项
   *
   * @param target base目标
   * @param menuID 菜单项ID
   */
  @Nullable
  static MenuItem getMenuItemById(@NonNull IBaseView<?, ?, ?> target, @IdRes int menuID) {
    Toolbar toolbar = target.findView(R.id.m_base_tb_title_container);
    if (toolbar == null) {
      return null;
    }
    // Searches the menu currently inflated into the Toolbar; before any inflateMenu call this
    // lookup finds nothing.
    MenuItem menuItem = toolbar.getMenu().findItem(menuID);
    if (menuItem == null) {
      return null;
    }
    return menuItem;
  }

  /**
   * 显示默认的标题栏左View(如：返回按钮左View)点击事件
   *
   * @param target target
   */
  static void showTitleLeft(@NonNull IBaseView<?, ?, ?> target) {
    showTitleCustomLeft(target, leftView -> leftView.setOnClickListener(
            v -> {
              // The back action runs only while the target reports itself active, which ignores
              // taps that arrive after the screen has gone inactive.
              if (target.isActive()) {
                target.getNavi().goBackWithResult();
              }
            }
    ));
  }

  /**
   * {@link #showTitleLeft(IBaseView)}
   */
  static void showTitleLeft(@NonNull IBaseView<?, ?, ?> target, @Nullable View.OnClickListener onClickListener) {
    showTitleCustomLeft(target, leftView -> {
      // A null listener leaves any click handler already set on the left view in place.
      if (onClickListener != null) {
        leftView.setOnClickListener(onClickListener);
      }
    });
  }

  static void showTitleCustomLeft(@NonNull IBaseView<?, ?, ?> target, Consumer2<View> consumer) {
    // Does nothing when the layout has no left title area or the consumer is null.
    OptionalValue.of(getTitleView(target, R.id.m_base_rl_title_left))
            .ifPresent(leftView -> {
              if (consumer != null) {
                consumer.accept(leftView);
              }
            });
  }

  /**
   * 根据注册的id，来显示或者隐藏具体View
   * <p>
   * {@link android.view.View#VISIBLE}
   * {@link android.view.View#INVISIBLE}
   * {@link android.view.View#GONE}
   */
  static void showOrHideTitleViewById(@NonNull IBaseView<?, ?, ?> target,
                                      @IdRes int viewId, int visibility) {
    ViewUtils.setVisibility(visibility, getTitleView(target, viewId));
  }

  /**
   * 根据view的ID找到menu，来改变其icon
   *
   * @param menuId 需要改变icon的id
   */
  static void changeMenuIconById(@NonNull IBaseView<?, ?, ?> target, @IdRes int menuId,
                                 boolean isCollect, @DrawableRes int openIconID,
                                 @DrawableRes int closeIconID) {
    // Example: isCollect true sets openIconID, false sets closeIconID; there is no change when the
    // item is not in the menu.
    OptionalValue.of(getMenuItemById(target, menuId))
            .ifPresent(menuItem -> menuItem.setIcon(isCollect ? openIconID : closeIconID));
  }

  /**
   * 设置标题背景
   */
  static void setTitleBarBg(@NonNull IBaseView<?, ?, ?> target, @Nullable Drawable drawable) {
    Toolbar toolbar = target.findView(R.id.m_base_tb_title_container);
    // A null drawable leaves the current background untouched rather than clearing it.
    if (toolbar == null || drawable == null) {
      return;
    }
    toolbar.setBackground(drawable);
  }

  /**
   * 设置标题背景
   */
  @SuppressWarnings("deprecation")
  static void setTitleBarBg(@NonNull IBaseView<?, ?, ?> target, @DrawableRes int drawableId) {
    Toolbar toolbar = target.findView(R.id.m_base_tb_title_container);
    // 0 is never a valid Android resource id, so it is treated as "no background"; otherwise the
    // drawable comes through SkinManager so the active skin applies.
    if (toolbar == null || drawableId == 0) {
      return;
    }

    Drawable drawable = SkinManager.getSkinDrawable(target.getActivityCtx(), drawableId);
    toolbar.setBackground(drawable);
  }

  /**
   * 标题的右view: 背景图默认显示
   */
  static void showTitleRightBagView(@NonNull IBaseView<?, ?, ?> target,
                                    Toolbar.OnMenuItemClickListener onMenuItemListener) {
    MenuItem menuItem = getMenuItemById(target, R.id.m_base_menu_shopping_bag);
    if (menuItem == null) {
      return;
    }
    View menuView = showMenuBagNumView(menuItem);
    if (menuView != null) {
      // The click passes the bag MenuItem itself to the listener, so it looks the same as a normal
      // menu tap.
      menuView.setOnClickListener(v -> {
        if (onMenuItemListener != null) {
          onMenuItemListener.onMenuItemClick(menuItem);
        }
      });
    }
  }

  /**
   * 标题的右view:比如购物车
   */
  @Nullable
  static MenuItem showTitleRightBagView(@NonNull IBaseView<?, ?, ?> target) {
    MenuItem menuItem = getMenuItemById(target, R.id.m_base_menu_shopping_bag);
    if (menuItem == null) {
      return null;
    }
    // Refreshes the badge and returns the item so callers can change it further; returns null when
    // the menu has no bag item.
    showMenuBagNumView(menuItem);
    return menuItem;
  }

  /**
   * 更新toolbar的购物车图标数量
   */
  static View showMenuBagNumView(@NonNull MenuItem menuItem) {
    // The count is read again on every call, so calling this after the stored count changes
    // updates the badge.
    int nBagNum = UserConfig.getInstance().getKeySbCount();

    View menuView = menuItem.getActionView();
    if (menuView != null) {
      TextView bagNumView = menuView.findViewById(R.id.iv_menu_bag_num);
      // A count of 0 or less hides the badge. Example: 5 shows "5" on the normal background, and
      // 150 is handled by processBagNumForLong.
      ViewUtils.setVisibility(nBagNum > 0 ? View.VISIBLE : View.GONE, bagNumView);
      if (nBagNum > 0 && bagNumView != null) {
        if (!processBagNumForLong(bagNumView, nBagNum)) {
          ViewUtils.setText(bagNumView, String.valueOf(nBagNum));
          bagNumView.setBackgroundResource(R.drawable.m_base_bg_bag_num);
        }
      }
    }
    // May return null when the item has no action view; the badge is then left alone.
    return menuView;
  }

  static boolean processBagNumForLong(@NonNull TextView bagNumView, int bagNum) {
    // Returns true only when it has handled the count itself. Counts up to 99 are left to the
    // caller, and larger ones show "99+" on the wide background.
    if (bagNum <= 99) {
      return false;
    }
    bagNumView.setBackgroundResource(R.drawable.m_base_bg_bag_long_num);
    ViewUtils.setText(bagNumView, "99+");
    return true;
  }

  /**
   * A callback for {@link #showTitleCustomLeft} written as onCallbackMenu instead of accept: it
   * receives the left view of the title bar.
   */
  interface PerformTitleBar extends Consumer2<View> {

    /**
     * Implementations supply only onCallbackMenu, so a lambda of this type can be passed wherever
     * a Consumer2<View> is expected.
     */
    void onCallbackMenu(View view);

    @Override
    default void accept(View view) {
      onCallbackMenu(view);
    }
  }
}
