/*
 * Declares an empty class with no fields or methods.
 */
package com.example.cchuangjiang.a3thParty.DB;

public class Base64Util {
}
