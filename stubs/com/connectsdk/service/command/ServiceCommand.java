// Stand-in for the Connect SDK (not served): one request a service sends to its device.
package com.connectsdk.service.command;

import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.HashMap;

/**
 * A target (URL), a payload, an HTTP method (POST unless set), extra headers and the listener
 * for the answer. send() hands the command to its processor, which does the actual I/O.
 */
public class ServiceCommand<T extends ResponseListener<? extends Object>> {

    /** Whatever can carry out a command, normally the service that built it. */
    public interface ServiceCommandProcessor {
        void sendCommand(ServiceCommand<?> command);
    }

    private final ServiceCommandProcessor processor;
    private final String target;
    private final Object payload;
    private final T responseListener;
    private String httpMethod = "POST";
    private final HashMap<String, String> headers = new HashMap<>();

    public ServiceCommand(ServiceCommandProcessor processor, String target, Object payload, T listener) {
        this.processor = processor;
        this.target = target;
        this.payload = payload;
        this.responseListener = listener;
    }

    public void send() {
        processor.sendCommand(this);
    }

    public String getTarget() {
        return target;
    }

    public Object getPayload() {
        return payload;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /** The listener as given, typed so a result of any kind can be posted to it. */
    @SuppressWarnings("unchecked")
    public ResponseListener<Object> getResponseListener() {
        return (ResponseListener<Object>) responseListener;
    }
}
