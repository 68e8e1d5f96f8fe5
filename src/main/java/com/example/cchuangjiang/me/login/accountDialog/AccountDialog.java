/*
 * A Dialog that only forwards context and theme; AccountView sets its content and window layout.
 */
package com.example.cchuangjiang.me.login.accountDialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class AccountDialog extends Dialog
{

    public AccountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
