// Stand-in for the Connect SDK (not served): callback for a service command's result.
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
