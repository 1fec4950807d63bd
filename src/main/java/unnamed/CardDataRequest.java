/*
 * Holds everything one card download needs: a service, a target directory, a card uuid and a
 * language. It also lays out the on-disk directory scheme, with "common" at the top and "detail"
 * and "preview" folders under each named subfolder. unzipTo turns a zipped network response into
 * files under a directory and removes that directory if extraction fails. loadCard and loadDetail
 * wrap this request in a BackgroundTaskCallable, each with its own task code. Equality, hashing
 * and toString all cover the same four fields.
 */
package unnamed;

import com.google.android.libraries.snapseed.insights.network.CardDataService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit.client.Response;

public final class CardDataRequest {
    public final CardDataService cardDataService;
    private final File cardDataDirectory;
    public final String cardUuid;
    public final String language;

    public CardDataRequest() {
        // Throwing null raises a NullPointerException, so this constructor can never produce an
        // object; use the four-argument constructor instead.
        throw null;
    }

    public CardDataRequest(CardDataService cardDataService, File cardDataDirectory, String cardUuid, String language) {
        this.cardDataService = cardDataService;
        this.cardDataDirectory = cardDataDirectory;
        this.cardUuid = cardUuid;
        this.language = language;
    }

    public static void unzipTo(Response response, File directory) throws IOException {
        // This check runs before the try block, so a missing body raises IOException without
        // deleting anything in the directory.
        if (response == null || response.getBody() == null) {
            throw new IOException("Network response doesn't contain zipped data.");
        }
        try {
            InputStream input = response.getBody().in();
            ZipInputStream stream = new ZipInputStream(input);
            try {
                ZipEntry entry;
                while ((entry = stream.getNextEntry()) != null) {
                    // Every entry is mapped through ZipPaths.resolve instead of being joined to
                    // the directory by hand.
                    File target = ZipPaths.resolve(directory, entry);
                    // A directory entry is its own parent to create, while a file entry needs the
                    // folder that will hold it, for example "a/b.png" needs "a".
                    File parent = entry.isDirectory() ? target : target.getParentFile();
                    // mkdirs can return false when another thread created the folder first, so
                    // isDirectory is checked first and failure is reported only if the folder is
                    // still missing.
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Failed to create directory: " + parent.getAbsolutePath());
                    }
                    if (entry.isDirectory()) {
                        continue;
                    }
                    TagSet modes = TagSet.of(new WriteMode[0]);
                    // The Closer closes each entry's output stream in the finally block, even when
                    // the copy fails partway through one entry.
                    Closer closer = Closer.create();
                    try {
                        OutputStream output = BitmapUtils.openOutputStream(target, modes);
                        closer.register(output);
                        byte[] buffer = new byte[8192];
                        while (true) {
                            // ZipInputStream.read stops at the end of the current entry and
                            // returns -1 there, so this loop copies exactly one entry before
                            // moving to the next.
                            int read = stream.read(buffer);
                            if (read == -1) {
                                output.flush();
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        // Any failure is passed through closer.rethrow before close runs, so the
                        // copy error reaches the outer handlers.
                        throw closer.rethrow(e);
                    } finally {
                        closer.close();
                    }
                }
            } catch (Throwable e) {
                // The zip stream is closed on any Throwable before it is rethrown, but only an
                // IOException reaches the cleanup below; runtime errors leave partial files
                // behind.
                stream.close();
                throw e;
            }
            stream.close();
        } catch (IOException e) {
            // Drop partially extracted data on failure.
            deleteRecursively(directory);
            // The directory itself is removed as well, along with anything it held before this
            // call, and then the original exception propagates.
            throw e;
        }
    }

    /**
     * Deletes depth first so each folder is empty before its own delete; null does nothing, a null
     * listFiles result skips the children, and the results of delete are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    deleteRecursively(listFiles[i]);
                }
            }
        }
        file.delete();
    }

    public static CardDataRequestBuilder builder() {
        CardDataRequestBuilder builder = new CardDataRequestBuilder();
        // The language starts as an empty string so that a builder always holds a non-null value
        // even if setLanguage is never called.
        builder.setLanguage("");
        return builder;
    }

    public final RxSingle loadCard() {
        // Each call builds a new RxSingle over its own callable, and differs from loadDetail only
        // in the task code passed in.
        return RxSingle.fromCallable(new BackgroundTaskCallable(this, 10));
    }

    public final RxSingle loadDetail() {
        return RxSingle.fromCallable(new BackgroundTaskCallable(this, 8));
    }

    public final File getCommonDirectory() {
        return new File(this.cardDataDirectory, "common");
    }

    public final File getDetailDirectory(String str) {
        // For example, with directory /cache and str "abc" this gives /cache/abc/detail, the
        // sibling of getPreviewDirectory's /cache/abc/preview.
        return new File(new File(this.cardDataDirectory, str), "detail");
    }

    public final File getPreviewDirectory(String str) {
        return new File(new File(this.cardDataDirectory, str), "preview");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CardDataRequest) {
            CardDataRequest cardDataRequest = (CardDataRequest) obj;
            // Each field is compared with equals, so a request built with a null field throws
            // NullPointerException here rather than returning false.
            if (this.cardDataService.equals(cardDataRequest.cardDataService) && this.cardDataDirectory.equals(cardDataRequest.cardDataDirectory) && this.cardUuid.equals(cardDataRequest.cardUuid) && this.language.equals(cardDataRequest.language)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR and a multiply by 1000003, using the same fields
        // as equals so equal requests hash alike.
        return ((((((this.cardDataService.hashCode() ^ 1000003) * 1000003) ^ this.cardDataDirectory.hashCode()) * 1000003) ^ this.cardUuid.hashCode()) * 1000003) ^ this.language.hashCode();
    }

    @Override
    public final String toString() {
        return "CardDataRequest{cardDataService=" + this.cardDataService + ", cardDataDirectory=" + this.cardDataDirectory + ", cardUuid=" + this.cardUuid + ", language=" + this.language + "}";
    }
}
