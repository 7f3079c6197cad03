// Stand-in for WorkManager WorkerFactory: builds a worker by class name, or null.
package androidx.work;

import android.content.Context;

public interface WorkerFactory {
    Worker createWorkerWithDefaultFallback(Context context, String className, Data input);
}
