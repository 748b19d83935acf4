/*
 * Empty class; it holds no fields and adds nothing beyond Object.
 */
package com.example.zk.zk.bean;

public class IllnessDbBean {
}
