package all.universal.tv.remote.control.cast.webcast;

import java.util.ArrayList;

/**
 * Resources found while browsing for web cast, shared across screens.
 */
public class static_variables {
    public static ArrayList<downloadable_resource_model> downloadable_resource_models = new ArrayList<>();

    /**
     * Returns a new list holding, in order, every stored resource of the given type; an empty
     * list when none match.
     */
    public static ArrayList<downloadable_resource_model> get_downloadable_resource_model_By_Type(file_type type) {
        // A fresh list each call, so changing it leaves the shared list alone.
        ArrayList<downloadable_resource_model> result = new ArrayList<>();
        for (downloadable_resource_model model : downloadable_resource_models) {
            // Null entries are skipped; == compares references, so a null type matches entries
            // whose type is null.
            if (model != null && model.getFile_type() == type) {
                result.add(model);
            }
        }
        return result;
    }
}
