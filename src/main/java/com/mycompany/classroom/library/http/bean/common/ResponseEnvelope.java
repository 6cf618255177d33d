package com.mycompany.classroom.library.http.bean.common;

import org.simpleframework.xml.Element;

/**
 * 响应信息的数据结构
 */
public abstract class ResponseEnvelope {

    /**
     * 获取响应中的data值
     */
    public abstract Data getData();

    /**
     * 响应数据体
     */
    public static class Data {
        /**
         * true or false
         */
        @Element(name = "status")
        public boolean status;

        /**
         * 当status为false时的错误信息
         */
        @Element(name = "msg", required = false)
        public String message;
    }

}
