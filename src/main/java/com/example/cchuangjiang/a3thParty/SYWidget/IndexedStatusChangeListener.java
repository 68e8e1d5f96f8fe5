/*
 * Callback given an index and an untyped parameter, returning a boolean.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

public interface IndexedStatusChangeListener {
    boolean willChanageStatus(int index,Object extendParams);
}
