package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A card's preview as unpacked from its preview zip: first is the summary, second the label,
 * third the image (a Bitmap) and fourth the title. Missing files leave their field null.
 */
public final class CardPreview {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CardPreview(File dir) {
        this.first = readText(new File(dir, "summary.txt"));
        this.second = readText(new File(dir, "label.txt"));
        File image = new File(dir, "image.png");
        this.third = image.isFile() ? BitmapFactory.decodeFile(image.getPath()) : null;
        this.fourth = readText(new File(dir, "title.txt"));
    }

    private static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
