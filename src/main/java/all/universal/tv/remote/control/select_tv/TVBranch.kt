/*
 * Lists the TV brands a user can pick, each paired with a readable label. The label can be turned
 * back into a constant through the companion lookup.
 */
package all.universal.tv.remote.control.select_tv

enum class TVBranch(val displayName: String) {
    ACER("Acer"),
    ANDROID_TV("Android TV"),
    ASUS("Asus"),
    BBK("BBK"),
    BEKO("Beko"),
    CHALLENGER("Challenger"),
    CHROME_CAST("Chrome Cast"),
    COM_CAST("Com Cast"),
    DELL("Dell"),
    DEXP("Dexp"),
    ELEMENT("Element"),
    FIRE_TV("Fire TV"),
    FUJITSU("Fujitsu"),
    HISENSE("Hisense"),
    HITACHI("Hitachi"),
    INSIGNIA("Insignia"),
    LG("LG"),
    PANASONIC("Panasonic"),
    PHILCO("Philco"),
    PHILIPS("Philips"),
    RCA("RCA"),
    RUBIN("Rubin"),
    ROKU("Roku"),
    SAMSUNG("Samsung"),
    SANYO("Sanyo"),
    SHARP("Sharp"),
    SONY("Sony"),
    TCL("TCL"),
    TELEFUNKEN("Telefunken"),
    TOSHIBA("Toshiba"),
    VEON("Veon"),
    VESTEL("Vestel"),
    VIZIO("Vizio"),
    OTHER("Other");

    companion object {
        /**
         * Compares the whole label exactly and is case-sensitive. "Android TV" returns ANDROID_TV,
         * but "android tv" or an unknown label returns null. OTHER is only returned for the exact
         * text "Other".
         */
        fun fromDisplayName(name: String): TVBranch? {
            return values().find { it.displayName == name }
        }
    }
}
