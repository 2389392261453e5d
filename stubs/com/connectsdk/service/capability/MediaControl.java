// Stand-in for the Connect SDK (not served): control of the media playing on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

/**
 * Declares the media controls a TV service offers: transport commands, seeking, duration, position
 * and play-state queries, and a play-state subscription, each answered through a ResponseListener.
 */
public interface MediaControl extends CapabilityMethods {

    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished
    }

    /** Duration in milliseconds. */
    interface DurationListener extends ResponseListener<Long> {
    }

    /** Position in milliseconds. */
    interface PositionListener extends ResponseListener<Long> {
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    MediaControl getMediaControl();

    CapabilityPriorityLevel getMediaControlCapabilityLevel();

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void previous(ResponseListener<Object> listener);

    void next(ResponseListener<Object> listener);

    /** Position in milliseconds. */
    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
