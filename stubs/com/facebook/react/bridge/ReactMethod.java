// Stand-in for React Native's ReactMethod annotation.
package com.facebook.react.bridge;

public @interface ReactMethod {
    boolean isBlockingSynchronousMethod() default false;
}
