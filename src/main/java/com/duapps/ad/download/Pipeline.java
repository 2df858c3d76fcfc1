package com.duapps.ad.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pipeline<T> {
    public ArrayList<Step<T>> steps = new ArrayList<>();
    private Sink<T> head;

    /**
     * Steps added here always run on the background thread (mode 1).
     */
    public final Pipeline<T> then(Transformer<T> transformer) {
        steps.add(new Step<T>(1, transformer));
        return this;
    }

    /**
     * Each step is handed the previous step's output, and the first step gets null. Once the last
     * step finishes, or one throws, the step list is cleared.
     */
    final void runStep(final List<Step<T>> steps, final int index, final T input) {
        if (index >= steps.size()) {
            this.steps.clear();
            return;
        }
        final Step<T> step = steps.get(index);
        if (step.threadMode == 1) {
            EventBus.instance.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // An exception in a transformer is printed and ends the chain, so later
                        // steps never run; the step list is cleared as at the chain's end.
                        runStep(steps, index + 1, step.transformer.transform(input));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Pipeline.this.steps.clear();
                    }
                }
            });
        } else if (step.threadMode == 0) {
            EventBus.instance.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        runStep(steps, index + 1, step.transformer.transform(input));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Pipeline.this.steps.clear();
                    }
                }
            });
        }
    }

    public final void start() {
        if (this.steps.size() > 0) {
            this.head = null;
            // The list is a read-only view of steps, not a copy, so steps added with then while
            // the chain runs are still reached.
            runStep(Collections.unmodifiableList(this.steps), 0, null);
        }
    }

    interface Sink<T> {

    }

    public interface Transformer<T> {
        T transform(T t);
    }

    public static final class Step<T> {
        // 1: 后台线程执行, 0: 主线程执行
        int threadMode;
        Transformer<T> transformer;

        public Step(int threadMode, Transformer<T> transformer) {
            this.threadMode = threadMode;
            this.transformer = transformer;
        }
    }
}
