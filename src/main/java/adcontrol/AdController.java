// The screen's ad callback (app.callbacks.AdController) under the name the rewarded-ad session code uses.
package adcontrol;

public class AdController extends app.callbacks.AdController {
}
