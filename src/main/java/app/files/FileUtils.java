/*
 * Holds a static zip unpacker. It streams each entry of the package into a file under the target
 * directory, checks every entry's resolved path against that directory first, and reports any I/O
 * failure as an unchecked exception.
 */
package app.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File helpers of the theme download. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Unpacks the theme package (a zip) at src into the directory dst, keeping the package's paths
     * ("neon_blue/background/bg.png" lands in dst/neon_blue/background/). An entry that would
     * leave dst is refused.
     */
    public static void copy(String src, String dst) {
        File root = new File(dst);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(src))) {
            // The trailing separator makes the prefix test exact: a sibling such as dst2 would
            // otherwise pass as inside dst.
            String rootPath = root.getCanonicalPath() + File.separator;
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File out = new File(root, entry.getName());
                // Canonical paths resolve "..", so an entry named ../x resolves beside dst and
                // stops the whole unpack.
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("Entry outside the theme directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    write(zip, os);
                }
            }
        } catch (IOException e) {
            // Files unpacked before the failure are left in place.
            throw new IllegalStateException("Cannot unpack " + src, e);
        }
    }

    private static void write(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read gives -1 at the end of the current entry, which ends this entry's copy only.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
