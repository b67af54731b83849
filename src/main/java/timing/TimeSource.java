// Stands for com.facebook.common.time.MonotonicClock (now).
package timing;

import com.facebook.common.time.MonotonicClock;

public interface TimeSource extends MonotonicClock {
}
