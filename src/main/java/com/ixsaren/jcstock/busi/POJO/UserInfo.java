/*
 * Holds what a login returns: the logged-in User together with an install type string.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**登陆返回用户信息
 */
public class UserInfo implements Serializable {

    private String install_type;
    private User user;

    public String getInstall_type() {
        return install_type;
    }

    public User getUser() {
        return user;
    }

    public void setInstall_type(String install_type) {
        this.install_type = install_type;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
