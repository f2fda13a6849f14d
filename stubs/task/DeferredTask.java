// Stand-in for a library's deferred task: work run later by DispatchRunnable.
package task;

public interface DeferredTask {
    void execute();
}
