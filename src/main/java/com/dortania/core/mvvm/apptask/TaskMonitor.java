/*
 * Tracks registered TaskTokens with the time each was added and stops any that stay registered
 * longer than the timeout by calling TaskManager.stopTask. addTask records the start time and, if
 * no watchdog thread is running, starts one; removeTask drops the entry when a task ends normally.
 * The watchdog wakes once a second, scans the shared concurrent map, stops and removes overdue
 * tokens, and exits once the map is empty. On exit it clears the running flag, so the next addTask
 * starts a fresh thread.
 */
package com.dortania.core.mvvm.apptask;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 解决socket任务堵塞队列，而没有反应的情况。通过timer来检测。
 *
 */
public class TaskMonitor {
// Instance Variables
    private static TaskMonitor instance = null;
    /**
     * Set only inside synchronized addTask and cleared in the watchdog's finally block; while
     * true, addTask starts no second thread.
     */
    private boolean isDogRunning = false;
    /**
     * Milliseconds; with one scan per second, a token added at t=0 is stopped on the first scan
     * where now exceeds 30000, about 30 to 31 seconds later.
     */
    private int TASK_TIMEOUT = 30 * 1000;
    /**
     * Keys compare by identity because TaskToken defines no equals or hashCode; values are
     * System.currentTimeMillis() at add time.
     */
    private ConcurrentMap<TaskToken, Long> taskTimers;

    TaskMonitor() { //进行单例模式
        taskTimers = new ConcurrentHashMap<TaskToken, Long>();
    }

    public static TaskMonitor getInstance() {//单例模式
        synchronized (TaskMonitor.class) {
            if (instance == null) {
                instance = new TaskMonitor();
            }
            return instance;
        }
    }

    /**
     * 往检测中加入一条任务
     */
    synchronized void addTask(TaskToken taskToken) {
        // Adding the same token again overwrites its time and restarts its 30-second window.
        taskTimers.put(taskToken, System.currentTimeMillis());
        if (!isDogRunning) {  //如果还没有启动
            isDogRunning = true;
            new Thread(new TaskWatchDog()).start();
        }
    }

    /**
     * 移除一条任务检测（当任务停止的时候）
     */
    synchronized void removeTask(TaskToken taskToken) {
        if (taskTimers.containsKey(taskToken)) {
            taskTimers.remove(taskToken);
        }
    }

    class TaskWatchDog implements Runnable {
        @Override
        public void run() {
            try {
                while (taskTimers.size() > 0) {
                    Thread.sleep(1000);
                    long now = System.currentTimeMillis();
                    Set<Map.Entry<TaskToken, Long>> set = taskTimers.entrySet();
                    Iterator<Map.Entry<TaskToken, Long>> it = set.iterator();

                    while (it.hasNext()) {
                        Map.Entry<TaskToken, Long> entry = it.next();
                        TaskToken taskToken = entry.getKey();
                        // The containsKey check skips entries that removeTask dropped after the
                        // weakly consistent iterator already returned them.
                        if (taskTimers.containsKey(taskToken) && (now - entry.getValue()) > TASK_TIMEOUT) {
                            TaskManager.getInstance().stopTask(taskToken);
                            removeTask(taskToken);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also runs when the loop ends by an exception, so a later addTask can always
                // start a new watchdog.
                isDogRunning = false;
            }

        }
    }
}
