package all.universal.tv.remote.control.models;

/**
 * An app installed on a Samsung TV, as delivered to SamsungControl.ChannelsListListener. No
 * fields are read yet: AppsFragment only takes an item from the list by position.
 */
public class SamsungChannel {
}
