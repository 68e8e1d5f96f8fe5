/*
 * Callback with an untyped argument; BoatSelectAdapter passes a tapped row's boat.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

public interface ExtendEventListener {
    boolean extendEvent(Object extendParams);
}
