package all.universal.tv.remote.control.cast.jaku.core;

import all.universal.tv.remote.control.cast.jaku.parser.JakuParser;

/**
 * Sends one ECP request to a device and decodes the reply. The method of the request data picks
 * GET or POST; the endpoint is the device URL plus the request path. Network work happens in
 * send, so call it off the main thread.
 */
public class JakuRequest {
    private final JakuRequestData requestData;
    private final JakuParser parser;

    /**
     * parser may be null for commands whose reply is not needed; the response data is then the
     * raw reply bytes.
     */
    public JakuRequest(JakuRequestData requestData, JakuParser parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    /**
     * Never returns null. The response data is null when the call failed, the method is neither
     * GET nor POST, or the parser could not decode the reply.
     */
    public JakuResponse send() {
        Request request = createRequest();
        Response response = request == null ? null : request.send();
        if (response == null) {
            return new JakuResponse(null);
        }
        // With no parser, the caller gets the raw reply bytes.
        if (parser == null) {
            return new JakuResponse(response.getData());
        }
        Object parsed;
        // Any parser exception is swallowed, and the caller sees null data instead.
        try {
            parsed = parser.parse(response);
        } catch (Exception e) {
            parsed = null;
        }
        return new JakuResponse(parsed);
    }

    private Request createRequest() {
        if (requestData == null || requestData.getMethod() == null) {
            return null;
        }
        String endpoint = requestData.getEndpointUrl();
        // The method is compared ignoring case, so "get" and "GET" both work.
        if ("GET".equalsIgnoreCase(requestData.getMethod())) {
            return new GETRequest(endpoint);
        }
        if ("POST".equalsIgnoreCase(requestData.getMethod())) {
            // POST requests carry no body here.
            return new POSTRequest(endpoint, null);
        }
        return null;
    }
}
