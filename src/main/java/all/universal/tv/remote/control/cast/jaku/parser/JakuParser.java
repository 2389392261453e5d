package all.universal.tv.remote.control.cast.jaku.parser;

import all.universal.tv.remote.control.cast.jaku.core.Response;

/**
 * Used for parsing response from the server
 */
public abstract class JakuParser {

    /**
     * The result is a plain Object, so each caller must know the concrete type.
     */
    public abstract Object parse(Response response);
}
