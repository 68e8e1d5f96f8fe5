/*
 * Deferred action handed to the callback: process continues the request, cancel abandons it.
 */
package com.example.cchuangjiang.a3thParty.permission;

public interface PermissionRequest {

    void process();

    void cancel();
}
