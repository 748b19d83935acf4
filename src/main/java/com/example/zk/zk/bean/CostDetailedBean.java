/*
 * Empty class with no fields, methods or behaviour.
 */
package com.example.zk.zk.bean;

public class CostDetailedBean {
}
