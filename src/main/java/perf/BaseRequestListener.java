// Stands for com.facebook.fresco.ui.common.BaseControllerListener2: a request listener whose calls do nothing until overridden.
package perf;

import com.facebook.fresco.ui.common.ControllerListener2;
import reward.RewardLoadCallback;

/**
 * Base for image request listeners. Every callback is empty, so a subclass overrides only the
 * events it needs: start, success, failure, an intermediate result or cancellation.
 */
public abstract class BaseRequestListener {
    public void onRequestStart(RewardLoadCallback request, String callerContext) {
    }

    public void onRequestSuccess(String id, RewardLoadCallback request, ControllerListener2.Extras extras) {
    }

    public void onRequestFailure(String id, Throwable throwable, ControllerListener2.Extras extras) {
    }

    public void onIntermediateResult(String id, Object imageInfo, ControllerListener2.Extras extras) {
    }

    public void onRequestCancellation(String id, ControllerListener2.Extras extras) {
    }
}
