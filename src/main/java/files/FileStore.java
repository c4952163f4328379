package files;

import android.content.Context;
import java.io.File;

/**
 * A folder of the store's own under the app's files directory, made if missing.
 */
public final class FileStore {
    public final File directory;

    public FileStore(Context context) {
        File folder = new File(context.getFilesDir(), "file_store");
        folder.mkdirs();
        this.directory = folder;
    }
}
