/*
 * Grid entry with asin, name, url and position fields; getItemType always returns GRID_ITEM_TYPE,
 * 1.
 */
package all.universal.tv.remote.control.models;

public class FireTVGridItem extends FireTVItem {

    public String asin;
    public int mPosition;
    public String name;
    public String url;


    public int getItemType() {
        return FireTVItem.GRID_ITEM_TYPE;
    }

}
