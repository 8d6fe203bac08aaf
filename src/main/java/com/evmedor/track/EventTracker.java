/*
 * Turns host events (activity lifecycle, view input, dialogs, popups, fragments, method calls and
 * activity starts) into callbacks on registered node trees. Events are first checked against
 * filter sets keyed by an integer filter type, then wrapped in a SafeRunnable and run on the
 * TrackHandler queue; some take a turn on the main looper before that. Inside the task,
 * matchAndDispatch scans trackedNodes whose class fits the event source and tests each child with
 * an event-specific NodePredicate. It follows PredicateNode and NodeRefNode links through
 * collectTargets, then passes the event data to CallbackNode children or re-adds the target to
 * trackedNodes. The tracked set, the matched set and bindings are shared by all these tasks.
 */
package com.evmedor.track;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.evmedor.track.callback.NodePredicate;
import com.evmedor.track.callback.SafeRunnable;
import com.evmedor.track.marker.AnyClass;
import com.evmedor.track.node.Node;
import com.evmedor.track.node.ClassNode;
import com.evmedor.track.node.MethodNode;
import com.evmedor.track.node.CallbackNode;
import com.evmedor.track.node.element.ElementNode;
import com.evmedor.track.node.element.TypedElement;
import com.evmedor.track.node.member.IndexedMember;
import com.evmedor.track.node.member.TypedMember;
import com.evmedor.track.node.member.FragmentMember;
import com.evmedor.track.node.member.ViewMember;
import com.evmedor.track.node.fragment.FragmentNode;
import com.evmedor.track.node.listener.PredicateNode;
import com.evmedor.track.node.listener.NodeRefNode;
import com.evmedor.track.node.binding.ListenerMember;
import com.evmedor.track.node.binding.ClickMember;
import com.evmedor.track.node.indexed.DefaultIndexedNode;
import com.evmedor.track.node.indexed.IndexedClassNode;
import com.evmedor.track.node.indexed.CountedNode;
import com.evmedor.track.node.indexed.SizedNode;
import com.evmedor.track.node.indexed.IndexedNode;
import com.evmedor.track.node.indexed.RangeNode;
import com.evmedor.track.node.indexed.OrderedNode;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds registered filters and per-node subscriber registry, and receives
 * runtime callback notifications (e.g. activity lifecycle) from the instrumented host.
 */
public class EventTracker {

    /**
     * A MethodNode whose method name equals this string matches any method name in
     * dispatchMethodCall.
     */
    public static String anyMethod = "*anyMethod*";
    /**
     * View predicates accept an IndexedNode whose index equals this value or the view's own id;
     * registering it through registerViewId also switches on anyViewEnabled.
     */
    public static int anyViewId = R.integer.anyViewId;

    /**
     * Set only by registerViewId and never cleared; while true, dispatchViewIfEnabled dispatches
     * views whatever their id.
     */
    private static boolean anyViewEnabled;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile EventTracker instance;

    /**
     * Non-null after the first initLifecycle call, which makes later calls return early so
     * callbacks are registered once.
     */
    private Application application;

    /**
     * Filter sets keyed by type; the constructor seeds type 1 (activity classes) and type 3 (view
     * ids). Other types are created by addFilter on first use, and until then isRegistered returns
     * false for them.
     */
    private SparseArray<Set<?>> filtersByType = new SparseArray<>();

    /**
     * Nodes scanned on every dispatch; the linked set keeps insertion order for the scan and
     * collapses duplicates.
     */
    private Set<Node> trackedNodes;

    /**
     * Scratch set for matchAndDispatch, cleared at the start of each call so it holds only the
     * current event's targets.
     */
    private Set<Node> matchedNodes;

    /**
     * A target present as a key here is skipped by matchAndDispatch; entries are dropped by value
     * in removeBindingsTo.
     */
    private Map<Node, Node> bindings;

    private TrackHandler taskQueue;

    private Handler mainHandler;

    /**
     * A child that is a PredicateNode and accepts data is descended into, a NodeRefNode child adds
     * its referenced node, and any other child adds node itself. Example: A has child P (predicate
     * true) whose only child C is plain; recursion on P sees C and adds P. A null or childless
     * node adds nothing.
     */
    private <T> void collectTargets(Set<Node> out, T data, Node node) {
        if (node == null || node.getChildren() == null) return;
        for (Node child : node.getChildren()) {
            if (child instanceof PredicateNode) {
                if (((PredicateNode) child).getPredicate().test(data)) {
                    collectTargets(out, data, child);
                }
            } else if (child instanceof NodeRefNode) {
                out.add(((NodeRefNode) child).getTargetNode());
            } else {
                out.add(node);
            }
        }
    }

    /**
     * Private, so getInstance is the only way to build one; seeds the two filter sets that
     * registerActivity and registerViewId fill.
     */
    private EventTracker() {
        Set<Class<?>> activitySet = new HashSet<>();
        Set<Integer> viewIdSet = new HashSet<>();
        filtersByType.put(1, activitySet);
        filtersByType.put(3, viewIdSet);
        trackedNodes = new LinkedHashSet<>();
        matchedNodes = new LinkedHashSet<>();
        bindings = new HashMap<>();
        taskQueue = new TrackHandler();
        // Bound to the main looper so posted runnables run on the UI thread whichever thread
        // called.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Climbs only through PredicateNode links to a ClassNode parent. Example: for ClassNode K,
     * child P (PredicateNode), grandchild X: resolveRoot(P) gives K, while resolveRoot(X) gives
     * null because X is not a PredicateNode and its parent is not a ClassNode.
     */
    private Node resolveRoot(Node node) {
        if (node == null) return null;
        Node parent = node.getParent();
        if (parent instanceof ClassNode) {
            return parent;
        }
        if (node instanceof PredicateNode) {
            return resolveRoot(parent);
        }
        return null;
    }

    /**
     * Unlocked first check for speed, second check under the class lock so two racing threads
     * build only one instance.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * A node counts as its own ancestor; two nulls also return true through the identity check, a
     * single null returns false.
     */
    private boolean isAncestor(Node ancestor, Node node) {
        if (ancestor == node) return true;
        if (ancestor == null || node == null) return false;
        Node p = node;
        while ((p = p.getParent()) != null) {
            if (p == ancestor) return true;
        }
        return false;
    }

    static boolean isAnyViewEnabled() {
        return anyViewEnabled;
    }

    /**
     * For an interface, only interfaces declared directly on sub are compared; for a class, the
     * superclass chain of sub is walked up to its root. A null sub returns false unless sup is
     * null too.
     */
    private boolean isAssignable(Class<?> sup, Class<?> sub) {
        if (sup == sub) return true;
        if (sup == null || sub == null) return false;
        if (sup.isInterface()) {
            Class<?>[] interfaces = sub.getInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (interfaces[i] == sup) return true;
            }
        } else {
            Class<?> curr = sub;
            while (curr != null) {
                if (curr == sup) return true;
                curr = curr.getSuperclass();
            }
        }
        return false;
    }

    private void postToMain(SafeRunnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Drops every non-ClassNode entry that is ancestor itself or lies beneath it; ClassNode
     * entries stay. Removal goes through the iterator so the set can be changed while it is
     * walked.
     */
    private void removeDescendants(Node ancestor) {
        Iterator<Node> iterator = trackedNodes.iterator();
        while (iterator.hasNext()) {
            Node n = iterator.next();
            if (n instanceof ClassNode) continue;
            if (isAncestor(ancestor, n)) {
                iterator.remove();
            }
        }
    }

    /**
     * Compares values by identity and removes through the iterator while walking the entry set.
     */
    private void removeBindingsTo(Node target) {
        Iterator<Map.Entry<Node, Node>> iterator = bindings.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == target) {
                iterator.remove();
            }
        }
    }

    private void holdWeakly(Object obj) {
        WeakReference<Object> ref = new WeakReference<>(obj);
    }

    /**
     * Hands the event payload (activity, view, dialog, intent or argument array) to the callback
     * held by cn.
     */
    private <T> void invokeCall(T data, CallbackNode cn) {
        cn.getCallback();
        cn.getCallback().call(data);
    }

    /**
     * Takes a turn on the main looper first; dispatchActivityEvent then queues the actual matching
     * on the task queue.
     */
    private void postActivityEvent(final Activity activity, final int state) {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void execute() {
                dispatchActivityEvent(activity, state);
            }
        });
    }

    private void enqueue(SafeRunnable sr) {
        taskQueue.postTask(sr);
    }

    /**
     * The hosting Activity is found by unwrapping ContextThemeWrapper layers; the loop stops at
     * any context that is neither. Example: view id 42 matches nodes of nodeClass with index 42 or
     * anyViewId, but not 43.
     */
    private void dispatchViewEvent(final View view, final Class<? extends IndexedNode> nodeClass) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                final int viewId = view.getId();
                Context context = view.getContext();
                while (!(context instanceof Activity)) {
                    if (!(context instanceof ContextThemeWrapper)) break;
                    context = ((ContextThemeWrapper) context).getBaseContext();
                }
                // A view not hosted by an Activity produces no dispatch.
                if (!(context instanceof Activity)) return;
                Class<?> activityClass = context.getClass();
                dispatchTo(activityClass, view, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        if (!nodeClass.isInstance(node)) return false;
                        int idx = ((IndexedNode) node).getIndex();
                        return idx == anyViewId || idx == viewId;
                    }
                });
            }
        });
    }

    /**
     * Needs the dialog class or a superclass in filter type 2, then matches nodeClass nodes whose
     * target class accepts this dialog instance.
     */
    private void dispatchDialogEvent(final Dialog dialog,
                                     final Class<? extends TypedMember> nodeClass) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (dialog == null) return;
                Class<?> dialogClass = dialog.getClass();
                if (!isRegistered(2, dialogClass)) return;
                Context context = dialog.getContext();
                while (!(context instanceof Activity)) {
                    if (!(context instanceof ContextThemeWrapper)) break;
                    context = ((ContextThemeWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity)) return;
                Class<?> activityClass = context.getClass();
                dispatchTo(activityClass, dialog, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        if (!nodeClass.isInstance(node)) return false;
                        return ((TypedMember) node).getTargetClass().isInstance(dialog);
                    }
                });
            }
        });
    }

    /**
     * Needs the popup class or a superclass in filter type 6; the content view's context is used
     * as is, so only a context that is itself an Activity leads to a dispatch.
     */
    private void dispatchPopupEvent(final PopupWindow pw,
                                     final Class<? extends TypedMember> nodeClass) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (pw == null) return;
                Class<?> pwClass = pw.getClass();
                if (!isRegistered(6, pwClass)) return;
                View content = pw.getContentView();
                if (content == null) return;
                Context context = content.getContext();
                if (!(context instanceof Activity)) return;
                Class<?> activityClass = context.getClass();
                dispatchTo(activityClass, pw, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        if (!nodeClass.isInstance(node)) return false;
                        return ((TypedMember) node).getTargetClass().isInstance(pw);
                    }
                });
            }
        });
    }

    /**
     * Runs on the caller's thread so the cheap id check happens before anything is queued; a view
     * without an id (-1) passes only while anyViewEnabled is true.
     */
    private void dispatchViewIfEnabled(View view, Class<? extends IndexedNode> nodeClass) {
        if (view == null) return;
        int viewId = view.getId();
        if (!isAnyViewEnabled() && !isViewIdTracked(viewId)) return;
        dispatchViewEvent(view, nodeClass);
    }

    /**
     * Phase one collects targets into matchedNodes while trackedNodes is only read; phase two may
     * add to or remove from trackedNodes, which is why the two loops are kept apart.
     */
    private <T> void matchAndDispatch(Class<?> targetClass, T data,
                                      NodePredicate matcher, Object extra, boolean isMethodCall) {
        matchedNodes.clear();
        for (Node instance : trackedNodes) {
            Class<?> clsNodeClass = NodeUtils.getNodeClass(instance);
            // dispatchMethodCall passes a null targetClass, and isAssignable would reject it for
            // any non-null node class, so method calls skip the class check.
            if (isMethodCall || isAssignable(clsNodeClass, targetClass)) {
                for (Node child : instance.getChildren()) {
                    if (matcher.test(child)) {
                        collectTargets(matchedNodes, data, child);
                    }
                }
            }
        }
        for (Node target : matchedNodes) {
            // A target directly under a ClassNode (through predicate links only) clears its own
            // subtree from trackedNodes and the bindings pointing at that root.
            Node scopeRoot = resolveRoot(target);
            if (scopeRoot != null) {
                removeDescendants(target);
                removeBindingsTo(scopeRoot);
            }
            if (bindings.containsKey(target)) continue;
            // Several non-callback children still add the target once, since trackedNodes is a
            // set.
            for (Node child : target.getChildren()) {
                if (child instanceof CallbackNode) {
                    invokeCall(data, (CallbackNode) child);
                } else {
                    trackedNodes.add(target);
                }
            }
        }
    }

    private <T> void dispatchTo(Class<?> targetClass, T data, NodePredicate matcher) {
        matchAndDispatch(targetClass, data, matcher, null, false);
    }

    private <T> void dispatchWithArgs(Class<?> targetClass, T data,
                                      NodePredicate matcher, Object extra, boolean isMethodCall) {
        matchAndDispatch(targetClass, data, matcher, extra, isMethodCall);
    }

    public TrackHandler getTaskQueue() {
        return taskQueue;
    }


    /**
     * Lifecycle callbacks map to state codes matched against ElementNode indexes: created 2,
     * started 3, resumed 4, paused 5, stopped 6, destroyed 7, save-instance-state 8;
     * onActivityFinish uses 9.
     */
    void initLifecycle(Application app) {
        if (application != null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                postActivityEvent(activity, 2);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                postActivityEvent(activity, 3);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                postActivityEvent(activity, 4);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                postActivityEvent(activity, 5);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                postActivityEvent(activity, 6);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                postActivityEvent(activity, 8);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Unlike the other callbacks this skips the main-looper hop and queues its task
                // during the callback itself.
                dispatchActivityEvent(activity, 7);
            }
        });
    }

    public boolean isActivityTracked(Class<Activity> activityClass) {
        return isRegistered(1, activityClass);
    }

    /**
     * A Class key matches if it or any superclass below Object is in the set, so Object itself
     * never matches and interfaces are not checked. Example: with BaseActivity registered,
     * MainActivity extending it matches. Non-class keys use plain set lookup.
     */
    public boolean isRegistered(int filterType, Object key) {
        Set<?> set = filtersByType.get(filterType);
        if (set == null) return false;
        if (key instanceof Class<?>) {
            Class<?> c = (Class<?>) key;
            while (c != null && c != Object.class) {
                if (set.contains(c)) return true;
                c = c.getSuperclass();
            }
            return false;
        }
        return set.contains(key);
    }

    public boolean isViewIdTracked(int viewId) {
        // -1 is the id Android views have when none is set, so such views never match the id
        // filter.
        if (viewId == -1) return false;
        return isRegistered(3, viewId);
    }

    void onActivityFinish(Activity activity) {
        dispatchActivityEvent(activity, 9);
    }

    /**
     * Matches a MethodNode whose return-type field is AnyClass or exactly clazz, whose name is
     * anyMethod or methodName, and whose parameter types equal parameterTypes element by element.
     * Example: for Foo.bar(int), a node (AnyClass, anyMethod, [int]) matches while (Foo, "bar",
     * [long]) does not. The argument array is the payload.
     */
    void dispatchMethodCall(final Class<?> clazz, final Object instance,
                            final String methodName, final Class<?>[] parameterTypes,
                            final Object[] arguments) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                NodePredicate matcher = new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        if (!(node instanceof MethodNode)) return false;
                        MethodNode methodNode = (MethodNode) node;
                        // AnyClass acts as a wildcard owner
                        if (methodNode.getReturnType() != AnyClass.class
                                && methodNode.getReturnType() != clazz) return false;
                        if (!TextUtils.equals(methodNode.getMethodName(), EventTracker.anyMethod)
                                && !TextUtils.equals(methodNode.getMethodName(), methodName)) return false;
                        return Arrays.equals(methodNode.getParameterTypes(), parameterTypes);
                    }
                };
                Object[] args = arguments;
                holdWeakly(instance);
                dispatchWithArgs(null, args, matcher, instance, true);
            }
        });
    }

    void onPopupShown(PopupWindow popup) {
        dispatchPopupEvent(popup, ListenerMember.class);
    }

    void onPopupDismissed(PopupWindow popup) {
        dispatchPopupEvent(popup, ClickMember.class);
    }

    /**
     * Register an Activity class for tracking.
     */
    void registerActivity(Class<? extends Activity> activityClass) {
        addFilter(1, activityClass);
    }

    /**
     * Creates the set for a new filter type on first use; adding a filter already present changes
     * nothing.
     */
    void addFilter(int filterType, Object filter) {
        Set set = filtersByType.get(filterType);
        if (set == null) {
            set = new HashSet();
            filtersByType.put(filterType, set);
        }
        set.add(filter);
    }

    void registerClass(Class<?> cls) {
        addFilter(4, cls);
    }

    /**
     * Register a view id for tracking.
     */
    void registerViewId(int viewId) {
        // The wildcard id is still stored in the set as well as raising the flag.
        if (!anyViewEnabled && viewId == anyViewId) {
            anyViewEnabled = true;
        }
        addFilter(3, viewId);
    }

    /**
     * Both the source class and the class named by targetClassName must pass the activity filter,
     * superclasses included. Matching nodes are TypedElements whose target class is the started
     * class or one of its supertypes under isAssignable.
     */
    void dispatchStartActivity(final Object sourceContext, final String targetClassName,
                                final Intent intent) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (sourceContext == null || TextUtils.isEmpty(targetClassName) || intent == null) {
                    return;
                }
                Class sourceClass = sourceContext.getClass();
                if (!isActivityTracked(sourceClass)) return;
                Class targetClass;
                try {
                    // Class.forName resolves the name with the class loader of EventTracker; an
                    // unknown name prints the trace and drops the event.
                    targetClass = Class.forName(targetClassName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                if (!isActivityTracked(targetClass)) return;
                holdWeakly(sourceContext);
                dispatchTo(sourceClass, intent, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        return node instanceof TypedElement
                                && isAssignable(((TypedElement) node).getTargetClass(), targetClass);
                    }
                });
            }
        });
    }

    /**
     * Like dispatchStartActivity, but the source is the Application, which must pass filter type
     * 5.
     */
    void dispatchIntent(final Application app, final String targetClassName, final Intent intent) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (app == null || TextUtils.isEmpty(targetClassName) || intent == null) return;
                Class<?> appClass = app.getClass();
                if (!isRegistered(5, appClass)) return;
                Class targetClass;
                try {
                    targetClass = Class.forName(targetClassName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                if (!isActivityTracked(targetClass)) return;
                holdWeakly(app);
                dispatchTo(appClass, intent, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        return node instanceof TypedElement
                                && isAssignable(((TypedElement) node).getTargetClass(), targetClass);
                    }
                });
            }
        });
    }

    /**
     * Queued so the node joins trackedNodes in order with pending dispatch tasks; a null result
     * from NodeUtils.toNode is dropped.
     */
    void addNode(final Node target) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                Node scopedNode = NodeUtils.toNode(target);
                if (scopedNode != null) {
                    trackedNodes.add(scopedNode);
                }
            }
        });
    }

    void onButtonClick(View view) {
        dispatchViewIfEnabled(view, IndexedClassNode.class);
    }

    void onItemClick(View view) {
        dispatchViewIfEnabled(view, SizedNode.class);
    }

    void onItemSelected(View view) {
        dispatchViewIfEnabled(view, RangeNode.class);
    }

    void onScrollChanged(NestedScrollView view) {
        dispatchViewIfEnabled(view, OrderedNode.class);
    }

    /**
     * Matches ElementNode children whose index equals the state code, for activity classes that
     * pass filter type 1.
     */
    void dispatchActivityEvent(final Activity activity, final int state) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (activity == null) return;
                Class activityClass = activity.getClass();
                if (!isActivityTracked(activityClass)) return;
                dispatchTo(activityClass, activity, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        return node instanceof ElementNode
                                && ((ElementNode) node).getIndex() == state;
                    }
                });
            }
        });
    }

    /**
     * Unlike dispatchDialogEvent there is no dialog filter check; IndexedMember children whose
     * index equals state match.
     */
    void dispatchDialogState(final Dialog dialog, final int state) {
        enqueue(new SafeRunnable() {
            @Override
            public void execute() {
                if (dialog == null) return;
                Context context = dialog.getContext();
                while (!(context instanceof Activity)) {
                    if (!(context instanceof ContextThemeWrapper)) break;
                    context = ((ContextThemeWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity)) return;
                Class<?> activityClass = context.getClass();
                dispatchTo(activityClass, dialog, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        return node instanceof IndexedMember
                                && ((IndexedMember) node).getIndex() == state;
                    }
                });
            }
        });
    }

    void onDialogShow(Dialog dialog) {
        dispatchDialogEvent(dialog, FragmentMember.class);
    }

    void onDialogDismiss(Dialog dialog) {
        dispatchDialogEvent(dialog, ViewMember.class);
    }

    void onViewTouch(View view) {
        dispatchViewIfEnabled(view, DefaultIndexedNode.class);
    }

    void onViewFocus(View view) {
        dispatchViewIfEnabled(view, CountedNode.class);
    }

    /**
     * The host activity class is read on the calling thread before any posting; a fragment with
     * neither an attached Activity nor an Activity context is dropped. Inside the task the
     * fragment class must pass filter type 7, and FragmentNode children match on both state and
     * fragment class.
     */
    void dispatchFragmentEvent(final int state, final Fragment fragment) {
        if (fragment == null) return;
        Object hostCtx = null;
        if (fragment.getActivity() != null) {
            hostCtx = fragment.getActivity().getClass();
        } else if (fragment.getContext() instanceof Activity) {
            hostCtx = fragment.getContext().getClass();
        }
        if (hostCtx == null) return;
        final Class<?> activityClass = (Class<?>) hostCtx;
        SafeRunnable task = new SafeRunnable() {
            @Override
            public void execute() {
                Class<?> fragmentClass = fragment.getClass();
                if (!isRegistered(7, fragmentClass)) return;
                dispatchTo(activityClass, fragment, new NodePredicate() {
                    @Override
                    public boolean test(Node node) {
                        if (node instanceof FragmentNode) {
                            FragmentNode fn = (FragmentNode) node;
                            return fn.getIndex() == state
                                    && fn.getFragmentClass().isInstance(fragment);
                        }
                        return false;
                    }
                });
            }
        };
        // State 7 is queued at once; every other state first takes a turn on the main looper.
        if (state == 7) {
            enqueue(task);
        } else {
            postToMain(new SafeRunnable() {
                @Override
                public void execute() {
                    // The static instance is already set, since this code runs from a method of
                    // that instance.
                    EventTracker.instance.enqueue(task);
                }
            });
        }
    }

}
