// Stand-in for the Connect SDK (not served): Sony remote keys by their IRCC command names.
package com.connectsdk.service.sony;

import java.util.Locale;

/**
 * Each key carries the command name a Sony TV lists in its getRemoteControllerInfo answer
 * (e.g. "PowerOff"). SonyService keys its table of IRCC codes by those names in upper case, so
 * getCode() gives the name upper-cased (e.g. "POWEROFF") to match it.
 */
public enum SonyVirtualKeyCodes {
    POWER("PowerOff"),
    POWER_ON("WakeUp"),
    NUMBER_0("Num0"),
    NUMBER_1("Num1"),
    NUMBER_2("Num2"),
    NUMBER_3("Num3"),
    NUMBER_4("Num4"),
    NUMBER_5("Num5"),
    NUMBER_6("Num6"),
    NUMBER_7("Num7"),
    NUMBER_8("Num8"),
    NUMBER_9("Num9"),
    NUMBER_11("Num11"),
    NUMBER_12("Num12"),
    KEY_UP("Up"),
    KEY_DOWN("Down"),
    KEY_LEFT("Left"),
    KEY_RIGHT("Right"),
    KEY_CURSOR_UP("CursorUp"),
    KEY_CURSOR_DOWN("CursorDown"),
    KEY_CURSOR_LEFT("CursorLeft"),
    KEY_CURSOR_RIGHT("CursorRight"),
    DPAD_CENTER("DpadCenter"),
    CONFIRM("Confirm"),
    ENTER("Enter"),
    BACK("Return"),
    EXIT("Exit"),
    HOME("Home"),
    TOP_MENU("TopMenu"),
    ACTIONMENU("ActionMenu"),
    OPTIONS("Options"),
    HELP("Help"),
    GUIDE("GGuide"),
    DISPLAY("Display"),
    SOURCE("Input"),
    TV("Tv"),
    TV_INPUT("TvInput"),
    TV_RADIO("Tv_Radio"),
    HDMI1("Hdmi1"),
    HDMI2("Hdmi2"),
    HDMI3("Hdmi3"),
    HDMI4("Hdmi4"),
    COMPONENT1("Component1"),
    COMPONENT2("Component2"),
    ANALOGRGB1("AnalogRgb1"),
    DIGITAL("Digital"),
    DIGITALTOGGLE("DigitalToggle"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    MUTE("Mute"),
    CHANNEL_UP("ChannelUp"),
    CHANNEL_DOWN("ChannelDown"),
    PLAY("Play"),
    PAUSE("Pause"),
    STOP("Stop"),
    FAST_FORWARD("Forward"),
    REWIND("Rewind"),
    SKIP_FORWARD("Next"),
    SKIP_BACKWARD("Prev"),
    RECORD("Rec"),
    RED("Red"),
    GREEN("Green"),
    YELLOW("Yellow"),
    BLUE("Blue"),
    SUBTITLE("SubTitle"),
    CLOSED_CAPTION("ClosedCaption"),
    AUDIO("Audio"),
    THREED("Mode3D"),
    WIDE("Wide"),
    JUMP("Jump"),
    SYNC_MENU("SyncMenu"),
    NETFLIX("Netflix"),
    DUX("DUX"),
    ONETOUCHVIEW("OneTouchView");

    private final String commandName;

    SonyVirtualKeyCodes(String commandName) {
        this.commandName = commandName;
    }

    /** The IRCC command name in upper case, the form SonyService's key table uses. */
    public String getCode() {
        return commandName.toUpperCase(Locale.ROOT);
    }
}
