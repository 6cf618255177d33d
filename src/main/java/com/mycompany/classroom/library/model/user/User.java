package com.mycompany.classroom.library.model.user;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The signed-in user, as the login reply's dto carries it.
 */
@Root(strict = false)
public class User {

    @Element(name = "id", required = false)
    private String id; // 用户id
    @Element(name = "userName", required = false)
    private String userName; // 用户名称
    @Element(name = "userType", required = false)
    private int userType; // 用户类型

    public User() {
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }
}
