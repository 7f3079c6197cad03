// Stand-in for AndroidX AutoScrollHelper.ClampedScroller: a 0..1 ramp over time; velocity is in pixels per millisecond.
package scroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity;

    // Rises to stopValue over rampUpDuration; after stopTime it goes on from stopValue to 1 over rampDownDuration.
    public float valueAt(long now) {
        if (now <= startTime) return 0f;
        if (stopTime < 0 || now < stopTime) {
            return stopValue * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1f - stopValue) * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
