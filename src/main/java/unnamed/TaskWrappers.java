package unnamed;

import android.os.Trace;

/** Wraps work handed to another executor so it shows in system traces under its task's name. */
final class TaskWrappers {
    private TaskWrappers() {
    }

    static Runnable wrap(Runnable task) {
        String section = task.getClass().getSimpleName();
        return () -> {
            Trace.beginSection(section);
            try {
                task.run();
            } finally {
                Trace.endSection();
            }
        };
    }
}
