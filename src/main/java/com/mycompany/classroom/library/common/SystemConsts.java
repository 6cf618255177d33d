/*
 * Shared constants, including the preferences file name that GlobalVariable.init opens for every
 * slot.
 */
package com.mycompany.classroom.library.common;

public interface SystemConsts {
    /**
     * 是否为正式服务器
     */
    boolean RELEASE_SERVER = true;
    /**
     * HTTP直播协议后缀
     */
    String HLS_SUFFIX = ".m3u8";
    /**
     * 变量管理器存储参数的名称
     */
    String SP_NAME_VARIABLE = "SP_NAME_VARIABLE";

}
