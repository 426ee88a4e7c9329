// Stand-in, in tests only, for the Android media store that the photo picker reads.
package telvofen.images.gridcooker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in, in tests only, for the Android media store that the photo picker's result points
 * into: image N of content://media/external/images/media/N is the file N.png in folder, which the
 * test writes. It answers query (the _id and _data columns; no row when the file is missing, as for a
 * deleted photo) and openFileDescriptor.
 */
public class MediaStoreStandIn extends ContentProvider {

    static File folder;

    static File file(Uri uri) {
        return new File(folder, ContentUris.parseId(uri) + ".png");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? file(uri).getPath() : ContentUris.parseId(uri);
        }
        if (file(uri).exists())
            cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
