/*
 * Callback that receives an error id string through playAgain.
 */
package all.universal.tv.remote.control.cast.callbacks;

public interface CastPhotoError {
    void playAgain(String errorId);
}
