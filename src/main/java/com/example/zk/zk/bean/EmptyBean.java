/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.example.zk.zk.bean;

public class EmptyBean{
}
