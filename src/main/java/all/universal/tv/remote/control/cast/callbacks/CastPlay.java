/*
 * Callback that receives a cast position, passed as a string, through startCast.
 */
package all.universal.tv.remote.control.cast.callbacks;

public interface CastPlay {

    void startCast(String castPosition);
}
