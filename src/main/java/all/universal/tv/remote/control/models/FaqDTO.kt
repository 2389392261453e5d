/*
 * Holds one FAQ entry's title and description, with equality and hashing based only on those two
 * strings.
 */
package all.universal.tv.remote.control.models

class FaqDTO(
    val title: String,
    val description: String
) {

    /**
     * Kept out of equals, hashCode and toString, so entries that differ only in this flag compare
     * equal and hash alike.
     */
    var isExpanded : Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqDTO) return false

        return title == other.title && description == other.description
    }

    override fun hashCode(): Int {
        return 31 * title.hashCode() + description.hashCode()
    }

    override fun toString(): String {
        return "FaqDTO(title=$title, description=$description)"
    }

}
