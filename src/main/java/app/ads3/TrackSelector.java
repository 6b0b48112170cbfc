/*
 * Strategy that returns a track list for a count, a MediaItemGroup and track indices.
 */
package app.ads3;

import java.util.List;

public interface TrackSelector {
    List selectTracks(int count, MediaItemGroup mediaItemGroup, int[] trackIndices);
}
