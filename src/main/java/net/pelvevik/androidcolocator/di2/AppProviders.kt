/*
 * Supplies shared objects built from an Application or Context: a context whose configuration
 * locale is rebuilt from the default locale, the content resolver and download manager taken from
 * a context, and a Gson instance that reads and writes ZonedDateTime through DateTimeTypeAdapter.
 */
package net.pelvevik.androidcolocator.di2

import android.app.Application
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.threeten.bp.ZonedDateTime
import java.util.Locale

class AppProviders {

    fun createLocalizedContext(app: Application): Context {
        val baseContext: Context = app.getApplicationContext()

        // Only language and country are kept, so script and variant are dropped; for example, a
        // default of sr-Latn-RS becomes sr-RS.
        val userLocale = Locale(
                Locale.getDefault().language,
                Locale.getDefault().country
        )
        val config2 = Configuration(baseContext.getResources().getConfiguration())
        // This changes the process-wide default locale, not just the returned context.
        Locale.setDefault(userLocale)
        config2.setLocale(userLocale)
        return baseContext.createConfigurationContext(config2)
    }

    fun provideContentResolver(context: Context): ContentResolver {
        return context.getContentResolver()
    }

    fun provideDownloadManager(context: Context): DownloadManager {
        return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun provideGson(): Gson {
        // nullSafe writes a null ZonedDateTime as JSON null and reads JSON null as null without
        // calling the adapter; serializeNulls keeps null fields in the output.
        val builder = GsonBuilder()
                .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeAdapter().nullSafe())
                .serializeNulls()
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        return builder.setLenient().create()
    }
}
