/*
 * Holds two public, mutable String fields that start as null and have no accessors.
 */
package com.example.cchuangjiang.bean;

public class StringPair {

    public String first;
    public String second;
}
