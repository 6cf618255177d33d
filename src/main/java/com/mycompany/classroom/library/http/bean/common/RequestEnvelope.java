package com.mycompany.classroom.library.http.bean.common;

/**
 * 请求信息的数据结构
 */
public class RequestEnvelope {

    /**
     * 请求数据
     */
    public static class Data {
    }

}
