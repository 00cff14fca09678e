// Stand-in for Firebase AI (com.google.firebase:firebase-ai): the factory of audio threads.
package com.google.firebase.ai.type;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

import unnamed.DispatchRunnable;

/**
 * Makes threads that run their work at audio priority.
 */
public final class AudioThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable work) {
        return new Thread(new DispatchRunnable(2, this, work));
    }

    /** The body of each thread: raise the priority, then run the work. */
    public static void runAtAudioPriority(AudioThreadFactory factory, Runnable work) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        work.run();
    }
}
