/*
 * Base for two list entry kinds: FireTVHeaderItem reports 0 and FireTVGridItem reports 1 through
 * getItemType.
 */
package all.universal.tv.remote.control.models;

public abstract class FireTVItem {

    public static final int GRID_ITEM_TYPE = 1;
    public static final int HEADER_ITEM_TYPE = 0;
    public String mItemASIN;
    public String mItemTitle;


    public abstract int getItemType();

}
