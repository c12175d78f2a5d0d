/*
 * Pairs an account name with its password, as two public, changeable fields.
 */
package com.zaldefen.ulifeplus.entity;

/**
 * The logged-in account.
 */
public class UserInfo {
    public String userName;
    public String psw;

    public UserInfo(String userName, String psw) {
        this.userName = userName;
        this.psw = psw;
    }
}
