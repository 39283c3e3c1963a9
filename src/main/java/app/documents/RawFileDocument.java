/*
 * Reports a document's size as the length of its backing File, which must be set before getSize
 * runs.
 */
package app.documents;

import java.io.File;

import app.helpers.ActionBarHelper;

public final class RawFileDocument extends ActionBarHelper {
    public File file;

    @Override // app.helpers.ActionBarHelper
    public final long getSize() {
        return this.file.length();
    }
}
