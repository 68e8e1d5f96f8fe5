/*
 * Callback through which adapter rows report a clicked button and that row's object.
 */
package com.example.cchuangjiang.base;

import android.view.View;

public interface AdapterClickListener {

	boolean adapterOnclick(View in, Object source);
}
