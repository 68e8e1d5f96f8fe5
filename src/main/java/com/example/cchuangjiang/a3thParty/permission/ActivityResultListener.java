/*
 * Callback contract carrying an activity result's request code and data Intent.
 */
package com.example.cchuangjiang.a3thParty.permission;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, Intent data);
}
