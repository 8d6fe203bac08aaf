/*
 * Process-wide name-based notification registry. Listeners register under a name with an optional
 * sender filter, and postNotification delivers a fresh EvmedorNotification to each matching entry.
 * observerMap maps each name to its list of ObserverObject entries. observerList separately
 * records the listener once per registration. observerObjectList is a shared scratch field that
 * add, post and both removes reassign.
 */
package com.dortania.core.cores.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 观察者模式
 */
public class CoreObserverCenter {
    public static final String TAG = CoreObserverCenter.class.getSimpleName();
    /**
     * Created lazily by defaultCenter and kept for the life of the process.
     */
    static CoreObserverCenter center = null;
    ArrayList<ObserverObject> observerObjectList;
    Map<String, ArrayList<ObserverObject>> observerMap = new HashMap();
    /**
     * Duplicates are kept; ArrayList.remove drops only the first occurrence per call.
     */
    ArrayList<CoreObserverListener> observerList = new ArrayList();

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized CoreObserverCenter defaultCenter() {
        if (center == null) {
            center = new CoreObserverCenter();
        }
        return center;
    }

    /**
     * A null observer makes the ObserverObject constructor throw. That exception is caught and
     * printed here, and nothing is registered.
     */
    public void addObserver(CoreObserverListener observer, String name, Object sender) {
        ObserverObject obs = null;
        try {
            obs = new ObserverObject(observer, sender);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (obs != null) {
            // Reuses the existing list for the name, so earlier registrations under it are kept.
            observerObjectList = observerMap.get(name);
        }

        if (observerObjectList == null) {
            observerObjectList = new ArrayList();
        }

        // No duplicate check: registering the same listener twice under one name makes each post
        // deliver to it twice.
        observerObjectList.add(obs);
        observerMap.put(name, observerObjectList);
        observerList.add(observer);
    }

    public void postNotification(String name, Object object) {
        postNotification(name, object, null);
    }

    /**
     * A null object delivers to every entry under the name; otherwise only entries whose sender
     * equals object. For example, an entry registered with sender "A" receives posts with "A" or
     * null, but not with "B".
     */
    public void postNotification(String name, Object object,
            Map<?, ?> mapInfo) {
        ArrayList<ObserverObject> objects = observerMap.get(name);
        observerObjectList = objects;

        if (objects != null) {
            // A copy, so a listener may add or remove observers while it is called.
            for (ObserverObject item : new ArrayList<>(objects)) {
                CoreObserverListener ob = item.observer;
                if (object == null || object.equals(item.notificationSender)) {
                    EvmedorNotification no = new EvmedorNotification();
                    no.name = name;
                    no.object = object;
                    no.userInfo = mapInfo;

                    ob.onNotificationReceived(no);
                }
            }
        }

    }

    /**
     * Removes every entry of the listener under every name; lists left empty stay in the map.
     */
    public void removeObserver(CoreObserverListener observer) {
        for (String key : observerMap.keySet()) {
            observerObjectList = observerMap.get(key);
            ArrayList<ObserverObject> objs = new ArrayList();
            // Iterates a copy so entries can be removed from the live list without breaking the
            // loop.
            objs.addAll(observerObjectList);

            for (ObserverObject obj : objs) {
                if (obj.observer.equals(observer)) {
                    observerObjectList.remove(obj);
                    observerList.remove(observer);
                }
            }
            observerMap.put(key, observerObjectList);
        }
    }

    /**
     * A null sender removes all of the listener's entries under the name. The observerList record
     * is dropped only when every entry found was removed. Example: entries with senders A and B,
     * removing with A gives observerNumber 2 and removerNumber 1, so the listener stays recorded.
     */
    public void removeObserver(CoreObserverListener observer,
                               String name, Object sender) {
        observerObjectList = observerMap.get(name);
        if (observerObjectList == null) {
            return;
        }

        int observerNumber = 0, removerNumber = 0;

        ArrayList<ObserverObject> objs = new ArrayList();
        objs.addAll(observerObjectList);

        for (ObserverObject obser : objs) {
            if (obser.observer.equals(observer)) {
                observerNumber += 1;
                if (sender == null || sender.equals(obser.notificationSender)) {
                    observerObjectList.remove(obser);
                    removerNumber += 1;
                }
            }
        }
        observerMap.put(name, observerObjectList);

        if (observerNumber == removerNumber) {
            observerList.remove(observer);
        }
    }

    /**
     * Pairs a listener with the sender it filters on; a null sender matches only null-object
     * posts.
     */
    class ObserverObject {
        CoreObserverListener observer;
        Object notificationSender;

        public ObserverObject(CoreObserverListener _observer,
                              Object _notificationSender) throws NullPointerException {

            if (_observer == null) {
                throw new NullPointerException("observer cannot be null");
            }

            observer = _observer;
            notificationSender = _notificationSender;
        }

    }

    /**
     * Payload handed to listeners: the posted name, object and optional map. As a non-static inner
     * class, each instance holds a reference to the center.
     */
    public class EvmedorNotification {

        public String name;

        public Object object;
        public Map<?, ?> userInfo;

    }

}
