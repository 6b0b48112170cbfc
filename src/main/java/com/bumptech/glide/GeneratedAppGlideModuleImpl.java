package com.bumptech.glide;

import android.content.Context;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageReferenceLoader;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import app.media.WallpaperRequestManager;

/**
 * The app's Glide setup, found by Glide under this name: request managers are the app's typed
 * WallpaperRequestManager, and storage references load through the storage loader.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets Glide load a StorageReference model directly as a stream, as AppUtils.setWallpaper
        // does.
        registry.append(StorageReference.class, InputStream.class, new StorageReferenceLoader.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in the manifest are not parsed; all setup comes from this class.
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager is a WallpaperRequestManager. The cast in GlideApp.with depends on
        // this.
        return WallpaperRequestManager::new;
    }
}
