/*
 * One shared registry maps each target to the tasks it launched. HttpTask adds a task from the
 * thread that launches it and removes it on the main thread when it answers. cancelByTarget drops
 * the target and cancels every task still listed. All three methods lock the same instance.
 */
package consumer.ttpc.com.httpmodule.httpcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The running tasks of each target, so that a screen that ends cancels what it started.
 */
public class HttpTaskManager {
    private static final HttpTaskManager INSTANCE = new HttpTaskManager();
    /**
     * Weak keys drop a target's entry once nothing else refers to the target.
     */
    private final Map<Object, List<HttpTask<?, ?>>> tasks = new WeakHashMap<>();

    public static HttpTaskManager getInstance() {
        return INSTANCE;
    }

    synchronized void add(Object target, HttpTask<?, ?> task) {
        if (target == null) return;
        List<HttpTask<?, ?>> list = tasks.get(target);
        if (list == null) {
            list = new ArrayList<>();
            tasks.put(target, list);
        }
        list.add(task);
    }

    synchronized void remove(Object target, HttpTask<?, ?> task) {
        List<HttpTask<?, ?>> list = target == null ? null : tasks.get(target);
        if (list != null) list.remove(task);
    }

    public synchronized void cancelByTarget(Object target) {
        // The entry is removed first, so the answers of the canceled tasks find no list to remove
        // themselves from.
        List<HttpTask<?, ?>> list = tasks.remove(target);
        if (list == null) return;
        for (HttpTask<?, ?> task : list) {
            task.cancel();
        }
    }
}
