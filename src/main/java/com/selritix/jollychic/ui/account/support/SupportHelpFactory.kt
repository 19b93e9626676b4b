/*
 * Supplies a new SettingsListBuilder each time it is invoked, for lazy delegation.
 */
package com.selritix.jollychic.ui.account.support

/**
 * 创建帮助列表构建器
 */
internal object SupportHelpFactory: (() -> SettingsListBuilder) {

    override fun invoke(): SettingsListBuilder {
        return SettingsListBuilder()
    }

}
