package com.google.firebase.components;

/** Stand-in for the Firebase components error thrown for an undeclared dependency. */
public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
