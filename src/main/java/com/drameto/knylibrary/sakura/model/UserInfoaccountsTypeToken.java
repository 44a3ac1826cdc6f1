/*
 * Captures the generic type ArrayList<MyAccount> so Gson can deserialize a list of accounts.
 */
package com.drameto.knylibrary.sakura.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UserInfoaccountsTypeToken extends TypeToken<ArrayList<MyAccount>> {
}
