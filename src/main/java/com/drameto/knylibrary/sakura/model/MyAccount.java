package com.drameto.knylibrary.sakura.model;

/**
 * Snapshot of an android.accounts.Account (its name and type), like MyBuild for android.os.Build.
 */
public class MyAccount {

    public String name;
    public String type;

    public MyAccount() {

    }
}
