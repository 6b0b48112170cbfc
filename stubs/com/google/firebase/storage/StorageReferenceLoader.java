// Stand-in for FirebaseUI Storage's Glide loader (FirebaseImageLoader): lets Glide 4 load a
// StorageReference by opening its file in the local folder FirebaseStorage serves. The app
// registers Factory with Glide for StorageReference -> InputStream.
package com.google.firebase.storage;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class StorageReferenceLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.toString()), new Fetcher(reference));
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;
        private InputStream stream;

        Fetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                stream = new FileInputStream(reference.localFile());
            } catch (FileNotFoundException e) {
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(stream);
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * This does nothing, unlike the FirebaseUI fetcher, which cancels its running download.
         * Here loadData has already opened the local file synchronously, so there is nothing to
         * cancel.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StorageReferenceLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
