/*
 * Declares an empty subclass of DBFlow's BaseModel that adds no fields or methods.
 */
package com.example.zk.zk.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBFlowModel extends BaseModel {

}
