// Stand-in for React Native's Promise: the host (example, test) gets what the module resolves.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}
