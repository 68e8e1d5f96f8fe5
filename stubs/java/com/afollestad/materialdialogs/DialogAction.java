// 替身: com.afollestad.materialdialogs.DialogAction（material-dialogs 的按钮种类）
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
