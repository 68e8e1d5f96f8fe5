/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.cchuangjiang.a3thParty.Advert;

public class AdPlaceholder {
}
