package net.pelvevik.androidcolocator.component;

import com.dravono.apps.android.DravonoApp;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.di2.AppComponent;
import net.pelvevik.androidcolocator.fileprovider.TmpFileUriGenerator;

/**
 * The app-wide graph, built once by DravonoApp on top of the AppComponent it depends on. inject
 * fills DravonoApp's fields, among them the dispatching injector every screen asks for its
 * members.
 */
public interface ApplicationComponent {

  void inject(DravonoApp app);

  TmpFileUriGenerator tmpFileUriGenerator();

  AdjustedDateFormatter dateFormatter();

  ScanRepository scanRepository();

  AccessRepository accessRepository();

  AppColoringManager styleProvider();

  interface Factory {
    ApplicationComponent create(AppComponent appComponent);
  }
}
