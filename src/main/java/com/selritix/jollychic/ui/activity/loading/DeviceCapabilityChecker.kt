/*
 * Decides whether the device is capable enough. isSupported samples the VM's maximum heap and the
 * current CPU frequency, stores both in read-only fields, then requires an SDK above Lollipop,
 * more than 300 MB of heap and more than 1.6 GHz.
 */
package com.selritix.jollychic.ui.activity.loading

import android.os.Build
import com.selritix.jollychic.base.tool.ToolCpu

/**
 * 设备性能检测类
 */
class DeviceCapabilityChecker {

    /** MB */
    var maxMemoryMb: Long = 0L
        private set

    /** GHz */
    var cpuGhz: Double = 0.0
        private set

    /**
     * @return 设备性能是否满足需求
     */
    fun isSupported(): Boolean {
        // Integer division by 10^6 truncates, so 536870912 bytes gives 536.
        maxMemoryMb = Runtime.getRuntime().maxMemory() / 1000000
        cpuGhz = ToolCpu.getCurCpuFrequency() / 1000.0 / 1000.0

        // All three limits are strict: Lollipop itself, exactly 300 MB or exactly 1.6 GHz each
        // fail.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && isMemoryEnough(maxMemoryMb)
                && isCpuFastEnough(cpuGhz)
    }

    private fun isCpuFastEnough(cpuGhz: Double): Boolean {
        return cpuGhz > 1.6
    }

    private fun isMemoryEnough(maxMemoryMB: Long): Boolean {
        return maxMemoryMB > 300
    }

}
