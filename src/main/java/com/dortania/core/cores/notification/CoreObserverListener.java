/*
 * Callback interface with one method that receives a CoreObserverCenter.EvmedorNotification.
 */
package com.dortania.core.cores.notification;

public interface CoreObserverListener {
    void onNotificationReceived(CoreObserverCenter.EvmedorNotification notification);
}
