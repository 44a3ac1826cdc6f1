package com.drameto.knylibrary.sakura.model;

import java.util.ArrayList;

/**
 * The login account part of a registration (RegUser.userInfo): the device's accounts and the
 * installed packages, read and written by Gson through UserInfoaccountsTypeToken and
 * UserInfopackageInfoTypeToken.
 */
public class UserInfo {

    public ArrayList<MyAccount> accounts;
    public ArrayList<MyPackageInfo> packageInfo;

    public UserInfo() {

    }
}
