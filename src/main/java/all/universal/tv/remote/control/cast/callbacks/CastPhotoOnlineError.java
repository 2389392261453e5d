/*
 * Callback that receives an error id string through playAgainOnline.
 */
package all.universal.tv.remote.control.cast.callbacks;

public interface CastPhotoOnlineError {
    void playAgainOnline(String errorId);
}
