package net.pelvevik.androidcolocator.coloring;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.SafeLiveData;

/**
 * Holds the coloring the screens use now. It starts with the app's colours (the resource colours,
 * replaced by those of the app configuration once that is known); an open event stores its own
 * coloring, and refresh goes back to the app's colours. Every change is posted to
 * getColoringLiveData.
 */
public final class AppColoringManager {
    private final SafeLiveData<Coloring> coloringLiveData = new SafeLiveData<>(true);
    private final Context context;
    private Coloring defaultColoring;
    private Coloring stored;
    private Coloring coloring;

    /**
     * Uses the resource colours only.
     */
    public AppColoringManager(Context context) {
        this.context = context;
        defaultColoring = new Coloring(ContextCompat.getColor(context, R.color.coloring_primary),
                ContextCompat.getColor(context, R.color.coloring_accent),
                ContextCompat.getColor(context, R.color.coloring_text));
        storeColoring(defaultColoring);
    }

    public AppColoringManager(Context context, AppConfigRepository appConfigRepository) {
        this(context);
        appConfigRepository.getAppConfigObservable().subscribe(config -> {
            Coloring app = defaultColoring;
            defaultColoring = new Coloring(
                    config.getPrimaryColor() != null ? config.getPrimaryColor() : app.getPrimaryColor(),
                    config.getSecondaryColor() != null ? config.getSecondaryColor() : app.getAccentColor(),
                    config.getTextColor() != null ? config.getTextColor() : app.getTextColor());
            // An event coloring that is showing stays until the next refresh.
            if (app.equals(stored)) {
                storeColoring(defaultColoring);
            }
        }, error -> { });
    }

    public Coloring getColoring() {
        return coloring;
    }

    public Coloring getCurrent() {
        return coloring;
    }

    public Coloring getColors() {
        return coloring;
    }

    public Coloring getCurrentColoring() {
        return coloring;
    }

    public Coloring currentColoring() {
        return coloring;
    }

    public Coloring currentColors() {
        return coloring;
    }

    public Coloring getDefaultColoring() {
        return defaultColoring;
    }

    public SafeLiveData<Coloring> getColoringLiveData() {
        return coloringLiveData;
    }

    /**
     * Goes back to the app's colours.
     */
    public void refresh() {
        storeColoring(defaultColoring);
    }

    public void storeColoring(Coloring coloring) {
        stored = coloring;
        this.coloring = forMode(coloring);
        coloringLiveData.postValue(this.coloring);
    }

    /**
     * The organisation's and the events' text colours are for light screens: Dark takes coloring_text's night value.
     */
    private Coloring forMode(Coloring coloring) {
        return night() ? coloring.copy(coloring.getPrimaryColor(), coloring.getAccentColor(),
                ContextCompat.getColor(context.createConfigurationContext(nightConfiguration()), R.color.coloring_text)) : coloring;
    }

    private boolean night() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        return mode == AppCompatDelegate.MODE_NIGHT_YES || mode != AppCompatDelegate.MODE_NIGHT_NO
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private Configuration nightConfiguration() {
        Configuration night = new Configuration(context.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        return night;
    }

    /**
     * A colour that is not set (fully transparent) resolves to the current text colour.
     */
    public int resolveColor(int color) {
        return Color.alpha(color) == 0 ? coloring.getTextColor() : color;
    }

    /**
     * Fills the unset colours of the given coloring with the app's colours.
     */
    public Coloring resolveColoring(Coloring coloring) {
        Coloring app = defaultColoring;
        return forMode(new Coloring(
                Color.alpha(coloring.getPrimaryColor()) == 0 ? app.getPrimaryColor() : coloring.getPrimaryColor(),
                Color.alpha(coloring.getAccentColor()) == 0 ? app.getAccentColor() : coloring.getAccentColor(),
                Color.alpha(coloring.getTextColor()) == 0 ? app.getTextColor() : coloring.getTextColor()));
    }

    /**
     * A slightly lighter shade, for cards drawn in a list.
     */
    public int adjustColor(int color) {
        return ColorUtils.blendARGB(color, Color.WHITE, 0.15f);
    }

    /**
     * A pale shade of the colour, for large backgrounds.
     */
    public int softColor(int color) {
        return ColorUtils.blendARGB(color, Color.WHITE, 0.6f);
    }
}
