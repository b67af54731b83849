// Stands for com.facebook.fresco.ui.common.ControllerListener2.Extras.
package request;

import com.facebook.fresco.ui.common.ControllerListener2;

public class ListenerExtras extends ControllerListener2.Extras {
}
