/*
 * Header entry holding a title; getItemType always returns HEADER_ITEM_TYPE, 0.
 */
package all.universal.tv.remote.control.models;

public class FireTVHeaderItem extends FireTVItem {

    public String title;


    public int getItemType() {
        return FireTVItem.HEADER_ITEM_TYPE;
    }

}
