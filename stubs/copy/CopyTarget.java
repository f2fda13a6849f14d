// Stand-in for AndroidVideoCache's FileCache: appends to "<file>.download" and renames it to the file when complete.
package copy;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CopyTarget {
    public final File file;
    private final File tempFile;
    private final RandomAccessFile data;

    public CopyTarget(File file) throws IOException {
        this.file = file;
        this.tempFile = new File(file.getPath() + ".download");
        this.data = new RandomAccessFile(tempFile, "rw");
    }

    /** Bytes already written, where a copy resumes. */
    public long length() throws IOException {
        return data.length();
    }

    public void write(byte[] buffer, int count) throws IOException {
        // No completed check here; the library's FileCache throws on an append once the file is
        // complete.
        data.seek(data.length());
        data.write(buffer, 0, count);
    }

    public void finish() throws IOException {
        data.close();
        if (!tempFile.renameTo(file)) {
            throw new IOException("Error renaming " + tempFile + " to " + file);
        }
    }

    public void close() {
        try {
            data.close();
        } catch (IOException ignored) {
        }
    }
}
