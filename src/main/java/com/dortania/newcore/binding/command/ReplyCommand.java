/*
 * Wraps a no-argument action so a layout can trigger it; a null action makes execute do nothing.
 */
package com.dortania.newcore.binding.command;

/** A click handler that a layout binds to a view. */
public class ReplyCommand<T> {
    public interface Action {
        void call();
    }

    private final Action execute;

    public ReplyCommand(Action execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) execute.call();
    }
}
