/* Stand-in for an Amplify category (not served): its name and whether it was set up. */
package com.amplifyframework.core.category;

public class Category {
    public final String name;
    public boolean initialized;

    public Category(String name) {
        this.name = name;
    }
}
