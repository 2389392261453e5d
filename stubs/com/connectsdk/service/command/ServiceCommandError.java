// Stand-in for the Connect SDK (not served): error reported by a service command.
package com.connectsdk.service.command;

/**
 * Code is the HTTP status for HTTP-based commands, or 0 for a transport failure; payload holds
 * whatever extra detail the reporter had (may be null).
 */
public class ServiceCommandError extends Error {

    private static final int NOT_SUPPORTED = 503;

    private final int code;
    private final Object payload;

    public ServiceCommandError(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }

    public static ServiceCommandError notSupported() {
        return new ServiceCommandError(NOT_SUPPORTED, "Not supported", null);
    }

    /** Error for an HTTP status code that is not a success. */
    public static ServiceCommandError getError(int code) {
        String message;
        switch (code) {
            case 400: message = "Bad Request"; break;
            case 401: message = "Unauthorized"; break;
            case 403: message = "Forbidden"; break;
            case 404: message = "Not Found"; break;
            case 500: message = "Internal Server Error"; break;
            case 503: message = "Service Unavailable"; break;
            default: message = "Unknown Error"; break;
        }
        return new ServiceCommandError(code, message, null);
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "ServiceCommandError{code=" + code + ", message=" + getMessage() + "}";
    }
}
