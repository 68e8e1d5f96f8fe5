/*
 * Callback given one untyped parameter and returning a boolean.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

public interface WillChangeStatusListener {
    boolean willChanageStatus(Object extendParams);
}
