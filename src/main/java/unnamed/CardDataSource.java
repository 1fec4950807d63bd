/*
 * Supplies a cache directory, a version string and a language code.
 */
package unnamed;

import java.io.File;

public interface CardDataSource {

  File getCacheDir();

  String getVersion();

  String getLanguage2();
}
