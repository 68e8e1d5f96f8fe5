/*
 * One row of the account picker: the account text and its selection flag.
 */
package com.example.cchuangjiang.me.login.accountDialog;

public class AccountItem {
    public String text;
    public boolean selected;
}
