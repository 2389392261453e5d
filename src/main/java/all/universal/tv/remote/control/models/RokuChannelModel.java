/*
 * Plain holder for an app's id and name strings, with no behavior.
 */
package all.universal.tv.remote.control.models;

public class RokuChannelModel {

    public String appId;
    public String appName;
}
