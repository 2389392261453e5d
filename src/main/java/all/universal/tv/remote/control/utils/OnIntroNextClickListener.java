/*
 * Callback with one argument-free method for reacting to a "next" action.
 */
package all.universal.tv.remote.control.utils;

public interface OnIntroNextClickListener {
    void onNextClick();
}
