/*
 * A stopwatch counting microseconds from SystemClock.elapsedRealtimeNanos, a clock that keeps
 * running while the device sleeps. Each start/stop pair adds its span to accumulatedMicros, and
 * getElapsed also counts the span still running. It is parcelable with its running flag, start
 * time and total.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class ElapsedTimer implements Parcelable {
    public boolean running;

    long startMicros;

    long accumulatedMicros;

    public final void start() {
        // A second start while running is ignored, so the original start point is kept.
        if (!this.running) {
            this.startMicros = nowMicros();
            this.running = true;
        }
    }

    public final void stop() {
        if (this.running) {
            // Example: started at 1,000 µs and stopped at 4,500 µs adds 3,500 µs to the total.
            this.accumulatedMicros += nowMicros() - this.startMicros;
            this.running = false;
        }
    }

    public ElapsedTimer() {
        this.running = false;
        this.startMicros = 0;
        this.accumulatedMicros = 0;
    }

    private static long nowMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public final long getElapsed() {
        long elapsed = this.accumulatedMicros;
        // Example: a total of 3,500 µs, running since 10,000 µs, read at 10,200 µs, returns 3,700
        // µs.
        return this.running ? elapsed + (nowMicros() - this.startMicros) : elapsed;
    }

    /**
     * Stops the timer and clears both times, with the same result as a new instance.
     */
    public final void reset() {
        this.running = false;
        this.startMicros = 0;
        this.accumulatedMicros = 0;
    }

    // The array type of the null argument selects which class the shared creator builds.
    public static final Parcelable.Creator<ElapsedTimer> CREATOR = (Parcelable.Creator<ElapsedTimer>) (Parcelable.Creator) new ParcelCreatorHelper((int[][][]) null);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.running ? (byte) 1 : 0);
        parcel.writeLong(this.startMicros);
        parcel.writeLong(this.accumulatedMicros);
    }

    public ElapsedTimer(Parcel parcel) {
        boolean z = true;
        this.running = parcel.readInt() != 1 ? false : z;
        this.startMicros = parcel.readLong();
        this.accumulatedMicros = parcel.readLong();
    }
}
