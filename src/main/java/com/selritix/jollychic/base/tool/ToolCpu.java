/*
 * Reads the current scaling frequency of CPU core 0 from the Linux cpufreq sysfs file and parses
 * the first line as an int. Any failure yields 0.
 */
package com.selritix.jollychic.base.tool;

import com.selritix.android.libs.common.tool.CloseUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Description：cpu 相关工具方法
 */
public interface ToolCpu {


    /**
     * Linux cpufreq reports this value in kHz.
     */
    String CUR_FREQ_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";




    /**
     * 获取cpu当前频率
     * <p>
     * return cpu frequency，读取失败时返回 0
     */
    static int getCurCpuFrequency() {
        FileReader reader = null;
        BufferedReader buffer = null;
        try {
            reader = new FileReader(CUR_FREQ_PATH);
            buffer = new BufferedReader(reader);
            // An empty file makes readLine return null, and the resulting exception is caught
            // below, returning 0.
            String strFreq = buffer.readLine().trim();
            return ConvertUtils.toInt((Object) strFreq);
        } catch (Exception e) {
            return 0;
        } finally {
            CloseUtil.closeQuietly(reader);
            CloseUtil.closeQuietly(buffer);
        }
    }


}
