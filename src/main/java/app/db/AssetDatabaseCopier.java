/*
 * Copies a database file bundled in the app assets into the app's database directory the first
 * time it is missing; the asset name and the database file name are the same string.
 * copyDatabaseIfMissing checks for the file and calls copyAssetToFile only when it is absent,
 * hands any failure to i.a().b and rethrows it.
 */
package app.db;

import android.content.Context;

import app.calendar.CalendarConfig;

import d.c.d.q.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseCopier {

    public Context context;

    public String databaseName;

    public AssetDatabaseCopier(Context context, String dbName) {
        this.context = context;
        this.databaseName = dbName;
    }

    public void copyDatabaseIfMissing() {
        File outFile = context.getDatabasePath(this.databaseName);
        if (!outFile.exists()) {
            try {
                // Set before the copy, so the lower delay stays even when the copy then fails.
                CalendarConfig.splashDelay = 200;
                copyAssetToFile(outFile);
            } catch (Exception e) {
                i.a().b(e);
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    public final void copyAssetToFile(File outFile) {
        try {
            File databaseParentDirectory = outFile.getParentFile().getAbsoluteFile();
            if (!databaseParentDirectory.exists()) {
                try {
                    // mkdir creates only the last directory level and its false return is ignored;
                    // a failure surfaces when FileOutputStream cannot open the file.
                    databaseParentDirectory.mkdir();
                } catch (Exception e) {
                    i.a().b(e);
                }
            }
            // Try-with-resources closes both streams even when a read or write throws.
            try (InputStream inputStream = this.context.getAssets().open(this.databaseName);
                 OutputStream outputStream = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the asset, which ends the loop.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            // A partly written file is removed, so a later start copies again; the caller reports
            // the error.
            outFile.delete();
            throw new RuntimeException(e);
        }
    }
}
