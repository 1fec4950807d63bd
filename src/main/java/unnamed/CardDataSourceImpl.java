/*
 * Computes every value once at construction, and the getters only return them: a card-data folder
 * inside the app cache, the default locale's language, and the app version name cut to three
 * parts.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class CardDataSourceImpl implements CardDataSource {
  private final File cacheDir;
  private final String version;
  private final String language;

  @Override
  public final File getCacheDir() {
    return this.cacheDir;
  }

  @Override
  public final String getVersion() {
    return this.version;
  }

  @Override
  public final String getLanguage2() {
    return this.language;
  }

  public CardDataSourceImpl(Context context) {
    // Cache directory for insights card data.
    this.cacheDir = new File(context.getCacheDir(), "InsightsCardData");
    this.language = Locale.getDefault()
            .getLanguage();
    PackageInfo packageInfo = null;

    // If the package lookup fails, packageInfo stays null and the version becomes "unknown".
    try {
      packageInfo = context.getPackageManager()
              .getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    String versionString = packageInfo != null && packageInfo.versionName != null ?
            packageInfo.versionName :
            "unknown";
    // Keep at most the first three version components.
    List versionParts = new ArrayList(Arrays.asList(versionString.split("\\.")));
    String version = versionParts.size() > 3 ?
            TextUtils.join(".", versionParts.subList(0, 3)) :
            versionString;
    this.version = version;
  }
}
