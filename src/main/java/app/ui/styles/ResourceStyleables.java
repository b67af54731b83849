/*
 * Holds constant arrays of attribute resource IDs, one per widget name, in an abstract class with
 * no other members.
 */
package app.ui.styles;

public abstract class ResourceStyleables {
    public static final int[] gridAttrIds = {16842960, 2130969028, 2130969101, 2130969114, 2130969481, 2130969853, 2130969854, 2130969855, 2130969856};
    public static final int[] carouselAttrIds = {16842755, 16843245, 2130968662, 2130969782};
    public static final int[] switchAttrIds = {16844014, 2130968581, 2130969696, 2130970319};
    public static final int[] tabBarAttrIds = {2130970043};
    public static final int[] toolbarAttrIds = {16842753, 16842960};
}
