/*
 * Single-method callback that is handed a String input.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

public interface AfterTextChangedListener {
    void afterTextChanged(String input);
}
