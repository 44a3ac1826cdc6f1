package com.drameto.weatherapiclient.model.store;

import java.io.Serializable;

/**
 * The "Donate" block of KnyStoreData. No caller reads its fields, so none are mapped; Gson skips
 * the block's contents.
 */
public class Donate implements Serializable {
}
