/*
 * Lets a host activity decide whether a given fragment is the one currently accepting clicks; by
 * default every fragment counts as current.
 */
package com.selritix.jollychic.base.base.fragment;

import androidx.annotation.NonNull;

/**
 * Fragment相关方法执行接口：
 * 实现该接口的Activity可控制其中Fragment View的点击事件。
 */
public interface IFragmentBridge {
    /**
     * 告诉容器activity，该fragment是否可接受点击事件
     * @return true：是；false：不是；
     */
    default boolean isCurrentView(@NonNull FragmentBase fragment) {
        return true;
    }
}
