package com.selritix.jollychic.ui.other.func.bi.branch;

/**
 * <pre>
 *     desc   : 常量定义
 * </pre>
 */
public interface BranchConstCode {
}
