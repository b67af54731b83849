// Stands for com.facebook.fresco.ui.common.BaseControllerListener2: a request listener whose calls do nothing until overridden.
package perf;

import request.ListenerExtras;
import reward.RewardLoadCallback;

public abstract class BaseRequestListener {
    public void onRequestStart(RewardLoadCallback request, String callerContext) {
    }

    public void onRequestSuccess(String id, RewardLoadCallback request, ListenerExtras extras) {
    }

    public void onRequestFailure(String id, Throwable throwable, ListenerExtras extras) {
    }

    public void onIntermediateResult(String id, Object imageInfo, ListenerExtras extras) {
    }

    public void onRequestCancellation(String id, ListenerExtras extras) {
    }
}
