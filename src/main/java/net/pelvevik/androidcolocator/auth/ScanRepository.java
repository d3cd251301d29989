/*
 * Wraps LocalDataSource for offline QR scans and scanned users, and applies the app language to
 * Android contexts. The data methods pass straight through to the database, returning its Single,
 * Completable or Flowable unchanged. The language methods read and write the language string held
 * by PreferencesManager. setLanguage also changes the JVM default Locale and falls back to the
 * stored application context when none is given.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dravono.apps.core.data.PreferencesManager;

import java.util.List;
import java.util.Locale;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.data.ScannedUser;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public final class ScanRepository {
    private final Context appContext;

    private final LocalDataSource database;

    private final PreferencesManager preferences;

    public ScanRepository(LocalDataSource db, PreferencesManager preferencesManager, Context context) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = db;
        this.preferences = preferencesManager;
        this.appContext = context;
    }

    public final Completable delete(OfflineScan scan) {
        Intrinsics.checkNotNullParameter(scan, "scan");
        return this.database.deleteOfflineScan(scan);
    }

    public final Completable deleteAllScannedUsers() {
        return this.database.deleteUsers();
    }

    public final Single<List<OfflineScan>> getOfflineScans() {
        return this.database.getOfflineScans();
    }

    public final Single<List<ScannedUser>> getScannedUsers() {
        return this.database.getUsers();
    }

    public final Flowable<List<OfflineScan>> observeOfflineScans() {
        return this.database.observeOfflineScans();
    }

    /**
     * New scans are stored with the two trailing fields null; only content is null-checked, so
     * eventId and eventName may be null.
     */
    public final Single<OfflineScan> saveQrCode(String content, String eventId, String eventName) {
        Intrinsics.checkNotNullParameter(content, "content");
        return this.database.createOfflineScan(content, eventId, eventName, null, null);
    }

    public final Single<Long> saveScannedUser(ScannedUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        return this.database.insertUser(user);
    }

    /**
     * Reapplies the stored app language to the given context. Through setLanguage this also writes
     * the normalized value back to preferences.
     */
    public final Context localizeContext(Context localeContext) {
        Intrinsics.checkNotNullParameter(localeContext, "localeContext");
        return setLanguage(this.preferences.getAppLanguage(), localeContext);
    }

    // Default-argument bridge: bit 2 of the mask falls back to the application context
    public static Context setLanguage$default(ScanRepository repository, String language, Context context, int mask, Object marker) {
        // With mask 2 the passed context is ignored and appContext is used; with mask 0 the passed
        // context is kept. The language argument is always used as given.
        return repository.setLanguage(language, (mask & 2) != 0 ? repository.appContext : context);
    }

    /**
     * Splits the stored language string at the first underscore, applies the resulting Locale
     * globally and returns a context configured for it. For example, "fr_CA" gives language "fr"
     * and country "CA".
     */
    public final Context setLanguage(String language, Context context) {
        String languageCode;
        boolean noLanguage;
        // Null and empty are treated alike. Both fall back to Locale.getDefault() for the language
        // and the country.
        if (language == null || language.length() == 0)
            noLanguage = true;
        else
            noLanguage = false;
        if (!noLanguage) {
            // Everything before the first underscore, so "pt_BR_x" gives "pt".
            languageCode = kotlin.text.StringsKt.substringBefore(language, "_", language);
        } else {
            languageCode = Locale.getDefault().getLanguage();
        }
        String countryCode;
        boolean noLanguageForCountry;
        if (language == null || language.length() == 0)
            noLanguageForCountry = true;
        else
            noLanguageForCountry = false;
        if (!noLanguageForCountry) {
            // Everything after the first underscore, so "pt_BR_x" gives "BR_x".
            countryCode = kotlin.text.StringsKt.substringAfter(language, "_", language);
        } else {
            countryCode = Locale.getDefault().getCountry();
        }
        // A null context falls back to the context passed at construction.
        if (context == null)
            context = this.appContext;
        PreferencesManager preferencesManager = this.preferences;
        // The normalized value is persisted, so a null or empty setting is replaced by the default
        // locale, such as "en_US".
        preferencesManager.setAppLanguage((new StringBuilder()).append(languageCode).append("_").append(countryCode).toString());
        Locale locale = new Locale(languageCode, countryCode);
        // Changes the process-wide default Locale, which affects every later Locale.getDefault()
        // call in the app.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so that only the locale differs. The original Resources
        // are not modified; a new context is returned.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "finalContext.createConfigurationContext(config)");
        return localizedContext;
    }

    public final Single<Long> upsert(OfflineScan scan) {
        Intrinsics.checkNotNullParameter(scan, "scan");
        return this.database.insertOfflineScan(scan);
    }
}
