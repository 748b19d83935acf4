/*
 * Small replacement of DBFlow's BaseModel, written for this project: the app's DB models extend
 * it but declare no columns and call none of its members, so it is empty.
 */
package com.raizlabs.android.dbflow.structure;

public class BaseModel {
}
