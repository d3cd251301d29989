/*
 * Contract for building one ListenableWorker from a context and its WorkerParameters.
 */
package net.pelvevik.androidcolocator.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {
    ListenableWorker createWorker(Context context, WorkerParameters workerParameters);
}
