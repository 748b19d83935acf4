/*
 * Declares an empty class in the DB package with no fields or methods.
 */
package com.example.zk.zk.DB;

public class DBUtils  {
}
