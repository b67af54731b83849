/*
 * Callback with the option the user picked from a list.
 */
package options;

import entities.OptionEntity;

/** Told of the option tapped in an option list. */
public interface OptionListener {
    void onOptionSelected(OptionEntity option);
}
